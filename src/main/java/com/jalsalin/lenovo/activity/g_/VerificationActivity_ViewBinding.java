/*
 * Binds the three input fields and two clickable views of a VerificationActivity to the target's
 * fields. The binding is created with the target and the inflated root, so the layout must already
 * be set. unbind may be called only once: it clears the fields, detaches the listeners and drops
 * the target. A second call throws.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept here so that unbind can detach their listeners.
   */
  private View viewBtnRegisterHqyzm;

  private View viewTextByebye;

  @UiThread
  public VerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText, so a layout change fails at bind time rather than later.
    target.edit_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phoneNumber, "field 'edit_phoneNumber'", EditText.class);
    target.edit_RegisterCode = Utils.findRequiredViewAsType(source, R.id.edit_RegisterCode, "field 'edit_RegisterCode'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_hqyzm, "method 'onClick'");
    viewBtnRegisterHqyzm = view;
    // Both views forward to the same target.onClick, so the activity must tell them apart by
    // v.getId(). The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_byebye, "method 'onClick'");
    viewTextByebye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared, and repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_phoneNumber = null;
    target.edit_RegisterCode = null;
    target.edit_password = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the activity.
    viewBtnRegisterHqyzm.setOnClickListener(null);
    viewBtnRegisterHqyzm = null;
    viewTextByebye.setOnClickListener(null);
    viewTextByebye = null;

    this.target = null;
  }
}
