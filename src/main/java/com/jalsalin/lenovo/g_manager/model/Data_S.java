/*
 * An immutable pair for one filter choice: the text shown to the user and the id sent with the
 * request.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 筛选里的一个状态：显示的文字和发送的编号
 */
public class Data_S {

    private String status;
    private String id;

    public Data_S(String status, String id) {
        this.status = status;
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
