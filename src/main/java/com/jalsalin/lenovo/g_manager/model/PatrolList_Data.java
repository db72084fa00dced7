/*
 * Parsed task list response. The same shape is used for both lists and for filtered results.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 计划的任务列表（正在执行、全部任务，筛选后同一格式）
 */
public class PatrolList_Data {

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
         * id is the only numeric field; it is an int and reads 0 when absent. The other fields are
         * nullable strings.
         */
        private int id;
        private String name;
        private String inspectStatus;
        private String inspectEngineerName;

        public int getId() {
            return id;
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
    }
}
