/*
 * Connects a fragment's layout to its fields: the constructor finds nine views under the given
 * root by resource id, casts each to its declared type and stores it in the matching fragment
 * field. Calling unbind later sets those fields back to null and drops the fragment reference. The
 * constructor must run first, and unbind may run only once.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.view.BGAProgressBar;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

public class PtrolInformationFragment_ViewBinding<T extends PtrolInformationFragment> implements Unbinder {
  /**
   * Held from construction until unbind. Null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public PtrolInformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from the root view or the
    // view has the wrong type, so a missing view fails right away.
    target.text_brand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'text_brand'", TextView.class);
    target.text_endTime = Utils.findRequiredViewAsType(source, R.id.text_endTime, "field 'text_endTime'", TextView.class);
    target.text_thePlan = Utils.findRequiredViewAsType(source, R.id.text_thePlan, "field 'text_thePlan'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_submit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'text_submit'", TextView.class);
    target.text_setstatus = Utils.findRequiredViewAsType(source, R.id.text_setstatus, "field 'text_setstatus'", TextView.class);
    target.pb_main_demo1 = Utils.findRequiredViewAsType(source, R.id.pb_main_demo1, "field 'pb_main_demo1'", BGAProgressBar.class);
    target.list_ptrol = Utils.findRequiredViewAsType(source, R.id.list_ptrol, "field 'list_ptrol'", ListViewForScrollView.class);
    target.edit_issueDetailed = Utils.findRequiredViewAsType(source, R.id.edit_issueDetailed, "field 'edit_issueDetailed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_brand = null;
    target.text_endTime = null;
    target.text_thePlan = null;
    target.text_status = null;
    target.text_submit = null;
    target.text_setstatus = null;
    target.pb_main_demo1 = null;
    target.list_ptrol = null;
    target.edit_issueDetailed = null;

    // Clearing the reference last lets the null check above catch any repeated call.
    this.target = null;
  }
}
