/*
 * Holds the store-list reply for one city: a status and a list of stores, each read through
 * getters after reflective JSON parsing.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 一个城市里合同的门店
 */
public class StoreList_Data {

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
         * Ties the store to its contract; the string is kept exactly as received.
         */
        private String contractCode;
        private String name;
        private String phone;
        /**
         * Only the first contact's name is carried; the phone field stands on its own.
         */
        private String contact1Name;
        private String address;

        public String getContractCode() {
            return contractCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getContact1Name() {
            return contact1Name;
        }

        public String getAddress() {
            return address;
        }
    }
}
