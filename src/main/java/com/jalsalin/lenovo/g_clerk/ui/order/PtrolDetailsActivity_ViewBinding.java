/*
 * Looks up the activity's TabLayout and ViewPager by id when bound and nulls both fields on
 * unbind. A second unbind throws IllegalStateException because the stored target is already
 * cleared.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class PtrolDetailsActivity_ViewBinding<T extends PtrolDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PtrolDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view there is of another type, naming the field in
    // the message.
    target.tab_FindFragment_title = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab_FindFragment_title'", TabLayout.class);
    target.vp_FindFragment_pager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_FindFragment_title = null;
    target.vp_FindFragment_pager = null;

    this.target = null;
  }
}
