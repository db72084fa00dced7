/*
 * Binds the tab strip and pager of WorksheetReportActivity in the constructor. unbind sets both
 * fields back to null, and a second call to it fails.
 */
package com.jalsalin.lenovo.g_manager.order.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class WorksheetReportActivity_ViewBinding<T extends WorksheetReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorksheetReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_FindFragment_title = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab_FindFragment_title'", TabLayout.class);
    target.vp_FindFragment_pager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that was already cleared throws instead of clearing it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_FindFragment_title = null;
    target.vp_FindFragment_pager = null;

    // Clearing the reference frees the activity and marks the binding as used up.
    this.target = null;
  }
}
