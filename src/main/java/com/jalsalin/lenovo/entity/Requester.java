/*
 * Mutable request holder. Its body map starts empty, so callers can put entries straight away.
 */
package com.jalsalin.lenovo.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版协议的请求：命令号、用户 id、请求体
 */
public class Requester {
    public int cmd;
    public String uid;
    public Map<String, Object> body = new HashMap<>();
}
