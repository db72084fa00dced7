/*
 * Model for a status/message response whose payload holds order statistics. The outer object
 * carries a status string, a message and one nested DataBean. DataBean holds integer counts by
 * city, province, branch, request, completion, come and remote, plus two completion percentages.
 * Each field has a getter and setter whose name follows the field's underscore spelling. No values
 * are checked or derived here, so unset ints read 0 and unset strings read null.
 */
package com.jalsalin.lenovo.g_manager.model;

public class Order_Data {

    /**
     * Status code as text; compare it as a string, not as a number.
     */
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an Order_Data instance; it carries only
     * plain fields.
     */
    public static class DataBean {

        private int count_city;
        private int count_come;
        private int count_request;
        private int count_complete;
        private int count_province;
        /**
         * Kept as a String, not a number, so the text is stored exactly as given and any percent
         * formatting is left to the caller.
         */
        private String percent_complete_remote;
        private int count_remote;
        /**
         * String like percent_complete_remote; its count partner is count_come.
         */
        private String percent_complete_come;
        private int count_branch;

        public int getCount_city() {
            return count_city;
        }

        public void setCount_city(int count_city) {
            this.count_city = count_city;
        }

        public int getCount_come() {
            return count_come;
        }

        public void setCount_come(int count_come) {
            this.count_come = count_come;
        }

        public int getCount_request() {
            return count_request;
        }

        public void setCount_request(int count_request) {
            this.count_request = count_request;
        }

        public int getCount_complete() {
            return count_complete;
        }

        public void setCount_complete(int count_complete) {
            this.count_complete = count_complete;
        }

        public int getCount_province() {
            return count_province;
        }

        public void setCount_province(int count_province) {
            this.count_province = count_province;
        }

        public String getPercent_complete_remote() {
            return percent_complete_remote;
        }

        public void setPercent_complete_remote(String percent_complete_remote) {
            this.percent_complete_remote = percent_complete_remote;
        }

        public String getPercent_complete_come() {
            return percent_complete_come;
        }

        public void setPercent_complete_come(String percent_complete_come) {
            this.percent_complete_come = percent_complete_come;
        }

        public int getCount_remote() {
            return count_remote;
        }

        public void setCount_remote(int count_remote) {
            this.count_remote = count_remote;
        }

        public int getCount_branch() {
            return count_branch;
        }

        public void setCount_branch(int count_branch) {
            this.count_branch = count_branch;
        }
    }
}
