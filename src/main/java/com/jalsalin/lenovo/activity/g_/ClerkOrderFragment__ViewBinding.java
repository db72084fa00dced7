/*
 * Wires the views of a ClerkOrderFragment_ layout into the fragment's fields and routes five
 * clickable views to its OnClick method, using Butter Knife's binding helpers. The constructor
 * does every lookup at once against the given root view and must run on the UI thread. unbind
 * later reverses every field assignment and listener. The five views that carry listeners are also
 * kept in private fields, so unbind can detach them even where the fragment holds no reference to
 * them.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.youth.banner.Banner;

public class ClerkOrderFragment__ViewBinding<T extends ClerkOrderFragment_> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener; the same view is also exposed to the fragment as
   * target.text_orderc.
   */
  private View textOrdercView;

  private View textOrder1cView;

  /**
   * rl_order, rl_xunjian and iv_task_notification have no field on the fragment, so these
   * references are the only handle unbind has on them.
   */
  private View rlOrderView;

  private View rlXunjianView;

  private View ivTaskNotificationView;

  @UiThread
  public ClerkOrderFragment__ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'mCity'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.text_order1 = Utils.findRequiredViewAsType(source, R.id.text_order1, "field 'text_order1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_orderc, "field 'text_orderc' and method 'OnClick'");
    target.text_orderc = Utils.castView(view, R.id.text_orderc, "field 'text_orderc'", TextView.class);
    textOrdercView = view;
    // The debouncing listener drops rapid repeat clicks. Every listener forwards to the same
    // target.OnClick and passes the clicked view, which is the only way that method can tell the
    // five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order1c, "field 'text_order1c' and method 'OnClick'");
    target.text_order1c = Utils.castView(view, R.id.text_order1c, "field 'text_order1c'", TextView.class);
    textOrder1cView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.banner_home_page01 = Utils.findRequiredViewAsType(source, R.id.banner_home_page01, "field 'banner_home_page01'", Banner.class);
    target.list_order = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'list_order'", ListViewForScrollView.class);
    target.list_xj = Utils.findRequiredViewAsType(source, R.id.list_xj, "field 'list_xj'", ListViewForScrollView.class);
    target.refreshLayout_o = Utils.findRequiredViewAsType(source, R.id.refreshLayout_o, "field 'refreshLayout_o'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'OnClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xunjian, "method 'OnClick'");
    rlXunjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_notification, "method 'OnClick'");
    ivTaskNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * A second call throws because the first call nulls target. Listeners are removed as well as
   * fields cleared, because each anonymous listener captures the final target; a view outliving
   * the fragment would otherwise keep the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCity = null;
    target.text_order = null;
    target.text_order1 = null;
    target.text_orderc = null;
    target.text_order1c = null;
    target.view_line = null;
    target.view_line1 = null;
    target.ll_tab = null;
    target.banner_home_page01 = null;
    target.list_order = null;
    target.list_xj = null;
    target.refreshLayout_o = null;

    textOrdercView.setOnClickListener(null);
    textOrdercView = null;
    textOrder1cView.setOnClickListener(null);
    textOrder1cView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlXunjianView.setOnClickListener(null);
    rlXunjianView = null;
    ivTaskNotificationView.setOnClickListener(null);
    ivTaskNotificationView = null;

    this.target = null;
  }
}
