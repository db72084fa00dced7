/*
 * Parsed store map response: a status string and a list of MarkerBean, one per store, which Gson
 * fills as is.
 */
package com.jalsalin.lenovo.g_manager.model;

import com.jalsalin.lenovo.g_manager.mapmeet.MarkerBean;

import java.util.List;

/**
 * 门店分布图：每个门店一个标注
 */
public class MapMeet_Data {

    private String status;
    private List<MarkerBean> data;

    public String getStatus() {
        return status;
    }

    public List<MarkerBean> getData() {
        return data;
    }
}
