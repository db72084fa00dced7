/*
 * Binds PatrolTaskActivity's views: the constructor looks up eight views in source by id and
 * stores them in the target's fields, and unbind sets those fields back to null. Every lookup is
 * required, so a missing id or a view of another type throws, with the quoted field name in the
 * message. No click listeners are attached, so unbind has only fields to clear.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.view.MyGridView;

public class PatrolTaskActivity_ViewBinding<T extends PatrolTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PatrolTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_des = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'text_des'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // gvIden is bound as MyGridView, so the view at gv_iden in the layout must be of that class.
    target.gvIden = Utils.findRequiredViewAsType(source, R.id.gv_iden, "field 'gvIden'", MyGridView.class);
    target.text_submit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'text_submit'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.edit_issueDetailed = Utils.findRequiredViewAsType(source, R.id.edit_issueDetailed, "field 'edit_issueDetailed'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently, because target is cleared at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.text_des = null;
    target.listView = null;
    target.gvIden = null;
    target.text_submit = null;
    target.ll_edit = null;
    target.edit_issueDetailed = null;
    target.image = null;

    this.target = null;
  }
}
