/*
 * Links IndustryFragment's five view fields to views in the inflated layout and clears them on
 * unbind. The constructor looks up each id in source and casts the view to the field's type, and
 * it fails if a view is missing. unbind sets every field to null and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.jalsalin.lenovo.g_manager.main.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

public class IndustryFragment_ViewBinding<T extends IndustryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndustryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview_left = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'listview_left'", ListViewForScrollView.class);
    target.listview_right = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'listview_right'", ListViewForScrollView.class);
    target.refreshLayout_o = Utils.findRequiredViewAsType(source, R.id.refreshLayout_o, "field 'refreshLayout_o'", SwipeRefreshLayout.class);
    // line is declared as a plain View, so it needs no cast, only the lookup that requires the
    // view to exist.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the callbacks in IndustryFragment can no longer reach these views through its
    // fields, which are now null.
    target.listview_left = null;
    target.listview_right = null;
    target.refreshLayout_o = null;
    target.line = null;
    target.text_empty = null;

    this.target = null;
  }
}
