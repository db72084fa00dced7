/*
 * Response to a contract number check: status, message and the list of branches, each with a code
 * and a name.
 */
package com.jalsalin.lenovo.activity.g_.model;

import java.util.List;

/**
 * 验证合同编号：该城市下的门店
 */
public class RegisterDoor_Data {

    private String status;
    private String message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        /**
         * MySpinnerAdapter displays name. code is the identifier that travels with the chosen
         * entry.
         */
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
