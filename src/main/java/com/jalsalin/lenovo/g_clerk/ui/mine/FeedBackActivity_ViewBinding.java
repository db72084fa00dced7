/*
 * Binds FeedBackActivity's content editor, type label and root layout, and routes taps on
 * text_back, rl_type and text_gos to its OnClick. The three clickable views are not target fields;
 * they are held here only so unbind can detach their listeners. unbind nulls the target's fields,
 * clears those listeners and then the target, and it throws if called twice.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View viewTextBack;

  private View viewRlType;

  private View viewTextGos;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.activity_feed_back = Utils.findRequiredViewAsType(source, R.id.activity_feed_back, "field 'activity_feed_back'", AutoLinearLayout.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    // Looked up only as a click source. Its description names just the method, so an error for a
    // missing id points at OnClick.
    view = Utils.findRequiredView(source, R.id.text_back, "method 'OnClick'");
    viewTextBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'OnClick'");
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gos, "method 'OnClick'");
    viewTextGos = view;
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

    target.edit_content = null;
    target.activity_feed_back = null;
    target.text_type = null;

    // Listeners are removed before the references go, because each one captures target and would
    // keep it reachable from the views.
    viewTextBack.setOnClickListener(null);
    viewTextBack = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
    viewTextGos.setOnClickListener(null);
    viewTextGos = null;

    this.target = null;
  }
}
