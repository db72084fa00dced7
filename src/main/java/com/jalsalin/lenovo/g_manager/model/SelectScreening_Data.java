/*
 * Holds the reply to the task filter request: a status and the inspection times offered for
 * choosing, all as unparsed strings.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 任务筛选的巡检时间（第一项是“请选择时间”）
 */
public class SelectScreening_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> inspectTimeList;

        public List<String> getInspectTimeList() {
            return inspectTimeList;
        }
    }
}
