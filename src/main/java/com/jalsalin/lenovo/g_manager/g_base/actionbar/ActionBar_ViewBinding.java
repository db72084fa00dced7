/*
 * Binds the action bar's title texts and divider image from a view hierarchy into a target
 * ActionBar's fields, and clears them again on unbind. The constructor must run before those
 * fields are read, and unbind may run only once because it throws if the target is already
 * cleared.
 */
package com.jalsalin.lenovo.g_manager.g_base.actionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class ActionBar_ViewBinding<T extends ActionBar> implements Unbinder {
  /**
   * Held only so unbind can reach the bound fields; null after unbind.
   */
  protected T target;

  @UiThread
  public ActionBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the source or the view
    // has another type.
    target.bar_center = Utils.findRequiredViewAsType(source, R.id.bar_title_center, "field 'bar_center'", TextView.class);
    target.bar_left = Utils.findRequiredViewAsType(source, R.id.bar_title_left, "field 'bar_left'", TextView.class);
    target.bar_right_1 = Utils.findRequiredViewAsType(source, R.id.bar_title_right_1, "field 'bar_right_1'", TextView.class);
    target.bar_right_2 = Utils.findRequiredViewAsType(source, R.id.bar_title_right_2, "field 'bar_right_2'", TextView.class);
    target.bar_right_3 = Utils.findRequiredViewAsType(source, R.id.bar_title_right_3, "field 'bar_right_3'", TextView.class);
    target.bar_line = Utils.findRequiredViewAsType(source, R.id.bar_line, "field 'bar_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar_center = null;
    target.bar_left = null;
    target.bar_right_1 = null;
    target.bar_right_2 = null;
    target.bar_right_3 = null;
    target.bar_line = null;

    this.target = null;
  }
}
