package com.jalsalin.lenovo.g_clerk.model;

/**
 * 项目信息：合同编号、名称、甲方和门店数
 */
public class Project_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String company;
        private int branchCount;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public int getBranchCount() {
            return branchCount;
        }
    }
}
