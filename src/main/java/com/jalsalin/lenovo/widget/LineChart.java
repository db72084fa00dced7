/*
 * Draws a line chart by hand: setData stores the points and asks for a redraw. onDraw scales each
 * point against the largest value, joins the points in order, and writes each value above its
 * point and its label below the axis.
 */
package com.jalsalin.lenovo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalsalin.lenovo.g_manager.model.LineChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图（按月）：每个点画出数值，横轴是标签
 */
public class LineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LineChartData> data = new ArrayList<>();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#1E88E5"));
        linePaint.setStrokeWidth(4);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
    }

    public void setData(List<LineChartData> data) {
        this.data = data;
        invalidate();
    }

    public List<LineChartData> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // Starting at 1 keeps the division below safe when every point is 0; such points sit on
        // the bottom line.
        int max = 1;
        for (LineChartData d : data) {
            max = Math.max(max, d.getPoint());
        }
        float left = 40, bottom = getHeight() - 40, top = 40;
        // Points spread evenly across the width less two 40-pixel margins: with a width of 840 and
        // 5 points, step is 760/4 = 190. A single point avoids division by zero.
        float step = (getWidth() - 2 * left) / Math.max(1, data.size() - 1);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < data.size(); i++) {
            float x = left + i * step;
            // With a height of 440, bottom is 400 and top is 40, so point 5 with max 10 gives y =
            // 400 - 360*5/10 = 220.
            float y = bottom - (bottom - top) * data.get(i).getPoint() / max;
            // The first point has no previous point to join.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, 6, linePaint);
            canvas.drawText(String.valueOf(data.get(i).getPoint()), x - 8, y - 12, textPaint);
            canvas.drawText(data.get(i).getItem(), x - 8, bottom + 30, textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
