/*
 * Connects WorkOrderFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up each required view by id and
 * stores it in the target's field. For the four clickable ids it also keeps the view in a private
 * field and installs a listener that forwards to target.OnClick. unbind may only run once after
 * construction: it nulls the target's view fields, removes the four listeners through the kept
 * views and then drops the target.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkOrderFragment_ViewBinding<T extends WorkOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the text_table_right view; the three fields
   * below do the same for the line_to_meet, line_to_province and line_to_city views.
   */
  private View view2131690040;

  private View view2131690042;

  private View view2131690044;

  private View view2131690046;

  @UiThread
  public WorkOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so the layout must contain every id bound here.
    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", ListViewForScrollView.class);
    target.id_drawerlayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'id_drawerlayout'", DrawerLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.list_table_right = Utils.findRequiredViewAsType(source, R.id.list_table_right, "field 'list_table_right'", ListView.class);
    target.text_titleName = Utils.findRequiredViewAsType(source, R.id.text_titleName, "field 'text_titleName'", TextView.class);
    target.text_store = Utils.findRequiredViewAsType(source, R.id.text_store, "field 'text_store'", TextView.class);
    target.text_province = Utils.findRequiredViewAsType(source, R.id.text_province, "field 'text_province'", TextView.class);
    target.text_city = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'text_city'", TextView.class);
    target.request = Utils.findRequiredViewAsType(source, R.id.request, "field 'request'", TextView.class);
    target.count_remote = Utils.findRequiredViewAsType(source, R.id.count_remote, "field 'count_remote'", TextView.class);
    target.complete_remote = Utils.findRequiredViewAsType(source, R.id.percent_complete_remote, "field 'complete_remote'", TextView.class);
    target.text_count_come = Utils.findRequiredViewAsType(source, R.id.text_count_come, "field 'text_count_come'", TextView.class);
    target.count_complete = Utils.findRequiredViewAsType(source, R.id.count_complete, "field 'count_complete'", TextView.class);
    target.complete_come = Utils.findRequiredViewAsType(source, R.id.percent_complete_come, "field 'complete_come'", TextView.class);
    // This id is both a field and a click target, so the view is found once, cast to TextView for
    // the field, kept in view2131690040 and given a listener.
    view = Utils.findRequiredView(source, R.id.text_table_right, "field 'text_table_right' and method 'OnClick'");
    target.text_table_right = Utils.castView(view, R.id.text_table_right, "field 'text_table_right'", TextView.class);
    view2131690040 = view;
    // The debouncing listener passes the clicked view to OnClick, which branches on its id; a
    // click that lands right after another one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_role = Utils.findRequiredViewAsType(source, R.id.text_role, "field 'text_role'", TextView.class);
    target.text_image = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'text_image'", CircleImageView.class);
    // These three ids are bound only for clicks, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.line_to_meet, "method 'OnClick'");
    view2131690042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_to_province, "method 'OnClick'");
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_to_city, "method 'OnClick'");
    view2131690046 = view;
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
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listOrder = null;
    target.id_drawerlayout = null;
    target.rightLayout = null;
    target.list_table_right = null;
    target.text_titleName = null;
    target.text_store = null;
    target.text_province = null;
    target.text_city = null;
    target.request = null;
    target.count_remote = null;
    target.complete_remote = null;
    target.text_count_come = null;
    target.count_complete = null;
    target.complete_come = null;
    target.text_table_right = null;
    target.text_name = null;
    target.text_role = null;
    target.text_image = null;

    // Listeners are removed through the kept views, since the fragment's text_table_right field
    // was already cleared above.
    view2131690040.setOnClickListener(null);
    view2131690040 = null;
    view2131690042.setOnClickListener(null);
    view2131690042 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690046.setOnClickListener(null);
    view2131690046 = null;

    this.target = null;
  }
}
