/*
 * Gson model for the task trend. Daily and monthly counts arrive as lists of label and count
 * objects, not as bare numbers.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 任务趋势：本月每天的任务数（object）和今年每月的任务数（object2）
 */
public class PatrolMonthlyTrend_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ObjectBean> object;
        private List<Object2Bean> object2;

        public List<ObjectBean> getObject() {
            return object;
        }

        public List<Object2Bean> getObject2() {
            return object2;
        }

        public static class ObjectBean {

            /**
             * day is a string label and dayCount an int that reads 0 when absent, so a day with no
             * tasks looks the same as one missing its count.
             */
            private String day;
            private int dayCount;

            public String getDay() {
                return day;
            }

            public int getDayCount() {
                return dayCount;
            }
        }

        public static class Object2Bean {

            /**
             * Months use the same pairing: month is text and monthCount is an int.
             */
            private String month;
            private int monthCount;

            public String getMonth() {
                return month;
            }

            public int getMonthCount() {
                return monthCount;
            }
        }
    }
}
