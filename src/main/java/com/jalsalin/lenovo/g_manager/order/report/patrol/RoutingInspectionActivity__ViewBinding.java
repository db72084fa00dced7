/*
 * Binds RoutingInspectionActivity_'s list_x field to the R.id.list_x ListView in the source view.
 * unbind clears it, and a repeated unbind raises an exception.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class RoutingInspectionActivity__ViewBinding<T extends RoutingInspectionActivity_> implements Unbinder {
  protected T target;

  @UiThread
  public RoutingInspectionActivity__ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, with list_x named, when the view is absent or is not a ListView.
    target.list_x = Utils.findRequiredViewAsType(source, R.id.list_x, "field 'list_x'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_x = null;

    this.target = null;
  }
}
