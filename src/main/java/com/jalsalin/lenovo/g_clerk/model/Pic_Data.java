/*
 * Image upload response holder: status plus a numeric fileId and a fileUrl string.
 */
package com.jalsalin.lenovo.g_clerk.model;

/**
 * 上传图片的应答
 */
public class Pic_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * fileId is a primitive int, so an absent id reads as 0.
         */
        private int fileId;
        private String fileUrl;

        public int getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
