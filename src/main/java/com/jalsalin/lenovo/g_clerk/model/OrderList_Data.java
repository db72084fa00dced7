/*
 * Work order list response: a status string and a list of orders. Each order carries codes,
 * status, priority, timestamps, summary texts, a qiniuFileId and a location. All values are
 * returned as received: dates stay strings, and nothing is parsed or checked.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 工单列表（工程师、店员）
 */
public class OrderList_Data {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String branchCode;
        private String contractCode;
        /**
         * This per-order status is separate from the response's outer status, and both are
         * strings.
         */
        private String status;
        private String priority;
        /**
         * Date-times are kept as strings. Sorting or comparing them needs parsing by the caller.
         */
        private String createDatetime;
        private String value;
        private String issueResume;
        private String remarks;
        private String slaHomeDatetime;
        /**
         * qiniuFileId is a string identifier, returned as received.
         */
        private String qiniuFileId;
        /**
         * latitude and longitude are primitive doubles, so an absent location reads as 0.0, 0.0.
         */
        private double latitude;
        private double longitude;

        public String getCode() {
            return code;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getStatus() {
            return status;
        }

        public String getPriority() {
            return priority;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public String getValue() {
            return value;
        }

        public String getIssueResume() {
            return issueResume;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSlaHomeDatetime() {
            return slaHomeDatetime;
        }

        public String getQiniuFileId() {
            return qiniuFileId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
