/*
 * Binds SetSignActivity's rating bar, two text views and img2 to the target's fields by id, and
 * unbind nulls them. No click listeners are set here. A missing or wrongly typed view throws
 * during construction, naming the field.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class SetSignActivity_ViewBinding<T extends SetSignActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetSignActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.e_toSign = Utils.findRequiredViewAsType(source, R.id.e_toSign, "field 'e_toSign'", TextView.class);
    target.e_submit = Utils.findRequiredViewAsType(source, R.id.e_submit, "field 'e_submit'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingbar = null;
    target.e_toSign = null;
    target.e_submit = null;
    target.img2 = null;

    this.target = null;
  }
}
