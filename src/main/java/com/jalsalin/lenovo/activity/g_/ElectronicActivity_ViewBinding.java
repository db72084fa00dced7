/*
 * Assigns each view in the ElectronicActivity layout to the activity's matching @BindView field
 * and clears them again on unbind. No listeners are attached here, so the activity sets its own
 * click handlers after binding. Every view is required, so a layout missing any of these ids fails
 * at construction rather than later through a null field.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class ElectronicActivity_ViewBinding<T extends ElectronicActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException naming the field if the id
   * is absent or the view is of another type.
   */
  @UiThread
  public ElectronicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contractName = Utils.findRequiredViewAsType(source, R.id.contractName, "field 'contractName'", TextView.class);
    target.text_branch = Utils.findRequiredViewAsType(source, R.id.text_branch, "field 'text_branch'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_repair = Utils.findRequiredViewAsType(source, R.id.text_repair, "field 'text_repair'", TextView.class);
    target.text_repairPhone = Utils.findRequiredViewAsType(source, R.id.text_repairPhone, "field 'text_repairPhone'", TextView.class);
    target.text_values = Utils.findRequiredViewAsType(source, R.id.text_values, "field 'text_values'", TextView.class);
    target.issueResume = Utils.findRequiredViewAsType(source, R.id.issueResume, "field 'issueResume'", TextView.class);
    target.text_solution = Utils.findRequiredViewAsType(source, R.id.text_solution, "field 'text_solution'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_Sign = Utils.findRequiredViewAsType(source, R.id.text_Sign, "field 'text_Sign'", TextView.class);
    target.e_toSign = Utils.findRequiredViewAsType(source, R.id.e_toSign, "field 'e_toSign'", TextView.class);
    target.img_solution = Utils.findRequiredViewAsType(source, R.id.img_solution, "field 'img_solution'", ImageView.class);
    target.img_sin = Utils.findRequiredViewAsType(source, R.id.img_sin, "field 'img_sin'", ImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  /**
   * A second call throws because target is already null. Only fields are reset, since this binding
   * registers no listeners; clearing them drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contractName = null;
    target.text_branch = null;
    target.text_address = null;
    target.text_repair = null;
    target.text_repairPhone = null;
    target.text_values = null;
    target.issueResume = null;
    target.text_solution = null;
    target.text_name = null;
    target.text_phone = null;
    target.text_Sign = null;
    target.e_toSign = null;
    target.img_solution = null;
    target.img_sin = null;
    target.ratingbar = null;
    target.relativeLayout = null;

    // Nulling target last is what lets a repeated unbind be detected.
    this.target = null;
  }
}
