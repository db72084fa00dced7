/*
 * Binds KnowledgeFragemnt's lists, containers and text views from its layout and routes clicks on
 * the two tab texts to its OnClick method. The two clickable views are also stored here so unbind
 * can detach their listeners before it nulls every bound field; unbind may be called only once.
 */
package com.jalsalin.lenovo.g_manager.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

public class KnowledgeFragemnt_ViewBinding<T extends KnowledgeFragemnt> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View textWholeView;

  private View textWhichView;

  @UiThread
  public KnowledgeFragemnt_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // the wrong type.
    target.listview_left = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'listview_left'", ListViewForScrollView.class);
    target.listview_right = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'listview_right'", ListViewForScrollView.class);
    target.ll_whole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'll_whole'", LinearLayout.class);
    target.listview_left1 = Utils.findRequiredViewAsType(source, R.id.listview_left1, "field 'listview_left1'", ListViewForScrollView.class);
    target.listview_right1 = Utils.findRequiredViewAsType(source, R.id.listview_right1, "field 'listview_right1'", ListViewForScrollView.class);
    target.ll_which = Utils.findRequiredViewAsType(source, R.id.ll_which, "field 'll_which'", LinearLayout.class);
    View view;
    // Found as a plain View first so the same instance gets both the typed field and the click
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.text_whole, "field 'text_whole' and method 'OnClick'");
    target.text_whole = Utils.castView(view, R.id.text_whole, "field 'text_whole'", TextView.class);
    textWholeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_which, "field 'text_which' and method 'OnClick'");
    target.text_which = Utils.castView(view, R.id.text_which, "field 'text_which'", TextView.class);
    textWhichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.line_whole = Utils.findRequiredViewAsType(source, R.id.line_whole, "field 'line_whole'", TextView.class);
    target.line_which = Utils.findRequiredViewAsType(source, R.id.line_which, "field 'line_which'", TextView.class);
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty1, "field 'text_empty'", TextView.class);
    // Bound without a cast because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview_left = null;
    target.listview_right = null;
    target.ll_whole = null;
    target.listview_left1 = null;
    target.listview_right1 = null;
    target.ll_which = null;
    target.text_whole = null;
    target.text_which = null;
    target.line_whole = null;
    target.line_which = null;
    target.text_empty = null;
    target.line = null;

    // Listeners are removed before the fields are dropped, so the views no longer call into the
    // fragment.
    textWholeView.setOnClickListener(null);
    textWholeView = null;
    textWhichView.setOnClickListener(null);
    textWhichView = null;

    this.target = null;
  }
}
