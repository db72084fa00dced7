/*
 * Response holder for one patrol task. The data pairs a summary of the task and its branch with a
 * list giving each task item's title, type, completion status, planTaskId and inspectCode. Every
 * value is returned as received. Status, type and progress are strings, so callers compare them as
 * text and parse numbers themselves.
 */
package com.jalsalin.lenovo.g_clerk.model;

import java.util.List;

/**
 * 巡检任务信息：任务与门店、各任务项的完成状态
 */
public class PtrolInfrmation_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderAndBranchDTOBean orderAndBranchDTO;
        /**
         * One entry per task item. An absent list reads as null rather than empty.
         */
        private List<PlanTaskAndStatusDTOBean> planTaskAndStatusDTO;

        public OrderAndBranchDTOBean getOrderAndBranchDTO() {
            return orderAndBranchDTO;
        }

        public List<PlanTaskAndStatusDTOBean> getPlanTaskAndStatusDTO() {
            return planTaskAndStatusDTO;
        }

        public static class OrderAndBranchDTOBean {
            private String name;
            private String inspectEndTime;
            private String title;
            /**
             * inspectStatus is a string, compared as text by callers.
             */
            private String inspectStatus;
            private String remark;
            /**
             * percent is a string. Any arithmetic or progress bar needs it parsed first.
             */
            private String percent;

            public String getName() {
                return name;
            }

            public String getInspectEndTime() {
                return inspectEndTime;
            }

            public String getTitle() {
                return title;
            }

            public String getInspectStatus() {
                return inspectStatus;
            }

            public String getRemark() {
                return remark;
            }

            public String getPercent() {
                return percent;
            }
        }

        public static class PlanTaskAndStatusDTOBean {
            private String title;
            /**
             * optionStatus is a string giving the item's completion state, as received.
             */
            private String optionStatus;
            /**
             * type is a string, compared as text, that tells which kind of item this is.
             */
            private String type;
            /**
             * planTaskId is a primitive int, so an absent id reads as 0.
             */
            private int planTaskId;
            private String inspectCode;

            public String getTitle() {
                return title;
            }

            public String getOptionStatus() {
                return optionStatus;
            }

            public String getType() {
                return type;
            }

            public int getPlanTaskId() {
                return planTaskId;
            }

            public String getInspectCode() {
                return inspectCode;
            }
        }
    }
}
