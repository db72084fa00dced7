/*
 * Binds ClerkSetActivity's views from a source view and wires eight text rows to its OnClick. The
 * constructor looks up each required id, casts it and stores it on the target, and it also keeps
 * its own reference to every clickable view. unbind reverses this: it nulls the target's fields,
 * detaches the listeners and drops the target. Construct one binding per view tree and call unbind
 * exactly once, because a second call throws.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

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

public class ClerkSetActivity_ViewBinding<T extends ClerkSetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach the clicked views and remove
   * their listeners after it has nulled those fields.
   */
  private View viewTextName;

  private View viewTextSex;

  private View viewTextMoble;

  private View viewTextQq;

  private View viewTextWx;

  private View viewTextEmail;

  private View viewTextCity;

  private View viewTextAddress;

  /**
   * Every lookup is required, so a missing id or a wrong view type throws from Utils. The error
   * names the field given in the description string, which means the layout and the field names
   * must stay in step.
   */
  @UiThread
  public ClerkSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", CircleImageView.class);
    // The same lookup, cast and listener steps repeat for each row. Adding a row means adding a
    // matching field here and a listener detach in unbind.
    view = Utils.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'OnClick'");
    target.text_name = Utils.castView(view, R.id.text_name, "field 'text_name'", TextView.class);
    viewTextName = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through, so a double tap reaches OnClick only once. All rows share one OnClick, which
    // receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sex, "field 'text_sex' and method 'OnClick'");
    target.text_sex = Utils.castView(view, R.id.text_sex, "field 'text_sex'", TextView.class);
    viewTextSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_moble, "field 'text_moble' and method 'OnClick'");
    target.text_moble = Utils.castView(view, R.id.text_moble, "field 'text_moble'", TextView.class);
    viewTextMoble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qq, "field 'text_qq' and method 'OnClick'");
    target.text_qq = Utils.castView(view, R.id.text_qq, "field 'text_qq'", TextView.class);
    viewTextQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wx, "field 'text_wx' and method 'OnClick'");
    target.text_wx = Utils.castView(view, R.id.text_wx, "field 'text_wx'", TextView.class);
    viewTextWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_email, "field 'text_email' and method 'OnClick'");
    target.text_email = Utils.castView(view, R.id.text_email, "field 'text_email'", TextView.class);
    viewTextEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_city, "field 'text_city' and method 'OnClick'");
    target.text_city = Utils.castView(view, R.id.text_city, "field 'text_city'", TextView.class);
    viewTextCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_address, "field 'text_address' and method 'OnClick'");
    target.text_address = Utils.castView(view, R.id.text_address, "field 'text_address'", TextView.class);
    viewTextAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The root layout is bound to the field activity_setting, although its id is
    // activity_clerk_set.
    target.activity_setting = Utils.findRequiredViewAsType(source, R.id.activity_clerk_set, "field 'activity_setting'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the target no longer holds references to its bound views.
    target.img_title = null;
    target.text_name = null;
    target.text_sex = null;
    target.text_moble = null;
    target.text_qq = null;
    target.text_wx = null;
    target.text_email = null;
    target.text_city = null;
    target.text_address = null;
    target.activity_setting = null;

    // Listeners are cleared before the references are dropped. Each anonymous listener captures
    // target and would otherwise keep it reachable from the views.
    viewTextName.setOnClickListener(null);
    viewTextName = null;
    viewTextSex.setOnClickListener(null);
    viewTextSex = null;
    viewTextMoble.setOnClickListener(null);
    viewTextMoble = null;
    viewTextQq.setOnClickListener(null);
    viewTextQq = null;
    viewTextWx.setOnClickListener(null);
    viewTextWx = null;
    viewTextEmail.setOnClickListener(null);
    viewTextEmail = null;
    viewTextCity.setOnClickListener(null);
    viewTextCity = null;
    viewTextAddress.setOnClickListener(null);
    viewTextAddress = null;

    // Cleared last; this is the value the null check at the top of unbind tests.
    this.target = null;
  }
}
