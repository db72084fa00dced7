/*
 * Response holder for a text or photo patrol task item. It carries the item's description and
 * input limit, plus optionResult, the submitted text or photo address as one string.
 */
package com.jalsalin.lenovo.activity.g_.model;

/**
 * 文字、照片任务项：任务项（描述、最多字数）和已提交的内容或照片地址
 */
public class PatrolTask2_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InspectPlanTaskBean inspectPlanTask;
        /**
         * optionResult is a single string whether the item is text or photo, so the caller decides
         * how to use it.
         */
        private String optionResult;

        public InspectPlanTaskBean getInspectPlanTask() {
            return inspectPlanTask;
        }

        public String getOptionResult() {
            return optionResult;
        }

        public static class InspectPlanTaskBean {
            private String description;
            /**
             * maxInput is a primitive int, so an absent limit reads as 0.
             */
            private int maxInput;

            public String getDescription() {
                return description;
            }

            public int getMaxInput() {
                return maxInput;
            }
        }
    }
}
