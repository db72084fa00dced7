/*
 * Gson model for the manager's profile response. data holds the manager's code, name and picture
 * address, plus the list of contracts the manager handles.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 经理的信息与所管合同
 */
public class ProjectList_Data {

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
        private String imageUrl;
        /**
         * This may be null or empty. Each entry pairs a contract name with its code.
         */
        private List<ContractListBean> contractList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<ContractListBean> getContractList() {
            return contractList;
        }

        /**
         * Both fields are strings, so contractCode is kept exactly as sent and is never converted
         * to a number.
         */
        public static class ContractListBean {
            private String contractName;
            private String contractCode;

            public String getContractName() {
                return contractName;
            }

            public String getContractCode() {
                return contractCode;
            }
        }
    }
}
