/*
 * Response holder for branch details: a status string and one data object. The data gives the
 * branch's code, name, contract, city, address, contact name and phone, plus the list of assets at
 * that branch. Nothing here assigns the private fields, so they are filled by reflection during
 * JSON deserialisation.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 门店信息（ji/showBranchMessage）和门店的资产
 */
public class BranchMessage_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String contractName;
        private String cityName;
        private String address;
        private String contactName;
        private String phone;
        /**
         * One entry per asset. An absent list reads as null rather than empty.
         */
        private List<AssetsBean> assets;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getContractName() {
            return contractName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public String getContactName() {
            return contactName;
        }

        public String getPhone() {
            return phone;
        }

        public List<AssetsBean> getAssets() {
            return assets;
        }

        public static class AssetsBean {
            private String name;
            private String model;
            private String serialNumber;
            /**
             * quantity is a primitive int, so an absent value reads as 0.
             */
            private int quantity;

            public String getName() {
                return name;
            }

            public String getModel() {
                return model;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
