/*
 * Plain public-field holder for st and msg, shaped like RequestExceptBean.
 */
package com.jalsalin.lenovo.entity;

/**
 * 服务器回了 HTTP 错误时交给界面的应答
 */
public class ResponseExceptBean {
    public int st;
    public String msg;
}
