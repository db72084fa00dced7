/*
 * Holds a parsed server reply listing inspection plans for a contract. The fields have no setters,
 * so they are only filled reflectively by a JSON parser and read back through the getters.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 合同的巡检计划，各带完成度（"NN%"）和门店数量
 */
public class RoutingInspection_Data {

    /**
     * Status code kept as text, so compare it with equals rather than ==.
     */
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * Kept as text with its percent sign, so strip the sign before parsing it as a number.
         */
        private String completion;
        private int branchQuantity;
        private String title;
        private String description;
        /**
         * Start and end times stay exactly as sent; nothing here parses or checks them.
         */
        private String startTime;
        private String endTime;

        public int getId() {
            return id;
        }

        public String getCompletion() {
            return completion;
        }

        public int getBranchQuantity() {
            return branchQuantity;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
