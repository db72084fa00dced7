/*
 * Save-status response holder carrying only a status string.
 */
package com.jalsalin.lenovo.activity.g_.model;

/**
 * 保存工作状态的应答
 */
public class SetStatusPost_Data {

    private String status;

    public String getStatus() {
        return status;
    }
}
