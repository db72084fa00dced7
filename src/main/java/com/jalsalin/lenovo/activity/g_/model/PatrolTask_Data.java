/*
 * Response holder for single- and multi-choice patrol task items. object lists the options and
 * object2 carries the item description. Both adapters read optionValue for row text.
 */
package com.jalsalin.lenovo.activity.g_.model;

import java.util.List;

/**
 * 单选、多选任务项：选项（isChoose "1" 为已选）和任务项描述
 */
public class PatrolTask_Data {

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
         * This is the list handed to the adapters' setOptions.
         */
        private List<ObjectBean> object;
        private Object2Bean object2;

        public List<ObjectBean> getObject() {
            return object;
        }

        public Object2Bean getObject2() {
            return object2;
        }

        public static class ObjectBean {
            private String optionKey;
            private String optionValue;
            /**
             * isChoose is a string flag. PatrolTasksAdapter ticks an option only when it equals
             * "1".
             */
            private String isChoose;

            public String getOptionKey() {
                return optionKey;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public String getIsChoose() {
                return isChoose;
            }
        }

        public static class Object2Bean {
            private String description;

            public String getDescription() {
                return description;
            }
        }
    }
}
