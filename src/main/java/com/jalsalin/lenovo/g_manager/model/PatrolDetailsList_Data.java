/*
 * Parsed task report table: a status string plus one row per planned task.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 任务报表的表格：计划的任务，带巡检工程师和他的手机号
 */
public class PatrolDetailsList_Data {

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
         * inspectTime is a long and reads 0 when absent. The rest are strings, including mobile,
         * which keeps any leading zeros or plus sign as sent.
         */
        private long inspectTime;
        private String name;
        /**
         * inspectStatus is text here, as it is in the task list models.
         */
        private String inspectStatus;
        private String inspectEngineerName;
        private String mobile;

        public long getInspectTime() {
            return inspectTime;
        }

        public String getName() {
            return name;
        }

        public String getInspectStatus() {
            return inspectStatus;
        }

        public String getInspectEngineerName() {
            return inspectEngineerName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
