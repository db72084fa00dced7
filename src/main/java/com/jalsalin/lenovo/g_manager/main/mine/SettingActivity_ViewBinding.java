/*
 * Connects a SettingActivity to its views. The constructor finds ten views in source, stores them
 * in the activity's fields, and gives eight text rows a click listener that forwards to the
 * activity's OnClick(View), so that one method tells the rows apart by view. Each clickable view
 * is also kept here so unbind can remove its listener. unbind then clears everything and may run
 * only once.
 */
package com.jalsalin.lenovo.g_manager.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the bindings are already gone.
   */
  protected T target;

  /**
   * The eight fields from here on hold the clickable rows in binding order (name, sex, moble, qq,
   * wx, email, city, address), only so that unbind can detach their listeners.
   */
  private View view2131689900;

  private View view2131689901;

  private View view2131689902;

  private View view2131689903;

  private View view2131689904;

  private View view2131689905;

  private View view2131689906;

  private View view2131689907;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view is not of the given
    // class. The string names the field in that error.
    target.activity_setting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activity_setting'", AutoLinearLayout.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", CircleImageView.class);
    // The view is fetched first and cast separately because the same View is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'OnClick'");
    target.text_name = Utils.castView(view, R.id.text_name, "field 'text_name'", TextView.class);
    view2131689900 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick. Every row calls the same
    // target.OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each remaining row follows the same pattern: find the view, cast it into the field, remember
    // it, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.text_sex, "field 'text_sex' and method 'OnClick'");
    target.text_sex = Utils.castView(view, R.id.text_sex, "field 'text_sex'", TextView.class);
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_moble, "field 'text_moble' and method 'OnClick'");
    target.text_moble = Utils.castView(view, R.id.text_moble, "field 'text_moble'", TextView.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qq, "field 'text_qq' and method 'OnClick'");
    target.text_qq = Utils.castView(view, R.id.text_qq, "field 'text_qq'", TextView.class);
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wx, "field 'text_wx' and method 'OnClick'");
    target.text_wx = Utils.castView(view, R.id.text_wx, "field 'text_wx'", TextView.class);
    view2131689904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_email, "field 'text_email' and method 'OnClick'");
    target.text_email = Utils.castView(view, R.id.text_email, "field 'text_email'", TextView.class);
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_city, "field 'text_city' and method 'OnClick'");
    target.text_city = Utils.castView(view, R.id.text_city, "field 'text_city'", TextView.class);
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_address, "field 'text_address' and method 'OnClick'");
    target.text_address = Utils.castView(view, R.id.text_address, "field 'text_address'", TextView.class);
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Overrides must call super. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so any later use of them in
    // the activity sees null.
    target.activity_setting = null;
    target.img_title = null;
    target.text_name = null;
    target.text_sex = null;
    target.text_moble = null;
    target.text_qq = null;
    target.text_wx = null;
    target.text_email = null;
    target.text_city = null;
    target.text_address = null;

    // Listeners are removed before the views are released, so the views no longer hold listeners
    // that reference target.
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689907.setOnClickListener(null);
    view2131689907 = null;

    // This is set last and is the value the check at the top reads.
    this.target = null;
  }
}
