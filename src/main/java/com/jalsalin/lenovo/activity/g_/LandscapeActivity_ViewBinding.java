/*
 * Binds four required views of the LandscapeActivity layout to its fields and nulls them on
 * unbind, throwing if unbind is repeated.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class LandscapeActivity_ViewBinding<T extends LandscapeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LandscapeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names do not match ids here: pathView maps to the id view, and ll maps to
    // activity_landscape. A type mismatch fails binding.
    target.pathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'pathView'", LinePathView.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.clear1, "field 'mClear'", Button.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save1, "field 'mSave'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.activity_landscape, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pathView = null;
    target.mClear = null;
    target.mSave = null;
    target.ll = null;

    this.target = null;
  }
}
