package com.jalsalin.lenovo.g_manager.adapter;

/**
 * 筛选里的地区格子，与状态格子相同
 */
public class TextAdapterDq extends TextAdapterZt {
}
