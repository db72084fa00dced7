/*
 * Binds CityListActivity's cityList field to the R.id.cityList ListView inside the given source
 * view, and unbind releases that reference again.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ListView, naming the field in the message.
    target.cityList = Utils.findRequiredViewAsType(source, R.id.cityList, "field 'cityList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityList = null;

    this.target = null;
  }
}
