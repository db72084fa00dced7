/*
 * Parsed invoice list for a contract: a status string and one summary row per invoice.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 合同的发票列表（出项票、进项票同一格式）
 */
public class DrawnItem_Data {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is an int and reads 0 if its key is missing. The other values, including amount
         * and taxRate, are raw strings.
         */
        private int id;
        private String invoiceDate;
        private String code;
        private String name;
        private String amount;
        private String taxRate;
        /**
         * Only outStatus is carried, with no separate incoming status field, so both invoice kinds
         * report their state through this one key.
         */
        private String outStatus;

        public int getId() {
            return id;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public String getOutStatus() {
            return outStatus;
        }
    }
}
