/*
 * Holds the parsed invoice-detail response: a status string and a data object with an attachment
 * image address and one invoice. Gson fills the private fields by matching their names to JSON
 * keys, so renaming a field silently leaves it null. There are only getters, so values come only
 * from parsing.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 发票详情：进项票（invoiceType "0"）读 invoiceStatus、salesParty、payAmount、payDate，
 * 出项票（"1"，BillDetils_Data_）读 outStatus、buyParty、outAmount、outDate
 */
public class BillDetils_Data {

    /**
     * Returned as sent. This class does not check it, so callers decide what counts as success.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes are static so Gson can create them without an outer instance.
     */
    public static class DataBean {

        /** 附件图片地址，没有附件时为 "" */
        private String imageUrl;
        /**
         * This may be null if the response has no invoice object, so callers must check
         * getInvoice() before reaching any field.
         */
        private InvoiceBean invoice;

        public String getImageUrl() {
            return imageUrl;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        /**
         * Every value is a String, amounts and rates included. Callers parse numbers themselves
         * and must expect null for any key the response leaves out.
         */
        public static class InvoiceBean {

            private String contractCode;
            private String invoiceDate;
            private String code;
            private String name;
            private String taxRate;
            /**
             * invoiceStatus and outStatus share this class, and BillDetils_Data_ adds no fields,
             * so both classes parse exactly the same keys.
             */
            private String invoiceStatus;
            private String outStatus;
            private String address;
            private String phone;
            private String accountBank;
            private String account;
            private String no;
            private String model;
            private String unit;
            /**
             * number, price, amount, taxAmount and taxPriceAmount are kept as text exactly as
             * sent; for example, a price of "12.50" stays that string with no rounding.
             */
            private String number;
            private String price;
            private String amount;
            private String taxAmount;
            private String taxPriceAmount;
            private String taxpayerIdNo;
            private String salesParty;
            private String payAmount;
            private String payDate;
            private String buyParty;
            private String outAmount;
            private String outDate;

            /**
             * Each getter returns the stored reference, so any of them may return null.
             */
            public String getContractCode() {
                return contractCode;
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

            public String getTaxRate() {
                return taxRate;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getOutStatus() {
                return outStatus;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getAccountBank() {
                return accountBank;
            }

            public String getAccount() {
                return account;
            }

            public String getNo() {
                return no;
            }

            public String getModel() {
                return model;
            }

            public String getUnit() {
                return unit;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            public String getAmount() {
                return amount;
            }

            public String getTaxAmount() {
                return taxAmount;
            }

            public String getTaxPriceAmount() {
                return taxPriceAmount;
            }

            public String getTaxpayerIdNo() {
                return taxpayerIdNo;
            }

            public String getSalesParty() {
                return salesParty;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getBuyParty() {
                return buyParty;
            }

            public String getOutAmount() {
                return outAmount;
            }

            public String getOutDate() {
                return outDate;
            }
        }
    }
}
