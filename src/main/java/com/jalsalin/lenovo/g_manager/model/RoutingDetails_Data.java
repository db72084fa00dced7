/*
 * Gson model for one work order. data holds the order's own fields as strings, an int
 * feedbackScore, qmImg and operateList, the list of handling records.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 工单详情：工单信息、签名、评分和处理记录（工程师、经理共用）
 */
public class RoutingDetails_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String branchName;
        /**
         * The order's status is its own string, separate from the response status field above.
         */
        private String status;
        private String createDatetime;
        private String address;
        /**
         * Contact fields such as repairPersonContactInformation and engineerPhone are free-text
         * strings and are not validated here.
         */
        private String repairUserName;
        private String repairPersonContactInformation;
        private String issueType;
        private String issueResume;
        private String siteEngineerName;
        private String engineerPhone;
        /**
         * This is an int, so an order without a score reads as 0, the same as a real score of 0.
         */
        private int feedbackScore;
        private String qmImg;
        /**
         * Entries keep the order of the JSON array. The list may be null when its key is absent.
         */
        private List<OperateListBean> operateList;

        public String getBranchName() {
            return branchName;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDatetime() {
            return createDatetime;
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

        public String getIssueType() {
            return issueType;
        }

        public String getIssueResume() {
            return issueResume;
        }

        public String getSiteEngineerName() {
            return siteEngineerName;
        }

        public String getEngineerPhone() {
            return engineerPhone;
        }

        public int getFeedbackScore() {
            return feedbackScore;
        }

        public String getQmImg() {
            return qmImg;
        }

        public List<OperateListBean> getOperateList() {
            return operateList;
        }

        /**
         * One handling record. flag is the only int and reads 0 when absent. operateTime is text,
         * so sorting by it compares strings.
         */
        public static class OperateListBean {
            private int flag;
            private String operateTime;
            private String operate;
            private String content;
            /**
             * img is a plain string, like qmImg, and both may be null when their keys are absent.
             */
            private String img;

            public int getFlag() {
                return flag;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperate() {
                return operate;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
