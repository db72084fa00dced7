/*
 * Public-field response holder. body is null unless set, and its nested Body carries a session id
 * and login fields.
 */
package com.jalsalin.lenovo.entity.common;

/**
 * 旧版协议的通用应答
 */
public class Common {
    public int st;
    public String msg;
    public Body body;

    public static class Body {
        public String sessionId;
        /** 登录应答：用户 id、角色和姓名 */
        public String uid;
        public String type;
        public String name;
    }
}
