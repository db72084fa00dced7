/*
 * Binds OrderDetailsActivity's fifteen views by resource id in the constructor and sets them all
 * back to null in unbind.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Protected so subclasses of this binding can reach the activity; null after unbind.
   */
  protected T target;

  /**
   * Must run on the UI thread because it looks views up in the view tree.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The step list is bound as the ListViewForScrollView type, so the layout's view with this id
    // must be that class or a subclass.
    target.lv_programme = Utils.findRequiredViewAsType(source, R.id.lv_programme, "field 'lv_programme'", ListViewForScrollView.class);
    target.branch_name = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branch_name'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_repairName = Utils.findRequiredViewAsType(source, R.id.text_repairName, "field 'text_repairName'", TextView.class);
    target.text_values = Utils.findRequiredViewAsType(source, R.id.text_values, "field 'text_values'", TextView.class);
    target.text_resume = Utils.findRequiredViewAsType(source, R.id.text_resume, "field 'text_resume'", TextView.class);
    target.siteEngineerName = Utils.findRequiredViewAsType(source, R.id.siteEngineerName, "field 'siteEngineerName'", TextView.class);
    target.workorderCode = Utils.findRequiredViewAsType(source, R.id.workorderCode, "field 'workorderCode'", TextView.class);
    target.text_repairPhone = Utils.findRequiredViewAsType(source, R.id.text_repairPhone, "field 'text_repairPhone'", TextView.class);
    target.text_phone2 = Utils.findRequiredViewAsType(source, R.id.text_phone2, "field 'text_phone2'", TextView.class);
    // Each required lookup throws at bind time if its id is missing, so every id here must exist
    // in the activity's layout.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.image_sign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'image_sign'", ImageView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound above is cleared so the activity no longer points at views once this
    // binding is released.
    target.lv_programme = null;
    target.branch_name = null;
    target.text_status = null;
    target.text_time = null;
    target.text_address = null;
    target.text_repairName = null;
    target.text_values = null;
    target.text_resume = null;
    target.siteEngineerName = null;
    target.workorderCode = null;
    target.text_repairPhone = null;
    target.text_phone2 = null;
    target.ratingbar = null;
    target.image_sign = null;
    target.ll_sign = null;

    // Clearing target last is what makes a later unbind call throw.
    this.target = null;
  }
}
