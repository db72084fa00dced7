/*
 * Connects each @BindView field of BillDetailsActivity_ to its view in activity_bill_details_ and
 * later releases them. The constructor looks up each id in the source view, casts it to the
 * field's widget type and stores it in the target activity's field. It keeps the target so that
 * unbind can clear the same fields again. unbind is one-shot: it nulls every field and then the
 * target, so calling it twice throws.
 */
package com.jalsalin.lenovo.g_manager.order.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalin.lenovo.R;

/**
 * Bound to BillDetailsActivity_ or a subclass. The fields it writes must be reachable from this
 * package, which is why the activity leaves them non-private.
 */
public class BillDetailsActivity__ViewBinding<T extends BillDetailsActivity_> implements Unbinder {
  /**
   * The activity being filled; null after unbind.
   */
  protected T target;

  @UiThread
  public BillDetailsActivity__ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from
    // source or the view has the wrong type.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.tax_rate = Utils.findRequiredViewAsType(source, R.id.tax_rate, "field 'tax_rate'", TextView.class);
    // out_status replaces invoice_status from the other binding; the layout needs an out_status
    // id.
    target.out_status = Utils.findRequiredViewAsType(source, R.id.out_status, "field 'out_status'", TextView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.account_bank = Utils.findRequiredViewAsType(source, R.id.account_bank, "field 'account_bank'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.text_model = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'text_model'", TextView.class);
    target.text_unit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'text_unit'", TextView.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_amount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'text_amount'", TextView.class);
    target.tax_amount = Utils.findRequiredViewAsType(source, R.id.tax_amount, "field 'tax_amount'", TextView.class);
    target.tax_price_amount = Utils.findRequiredViewAsType(source, R.id.tax_price_amount, "field 'tax_price_amount'", TextView.class);
    // buy_party, out_amount and out_date are this screen's own fields; the other detail screen
    // binds sales_party and the pay fields in their place.
    target.buy_party = Utils.findRequiredViewAsType(source, R.id.buy_party, "field 'buy_party'", TextView.class);
    target.taxpayer_id_no = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_no, "field 'taxpayer_id_no'", TextView.class);
    target.out_amount = Utils.findRequiredViewAsType(source, R.id.out_amount, "field 'out_amount'", TextView.class);
    target.out_date = Utils.findRequiredViewAsType(source, R.id.out_date, "field 'out_date'", TextView.class);
    target.text_contract_code = Utils.findRequiredViewAsType(source, R.id.text_contract_code, "field 'text_contract_code'", TextView.class);
    // file_id is the single ImageView; all other fields are TextViews.
    target.file_id = Utils.findRequiredViewAsType(source, R.id.file_id, "field 'file_id'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null stops the activity from keeping its views once the bindings are
    // released.
    target.text_date = null;
    target.text_code = null;
    target.text_name = null;
    target.tax_rate = null;
    target.out_status = null;
    target.text_location = null;
    target.text_phone = null;
    target.account_bank = null;
    target.account = null;
    target.text_no = null;
    target.text_model = null;
    target.text_unit = null;
    target.text_number = null;
    target.text_price = null;
    target.text_amount = null;
    target.tax_amount = null;
    target.tax_price_amount = null;
    target.buy_party = null;
    target.taxpayer_id_no = null;
    target.out_amount = null;
    target.out_date = null;
    target.text_contract_code = null;
    target.file_id = null;

    // Cleared last, so that the check above catches every later call.
    this.target = null;
  }
}
