/*
 * Connects PatrolMonthlyTrendFragment's two charts and two title views to an inflated layout, then
 * disconnects them later. The constructor looks up each view by id with a type check. unbind nulls
 * the fields and the stored target, and it may only run once.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.LineChart;
import com.jalsalin.lenovo.widget.LineChart_moth;

public class PatrolMonthlyTrendFragment_ViewBinding<T extends PatrolMonthlyTrendFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; its null state marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public PatrolMonthlyTrendFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is of another class, so
        // layout and field types must match.
        target.line_chart_day = Utils.findRequiredViewAsType(source, R.id.line_chart_day, "field 'line_chart_day'", LineChart_moth.class);
        target.line_chart_month = Utils.findRequiredViewAsType(source, R.id.line_chart_month, "field 'line_chart_month'", LineChart.class);
        target.text_moth = Utils.findRequiredViewAsType(source, R.id.text_moth, "field 'text_moth'", TextView.class);
        target.text_year = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'text_year'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields drops the fragment's references to the views of the layout it was
        // bound to.
        target.line_chart_day = null;
        target.line_chart_month = null;
        target.text_moth = null;
        target.text_year = null;

        this.target = null;
    }
}
