/*
 * Gson model for one inspection task's details. data holds a single task summary and a list of
 * answered items, and each item holds its own list of answer rows, so the JSON is three levels
 * deep under data.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 巡检任务详情：任务信息（object）和已作答的任务项（object2，各带作答行）
 */
public class ItPatrolisDetails_Data {

    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * object must be a single JSON object and object2 an array. If the response swaps either
         * shape, Gson fails to parse it.
         */
        private ObjectBean object;
        private List<Object2Bean> object2;

        public ObjectBean getObject() {
            return object;
        }

        public List<Object2Bean> getObject2() {
            return object2;
        }

        public static class ObjectBean {
            private String planTitle;
            private String contractCode;
            private String contractName;
            private String branchName;
            private String inspectEngineerName;
            /**
             * inspectTime is a long, so it can hold whole numbers beyond the int range, and a
             * missing key reads as 0. inspectStatus is text, not a number.
             */
            private long inspectTime;
            private String inspectStatus;

            public String getPlanTitle() {
                return planTitle;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
                return contractName;
            }

            public String getBranchName() {
                return branchName;
            }

            public String getInspectEngineerName() {
                return inspectEngineerName;
            }

            public long getInspectTime() {
                return inspectTime;
            }

            public String getInspectStatus() {
                return inspectStatus;
            }
        }

        /**
         * One answered item: its title plus its rows, in the order the response lists them.
         */
        public static class Object2Bean {
            private String title;
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * 一行作答：选择题每个选项一行（resultType "1" 为已选），文字、照片题一行（optionResult）
             */
            public static class DataBean {
                /**
                 * All four fields are strings, so checking resultType means comparing with "1" as
                 * text, for example with equals, not as an int.
                 */
                private String type;
                private String optionValue;
                private String resultType;
                private String optionResult;

                public String getType() {
                    return type;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public String getResultType() {
                    return resultType;
                }

                public String getOptionResult() {
                    return optionResult;
                }
            }
        }
    }
}
