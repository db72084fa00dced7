/*
 * Plain public-field holder for st and msg, with no behaviour of its own.
 */
package com.jalsalin.lenovo.entity;

/**
 * 请求没有发出（网络异常）时交给界面的应答
 */
public class RequestExceptBean {
    public int st;
    public String msg;
}
