/*
 * Parsed city list response: a status string plus one entry per city with its numeric id and name.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 合同门店所在的城市
 */
public class CityList_Data {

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
         * This is an int, so a missing id becomes 0.
         */
        private int cityId;
        private String name;

        public int getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }
    }
}
