/*
 * Binds BillActivity's tab layout and pager from its layout and clears them again on unbind.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is of another
    // type, naming the field in the message.
    target.tab_FindFragment_title = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab_FindFragment_title'", TabLayout.class);
    target.vp_FindFragment_pager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both view fields are set to null, so the activity must not use them after unbind.
    target.tab_FindFragment_title = null;
    target.vp_FindFragment_pager = null;

    this.target = null;
  }
}
