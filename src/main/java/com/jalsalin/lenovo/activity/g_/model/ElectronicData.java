/*
 * Read-only holder for the electronic work order response: a status string and one data object.
 * Nothing in the shown code assigns the private fields, which have no setters, so they are filled
 * by reflection, as JSON deserialisation does. Each getter returns the received value, or null
 * when a field was absent. The data covers project, branch, address, reporter and contact, problem
 * summary, solution, engineer name and phone, two image strings and the customer score.
 */
package com.jalsalin.lenovo.activity.g_.model;

/**
 * 电子工单：项目、门店、报修、解决方案、工程师、客户签名和评分
 */
public class ElectronicData {

    /**
     * status is kept as a string, so callers compare it as text.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contractName;
        private String branchName;
        private String address;
        private String repairUserName;
        private String repairPersonContactInformation;
        private String value;
        private String issueResume;
        private String solution;
        private String name;
        private String phone;
        /**
         * The signature and solution images arrive as strings and are returned exactly as
         * received.
         */
        private String imgSign;
        private String imgSolve;
        /**
         * feedbackScore is a primitive int, so an absent score and a score of zero both read as 0.
         */
        private int feedbackScore;

        public String getContractName() {
            return contractName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getAddress() {
            return address;
        }

        public String getRepairUserName() {
            return repairUserName;
        }

        public String getRepairPersonContactInformation() {
            return repairPersonContactInformation;
        }

        public String getValue() {
            return value;
        }

        public String getIssueResume() {
            return issueResume;
        }

        public String getSolution() {
            return solution;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImgSign() {
            return imgSign;
        }

        public String getImgSolve() {
            return imgSolve;
        }

        public int getFeedbackScore() {
            return feedbackScore;
        }
    }
}
