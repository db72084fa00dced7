/*
 * Response holder with only a status string and a message string.
 */
package com.jalsalin.lenovo.g_clerk.model;

/**
 * 只有状态和提示的应答
 */
public class PostSuccess_Data {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
