/*
 * Binds SetStatusActivity: the cb_all checkbox, seven week checkboxes, edit_issueDetailed and
 * text_goset. Every checkbox and text_goset send their clicks to target.OnClick with the clicked
 * view, and each of these views is kept in its own field so unbind can remove its listener after
 * nulling the target's fields. Binding happens in one pass in the constructor, and unbind works
 * only once.
 */
package com.jalsalin.lenovo.activity.g_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

public class SetStatusActivity_ViewBinding<T extends SetStatusActivity> implements Unbinder {
  protected T target;

  private View cbAllView;

  private View cbWeek01View;

  private View cbWeek02View;

  private View cbWeek03View;

  private View cbWeek04View;

  private View cbWeek05View;

  private View cbWeek06View;

  private View cbWeek07View;

  private View textGosetView;

  @UiThread
  public SetStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // cb_all is both a field and a click source. It is found once with findRequiredView and then
    // cast to CheckBox for the field, so the same view gets both roles.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'OnClick'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    cbAllView = view;
    // The debouncing wrapper ignores further taps until the current one is processed, so a fast
    // double tap on a box reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The seven week boxes repeat the cb_all pattern. They all share the one OnClick, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.cb_Week01, "field 'cb_Week01' and method 'OnClick'");
    target.cb_Week01 = Utils.castView(view, R.id.cb_Week01, "field 'cb_Week01'", CheckBox.class);
    cbWeek01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week02, "field 'cb_Week02' and method 'OnClick'");
    target.cb_Week02 = Utils.castView(view, R.id.cb_Week02, "field 'cb_Week02'", CheckBox.class);
    cbWeek02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week03, "field 'cb_Week03' and method 'OnClick'");
    target.cb_Week03 = Utils.castView(view, R.id.cb_Week03, "field 'cb_Week03'", CheckBox.class);
    cbWeek03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week04, "field 'cb_Week04' and method 'OnClick'");
    target.cb_Week04 = Utils.castView(view, R.id.cb_Week04, "field 'cb_Week04'", CheckBox.class);
    cbWeek04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week05, "field 'cb_Week05' and method 'OnClick'");
    target.cb_Week05 = Utils.castView(view, R.id.cb_Week05, "field 'cb_Week05'", CheckBox.class);
    cbWeek05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week06, "field 'cb_Week06' and method 'OnClick'");
    target.cb_Week06 = Utils.castView(view, R.id.cb_Week06, "field 'cb_Week06'", CheckBox.class);
    cbWeek06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Week07, "field 'cb_Week07' and method 'OnClick'");
    target.cb_Week07 = Utils.castView(view, R.id.cb_Week07, "field 'cb_Week07'", CheckBox.class);
    cbWeek07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // edit_issueDetailed takes no clicks, so only its field is set and no view reference is kept
    // for unbind.
    target.edit_issueDetailed = Utils.findRequiredViewAsType(source, R.id.edit_issueDetailed, "field 'edit_issueDetailed'", EditText.class);
    // text_goset has no field on the target. textGosetView is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.text_goset, "method 'OnClick'");
    textGosetView = view;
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
    // Clearing this.target at the end makes a second call throw here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first. The kept view references below are still needed to detach
    // the listeners.
    target.cb_all = null;
    target.cb_Week01 = null;
    target.cb_Week02 = null;
    target.cb_Week03 = null;
    target.cb_Week04 = null;
    target.cb_Week05 = null;
    target.cb_Week06 = null;
    target.cb_Week07 = null;
    target.edit_issueDetailed = null;

    // Detaching the listeners means the views no longer hold the target through the anonymous
    // callbacks, which captured it in the constructor.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    cbWeek01View.setOnClickListener(null);
    cbWeek01View = null;
    cbWeek02View.setOnClickListener(null);
    cbWeek02View = null;
    cbWeek03View.setOnClickListener(null);
    cbWeek03View = null;
    cbWeek04View.setOnClickListener(null);
    cbWeek04View = null;
    cbWeek05View.setOnClickListener(null);
    cbWeek05View = null;
    cbWeek06View.setOnClickListener(null);
    cbWeek06View = null;
    cbWeek07View.setOnClickListener(null);
    cbWeek07View = null;
    textGosetView.setOnClickListener(null);
    textGosetView = null;

    this.target = null;
  }
}
