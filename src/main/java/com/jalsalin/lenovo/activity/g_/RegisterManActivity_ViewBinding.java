/*
 * Binds RegisterManActivity: et_register_name and text_citys become fields, and clicks on
 * text_citys and text_go both go to target.OnClick with the clicked view. The views that have
 * listeners are kept so unbind can detach them as well as null the fields.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class RegisterManActivity_ViewBinding<T extends RegisterManActivity> implements Unbinder {
  protected T target;

  private View viewTextCitys;

  private View viewTextGo;

  @UiThread
  public RegisterManActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.text_citys, "field 'text_citys' and method 'OnClick'");
    target.text_citys = Utils.castView(view, R.id.text_citys, "field 'text_citys'", TextView.class);
    viewTextCitys = view;
    // Debouncing listeners drop repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // text_go has no field on the target, so viewTextGo is the only reference used to remove its
    // listener. Its clicks reach the same OnClick, which gets the view to tell the two apart.
    view = Utils.findRequiredView(source, R.id.text_go, "method 'OnClick'");
    viewTextGo = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_register_name = null;
    target.text_citys = null;

    viewTextCitys.setOnClickListener(null);
    viewTextCitys = null;
    viewTextGo.setOnClickListener(null);
    viewTextGo = null;

    this.target = null;
  }
}
