/*
 * Patrol task list response: a status string and a list of tasks. Each task carries an int id, a
 * time, title and branch name, the engineer name, a status string, a qiniuFileId, and the contract
 * and branch codes.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 巡检任务列表（工程师、店员）
 */
public class PtrolList_Data {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a primitive int, so an absent id reads as 0.
         */
        private int id;
        private String time;
        private String title;
        private String name;
        private String inspectEngineerName;
        /**
         * inspectStatus is a string and is compared as text.
         */
        private String inspectStatus;
        private String qiniuFileId;
        private String contractCode;
        /**
         * contractCode and branchCode are strings, returned as received.
         */
        private String branchCode;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getInspectEngineerName() {
            return inspectEngineerName;
        }

        public String getInspectStatus() {
            return inspectStatus;
        }

        public String getQiniuFileId() {
            return qiniuFileId;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getBranchCode() {
            return branchCode;
        }
    }
}
