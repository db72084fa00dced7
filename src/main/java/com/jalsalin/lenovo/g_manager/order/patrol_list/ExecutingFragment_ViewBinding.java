/*
 * Connects an ExecutingFragment to its layout. The constructor looks up each bound view by id and
 * stores it in the fragment's field, then routes clicks on the four filter buttons to the
 * fragment's OnClick. It keeps the button views so that unbind can remove their listeners and then
 * clear every field it set. Afterwards the fragment holds no references to the old view tree.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class ExecutingFragment_ViewBinding<T extends ExecutingFragment> implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  protected T target;

  /**
   * Each button view is kept only so that unbind can detach its listener.
   */
  private View view2131689976;

  private View view2131689985;

  private View view2131689984;

  private View view2131689975;

  @UiThread
  public ExecutingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.lv_property = Utils.findRequiredViewAsType(source, R.id.lv_property, "field 'lv_property'", ListView.class);
    target.id_drawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'id_drawerlayout'", DrawerLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", RelativeLayout.class);
    target.grid_zt = Utils.findRequiredViewAsType(source, R.id.grid_zt, "field 'grid_zt'", GridView.class);
    target.Spinner01 = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'Spinner01'", Spinner.class);
    target.edit_keyWords = Utils.findRequiredViewAsType(source, R.id.edit_keyWords, "field 'edit_keyWords'", EditText.class);
    target.edit_cityName = Utils.findRequiredViewAsType(source, R.id.edit_cityName, "field 'edit_cityName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_change, "method 'OnClick'");
    view2131689976 = view;
    // The debouncing listener ignores a click that comes while an earlier click is still pending,
    // so one tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'OnClick'");
    view2131689985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reset, "method 'OnClick'");
    view2131689984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_keyWords, "method 'OnClick'");
    view2131689975 = view;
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
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_property = null;
    target.id_drawerlayout = null;
    target.rightLayout = null;
    target.grid_zt = null;
    target.Spinner01 = null;
    target.edit_keyWords = null;
    target.edit_cityName = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the fragment.
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689985.setOnClickListener(null);
    view2131689985 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;

    this.target = null;
  }
}
