/*
 * Gson model for one page of manager work orders. The same shape serves the running, all and
 * this-month lists.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 经理端工单列表（正在执行、全部、本月）的一页
 */
public class OrderImplement_Data {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a string, including status and createDatetime, so any sorting or comparing is
     * text-based. A missing key is null.
     */
    public static class DataBean {
        private String code;
        private String branchName;
        /**
         * This per-order status is separate from the response status field above.
         */
        private String status;
        private String siteEngineerName;
        private String createDatetime;
        private String value;
        private String phone;

        public String getCode() {
            return code;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getStatus() {
            return status;
        }

        public String getSiteEngineerName() {
            return siteEngineerName;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getValue() {
            return value;
        }

        public String getPhone() {
            return phone;
        }
    }
}
