/*
 * Binds the views of PatrolLisDetailsActivity and releases them again. The constructor looks up
 * each required view by id in the source view and stores it in the matching field of the target.
 * unbind clears those same fields, so a new view field needs a line in both methods.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

public class PatrolLisDetailsActivity_ViewBinding<T extends PatrolLisDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PatrolLisDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.listForScroll_task = Utils.findRequiredViewAsType(source, R.id.listForScroll_task, "field 'listForScroll_task'", ListViewForScrollView.class);
    target.text_pID = Utils.findRequiredViewAsType(source, R.id.text_pID, "field 'text_pID'", TextView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.text_planTitle, "field 'planTitle'", TextView.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contractName, "field 'contractName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    target.inspectEngineerName = Utils.findRequiredViewAsType(source, R.id.inspectEngineerName, "field 'inspectEngineerName'", TextView.class);
    target.inspectTime = Utils.findRequiredViewAsType(source, R.id.inspectTime, "field 'inspectTime'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listForScroll_task = null;
    target.text_pID = null;
    target.planTitle = null;
    target.contractName = null;
    target.branchName = null;
    target.inspectEngineerName = null;
    target.inspectTime = null;
    target.text_status = null;

    // Dropping the reference lets the activity be collected and marks the binding as used up.
    this.target = null;
  }
}
