/*
 * Holds the parsed reply for the repair page: a status string and a DataBean with the clerk's
 * branch, name and phone, plus the list of issue types. None of the classes has setters or
 * constructors, so only a reflective parser can fill the fields.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 报修页的参数：店员的门店、姓名、电话和问题类型
 */
public class Repair_Data {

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
        private String userName;
        private String phone;
        /**
         * Null until filled; each entry pairs a numeric id with the text shown for that issue
         * type.
         */
        private List<IssueTypeBean> issueType;

        public String getBranchName() {
            return branchName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public List<IssueTypeBean> getIssueType() {
            return issueType;
        }

        public static class IssueTypeBean {
            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
