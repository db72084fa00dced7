/*
 * Parsed province list response: a status string plus one entry per province with its id and name.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 合同门店所在的省
 */
public class ProvinceList_Data {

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
         * provinceId is an int, so a missing id reads as 0.
         */
        private int provinceId;
        private String name;

        public int getProvinceId() {
            return provinceId;
        }

        public String getName() {
            return name;
        }
    }
}
