/*
 * Holds an engineer's working-status reply: an all-day flag, one availability flag per weekday and
 * a remark. All of them are strings, filled reflectively by a JSON parser since there are no
 * setters.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 工程师的工作状态：是否全天候、周一到周日（"1" 可工作）、备注
 */
public class SetStatusGet_Data {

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
         * A text flag, not a boolean, so read it as a string before deciding anything.
         */
        private String isAllTime;
        /**
         * day1 to day7 run Monday to Sunday in the order the class comment gives, and each is
         * compared as text against "1".
         */
        private String day1;
        private String day2;
        private String day3;
        private String day4;
        private String day5;
        private String day6;
        private String day7;
        private String remark;

        public String getIsAllTime() {
            return isAllTime;
        }

        public String getDay1() {
            return day1;
        }

        public String getDay2() {
            return day2;
        }

        public String getDay3() {
            return day3;
        }

        public String getDay4() {
            return day4;
        }

        public String getDay5() {
            return day5;
        }

        public String getDay6() {
            return day6;
        }

        public String getDay7() {
            return day7;
        }

        public String getRemark() {
            return remark;
        }
    }
}
