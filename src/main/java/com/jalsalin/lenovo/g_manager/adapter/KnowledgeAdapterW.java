/*
 * Adds nothing to KnowledgeAdapter; its constructor only passes the list through.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import java.util.List;

/**
 * 本合同知识的分类列表，与全部知识的一样
 */
public class KnowledgeAdapterW extends KnowledgeAdapter {

    public KnowledgeAdapterW(List<String> datas) {
        super(datas);
    }
}
