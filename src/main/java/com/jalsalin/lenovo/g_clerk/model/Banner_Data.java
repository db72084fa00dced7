/*
 * Response holder with st, msg and a body whose ad list carries image URLs. Each getter returns
 * what the parser set: null for absent objects and 0 for an absent int.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 旧版协议的应答：首页广告图（cmd 10000），也用来读其它命令的 st、msg
 */
public class Banner_Data {

    private int st;
    private String msg;
    private BodyBean body;

    public int getSt() {
        return st;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Each AdBean holds only an imageUrl string. A missing body or ad list reads as null, not
         * as an empty list.
         */
        private List<AdBean> ad;

        public List<AdBean> getAd() {
            return ad;
        }

        public static class AdBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
