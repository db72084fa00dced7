/*
 * Holds the personal-profile reply: a status plus the user's details. Every field, the sex
 * included, is kept as a string and filled reflectively by a JSON parser.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 个人信息
 */
public class Setting_Data {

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
         * The url is passed through exactly as the server sent it; nothing here checks its form.
         */
        private String url;
        private String name;
        private String sex;
        private String mobile;
        /**
         * Any contact field the reply omits stays null, so callers must check before display.
         */
        private String qq;
        private String wechat;
        private String email;
        private String cityName;
        private String address;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }
    }
}
