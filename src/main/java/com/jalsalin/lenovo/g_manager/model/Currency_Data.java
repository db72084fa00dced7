/*
 * Gson model for the knowledge base response. Both lists sit in one data object, so a single
 * request returns the categories and one category's subjects together.
 */
package com.jalsalin.lenovo.g_manager.model;

import java.util.List;

/**
 * 知识库：分类（object）和所选分类下的题目（object2）
 */
public class Currency_Data {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ObjectBean> object;
        private List<Object2Bean> object2;

        public List<ObjectBean> getObject() {
            return object;
        }

        public List<Object2Bean> getObject2() {
            return object2;
        }

        public static class ObjectBean {
            private String value;
            /**
             * knowledgeType is an int, so an absent value reads as 0 and cannot be told apart from
             * a real 0.
             */
            private int knowledgeType;

            public String getValue() {
                return value;
            }

            public int getKnowledgeType() {
                return knowledgeType;
            }
        }

        public static class Object2Bean {
            /**
             * subject and content are kept as raw strings, and either may be null if its key is
             * missing.
             */
            private String subject;
            private String content;

            public String getSubject() {
                return subject;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
