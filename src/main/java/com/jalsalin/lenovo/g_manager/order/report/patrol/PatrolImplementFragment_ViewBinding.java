/*
 * Looks up the R.id.lv_property ListView in the source view and stores it in
 * PatrolImplementFragment's lv_property field. unbind drops it and then refuses to run again.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class PatrolImplementFragment_ViewBinding<T extends PatrolImplementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PatrolImplementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without this id, or with a non-ListView under it, makes this throw.
    target.lv_property = Utils.findRequiredViewAsType(source, R.id.lv_property, "field 'lv_property'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_property = null;

    this.target = null;
  }
}
