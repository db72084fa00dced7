/*
 * Mutable chart point. point is an int, so fractional values cannot be held, and item is the axis
 * label. Both are set after construction through the setters.
 */
package com.jalsalin.lenovo.g_manager.model;

/**
 * 折线图的一个点：数值和横轴标签
 */
public class LineChartData {

    private int point;
    private String item;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
