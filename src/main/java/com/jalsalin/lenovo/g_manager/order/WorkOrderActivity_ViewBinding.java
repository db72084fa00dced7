/*
 * Binds WorkOrderActivity's tab and pager fields from a root view and clears them on unbind. It
 * uses the same view ids and field names as the patrol list binding.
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

public class WorkOrderActivity_ViewBinding<T extends WorkOrderActivity> implements Unbinder {
	  protected T target;

	  @UiThread
	  public WorkOrderActivity_ViewBinding(T target, View source) {
	    this.target = target;

	    // The view must exist and be a TabLayout, or this call throws with the quoted field name
	    // in the message.
	    target.tab_FindFragment_title = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab_FindFragment_title'", TabLayout.class);
	    target.vp_FindFragment_pager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'", ViewPager.class);
	  }

	  @Override
	  @CallSuper
	  public void unbind() {
	    T target = this.target;
	    // Calling unbind twice throws, because target is null after the first call.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");

	    target.tab_FindFragment_title = null;
	    target.vp_FindFragment_pager = null;

	    this.target = null;
	  }
	}
