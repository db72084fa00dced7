/*
 * Immutable row for a menu list, set once in the constructor and only read afterwards.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 首页菜单的一行：图标、标题、说明
 */
public class WorkOrder_Data {

    /**
     * An Android resource id, not a Drawable object.
     */
    private int drawable;
    private String title;
    private String subtitle;

    public WorkOrder_Data(int drawable, String title, String subtitle) {
        this.drawable = drawable;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
