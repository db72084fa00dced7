/*
 * Holds the reply to the work-order filter request: a status plus the creation dates a user may
 * filter by, kept as unparsed strings.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 工单筛选：可选的创建日期
 */
public class SelectScreening_Data_ {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> createDatetime;

        public List<String> getCreateDatetime() {
            return createDatetime;
        }
    }
}
