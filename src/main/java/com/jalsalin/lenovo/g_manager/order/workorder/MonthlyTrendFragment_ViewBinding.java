/*
 * Binds MonthlyTrendFragment's two chart fields, a daily and a monthly line chart of different
 * widget classes, to views in its layout, and clears them in unbind. The lookups throw if either
 * view is missing or has the wrong type.
 */
package com.jalsalin.lenovo.g_manager.order.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.LineChart;
import com.jalsalin.lenovo.widget.LineChart_moth;

public class MonthlyTrendFragment_ViewBinding<T extends MonthlyTrendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MonthlyTrendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.line_chart_day = Utils.findRequiredViewAsType(source, R.id.line_chart_day, "field 'line_chart_day'", LineChart_moth.class);
    target.line_chart_month = Utils.findRequiredViewAsType(source, R.id.line_chart_month, "field 'line_chart_month'", LineChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line_chart_day = null;
    target.line_chart_month = null;

    this.target = null;
  }
}
