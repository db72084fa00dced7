/*
 * Binds ProvinceListActivity's provinceList field to the R.id.provinceList ListView found in the
 * source view. unbind must be called at most once, since it nulls both the field and its own
 * target.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class ProvinceListActivity_ViewBinding<T extends ProvinceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProvinceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the layout lacks this id or holds another view type.
    target.provinceList = Utils.findRequiredViewAsType(source, R.id.provinceList, "field 'provinceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.provinceList = null;

    this.target = null;
  }
}
