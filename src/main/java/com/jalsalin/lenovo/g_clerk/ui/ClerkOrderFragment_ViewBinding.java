/*
 * Binds views from a fragment layout into a ClerkOrderFragment and wires its click handling. The
 * constructor looks up each view by resource id in source, casts it where a typed field needs it,
 * and assigns it to the target's fields. Five views also get a debouncing click listener that
 * forwards to target.OnClick. Those five are kept in private fields so that unbind can detach
 * their listeners. The binding must be built before the fields are used, and unbind works only
 * once.
 */
package com.jalsalin.lenovo.g_clerk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.youth.banner.Banner;

public class ClerkOrderFragment_ViewBinding<T extends ClerkOrderFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View viewTextOrderc;

  private View viewTextOrder1c;

  private View viewRlOrder;

  private View viewRlXunjian;

  private View viewIvTaskNotification;

  @UiThread
  public ClerkOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'mCity'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.text_order1 = Utils.findRequiredViewAsType(source, R.id.text_order1, "field 'text_order1'", TextView.class);
    // findRequiredView fails if the id is absent; the quoted text names the field and method for
    // that error message.
    View view = Utils.findRequiredView(source, R.id.text_orderc, "field 'text_orderc' and method 'OnClick'");
    target.text_orderc = Utils.castView(view, R.id.text_orderc, "field 'text_orderc'", TextView.class);
    viewTextOrderc = view;
    // Every click listener here calls the same OnClick, so that method has to tell views apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order1c, "field 'text_order1c' and method 'OnClick'");
    target.text_order1c = Utils.castView(view, R.id.text_order1c, "field 'text_order1c'", TextView.class);
    viewTextOrder1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two lines are bound as plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.banner_home_page01 = Utils.findRequiredViewAsType(source, R.id.banner_home_page01, "field 'banner_home_page01'", Banner.class);
    target.list_order = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'list_order'", ListView.class);
    target.list_xj = Utils.findRequiredViewAsType(source, R.id.list_xj, "field 'list_xj'", ListView.class);
    target.refreshLayout_o = Utils.findRequiredViewAsType(source, R.id.refreshLayout_o, "field 'refreshLayout_o'", SwipeRefreshLayout.class);
    // rl_order has no field on target; the binding keeps only its listener.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'OnClick'");
    viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xunjian, "method 'OnClick'");
    viewRlXunjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_notification, "method 'OnClick'");
    viewIvTaskNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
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

    // Removing the listeners drops the anonymous classes that capture target.
    viewTextOrderc.setOnClickListener(null);
    viewTextOrderc = null;
    viewTextOrder1c.setOnClickListener(null);
    viewTextOrder1c = null;
    viewRlOrder.setOnClickListener(null);
    viewRlOrder = null;
    viewRlXunjian.setOnClickListener(null);
    viewRlXunjian = null;
    viewIvTaskNotification.setOnClickListener(null);
    viewIvTaskNotification = null;

    // Clearing this last makes a later unbind call hit the guard above.
    this.target = null;
  }
}
