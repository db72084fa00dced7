/*
 * Connects the views of RegisterDoorActivity's layout to its fields and sends clicks on
 * text_citys, text_go and text_post to its OnClick method. The constructor looks up each required
 * view and keeps the clickable ones in its own fields. unbind undoes every step, and it may be
 * called only once per binding.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class RegisterDoorActivity_ViewBinding<T extends RegisterDoorActivity> implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  private View view2131689803;

  private View view2131689816;

  private View view2131689818;

  @UiThread
  public RegisterDoorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // text_citys is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.text_citys, "field 'text_citys' and method 'OnClick'");
    target.text_citys = Utils.castView(view, R.id.text_citys, "field 'text_citys'", TextView.class);
    view2131689803 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", AppCompatEditText.class);
    target.et_register_Code = Utils.findRequiredViewAsType(source, R.id.et_register_Code, "field 'et_register_Code'", AppCompatEditText.class);
    target.Spinner01 = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'Spinner01'", Spinner.class);
    target.ll_branch = Utils.findRequiredViewAsType(source, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
    // text_go and text_post are only click sources; they are kept here just so their listeners can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.text_go, "method 'OnClick'");
    view2131689816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_post, "method 'OnClick'");
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_citys = null;
    target.et_register_name = null;
    target.et_register_Code = null;
    target.Spinner01 = null;
    target.ll_branch = null;

    // Removing the listeners drops their reference to the target, so the views no longer hold the
    // activity.
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689816.setOnClickListener(null);
    view2131689816 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;

    this.target = null;
  }
}
