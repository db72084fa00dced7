/*
 * Wires StoreListActivity's storeList field to the R.id.storeList ListView in the source view, and
 * drops that reference on unbind.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class StoreListActivity_ViewBinding<T extends StoreListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoreListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws, with the field named in the message, when the id is absent or is not a ListView.
    target.storeList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'storeList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeList = null;

    this.target = null;
  }
}
