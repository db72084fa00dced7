/*
 * Carries only the status string from the reply and has no setters.
 */
package com.jalsalin.lenovo.g_clerk.model.contst;

/**
 * 意见反馈提交的应答
 */
public class PostSuccess_Data_ {

    private String status;

    public String getStatus() {
        return status;
    }
}
