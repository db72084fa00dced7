/*
 * Binds RepairActivity's spinner, phone editor, name, phone and shop labels, two issue editors and
 * the MyGridView. It also routes taps on text_back and text_goset to OnClick. Each lookup is
 * required and typed, so a missing id or a mismatched view class throws at bind time and names the
 * field. unbind nulls the eight target fields, detaches the two click listeners through the
 * references kept here, then clears target; a second call throws.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.view.MyGridView;

public class RepairActivity_ViewBinding<T extends RepairActivity> implements Unbinder {
  protected T target;

  private View viewTextBack;

  private View viewTextGoset;

  @UiThread
  public RepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The target fields must not be private, or these direct assignments would not compile. When
    // renaming a field, also change its description string, so that errors name the current field.
    target.Spinner01 = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'Spinner01'", Spinner.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_shop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'text_shop'", TextView.class);
    target.edit_issueResume = Utils.findRequiredViewAsType(source, R.id.edit_issueResume, "field 'edit_issueResume'", EditText.class);
    target.edit_issueDetailed = Utils.findRequiredViewAsType(source, R.id.edit_issueDetailed, "field 'edit_issueDetailed'", EditText.class);
    target.gvIden = Utils.findRequiredViewAsType(source, R.id.gv_iden, "field 'gvIden'", MyGridView.class);
    // Both clickable views share the target's single OnClick, which receives the tapped view.
    // Debouncing keeps a fast double tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.text_back, "method 'OnClick'");
    viewTextBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_goset, "method 'OnClick'");
    viewTextGoset = view;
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

    target.Spinner01 = null;
    target.edit_phone = null;
    target.text_name = null;
    target.text_phone = null;
    target.text_shop = null;
    target.edit_issueResume = null;
    target.edit_issueDetailed = null;
    target.gvIden = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep it reachable from the views.
    viewTextBack.setOnClickListener(null);
    viewTextBack = null;
    viewTextGoset.setOnClickListener(null);
    viewTextGoset = null;

    this.target = null;
  }
}
