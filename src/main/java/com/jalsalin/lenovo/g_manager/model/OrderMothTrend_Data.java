/*
 * Gson model holding two count lists under data.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 工单月趋势：本月每天、今年每月的工单数
 */
public class OrderMothTrend_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The elements are boxed Integer values, so a JSON null element throws a
         * NullPointerException when unboxed to int.
         */
        private List<Integer> workorderDay;
        private List<Integer> workorderMonth;

        public List<Integer> getWorkorderDay() {
            return workorderDay;
        }

        public List<Integer> getWorkorderMonth() {
            return workorderMonth;
        }
    }
}
