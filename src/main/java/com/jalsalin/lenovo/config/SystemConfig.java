package com.jalsalin.lenovo.config;

/**
 * 服务器地址
 */
public class SystemConfig {
    /** 旧版 JSON 协议的接口地址 */
    public static final String IP = "https://www.soms-server.example:8443/soms/app/service";
}
