/*
 * Shows the details of one invoice and is fed by the same detail endpoint as BillDetailsActivity.
 * Here the fields filled are the out status, buyer, out amount and out date, and they are filled
 * only when the "type" extra is "1". loadData posts the "ID" and "type" extras as invoiceId and
 * invoiceType. The reply is parsed into BillDetils_Data_, and its invoice fields are copied into
 * the views bound by the @BindView fields. A non-empty image URL is loaded into file_id with
 * Glide, and a tap on it opens ImgDetialsActivity. The views come from activity_bill_details_, the
 * layout named by getLayout.
 */
package com.jalsalin.lenovo.g_manager.order.bill;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.BillDetils_Data_;
import com.jalsalin.lenovo.g_manager.order.ImgDetialsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class BillDetailsActivity_ extends BaseActivity_ {
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.tax_rate)
    TextView tax_rate;
    /**
     * Shows the out status code converted to text by MyUtils.getInvoice_status, the same converter
     * the other detail screen uses for its invoice status.
     */
    @BindView(R.id.out_status)
    TextView out_status;
    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.account_bank)
    TextView account_bank;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.text_model)
    TextView text_model;
    @BindView(R.id.text_unit)
    TextView text_unit;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_amount)
    TextView text_amount;
    @BindView(R.id.tax_amount)
    TextView tax_amount;
    @BindView(R.id.tax_price_amount)
    TextView tax_price_amount;
    /**
     * The buyer side of the invoice, filled where the other detail screen shows the sales party.
     */
    @BindView(R.id.buy_party)
    TextView buy_party;
    @BindView(R.id.taxpayer_id_no)
    TextView taxpayer_id_no;
    @BindView(R.id.out_amount)
    TextView out_amount;
    @BindView(R.id.out_date)
    TextView out_date;
    @BindView(R.id.text_contract_code)
    TextView text_contract_code;
    /**
     * Holds the invoice image; it becomes visible only when the reply has a non-empty image URL.
     */
    @BindView(R.id.file_id)
    ImageView file_id;

    @Override
    protected int getLayout() {
        // This layout has to contain every id bound above, because
        // BillDetailsActivity__ViewBinding requires each of them.
        return R.layout.activity_bill_details_;
    }

    @Override
    protected void initView() {
        // Only the action bar is set up here; the invoice fields wait for the request started in
        // loadData.
        initActionBar(R.id.my_actionbar);

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("ID");
        // type is final because the callback compares it after loadData has already returned.
        final String type = intent.getStringExtra("type");
        // The POST runs asynchronously, so the fields are filled only when a callback arrives.
        OkHttpUtils
                .post()
                .url("https://www.invoices.example:8443/soms/api/getInvoiceDetail")
                .addParams("invoiceId", id)
                .addParams("invoiceType", type)
                .build()
                .execute(new GenericsCallback<BillDetils_Data_>(new JsonGenericsSerializator()) {
                    // Failures only raise a toast; the fields stay as the layout draws them.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 请求失败
                        ToastUtils.showToast(BillDetailsActivity_.this, "系统异常");
                    }

                    @Override
                    public void onResponse(final BillDetils_Data_ response, int id) {
                        // The response is used only when status is "0"; any other value is dropped
                        // without a message.
                        if (response.getStatus().equals("0")) {
                            BillDetils_Data_.DataBean.InvoiceBean data = response.getData().getInvoice();
                            // If the invoice object is missing, the screen is left unfilled.
                            if (data != null) {
                                // The fields are filled only for type "1". The same type value was
                                // sent to the server as invoiceType, and type "0" is filled by
                                // BillDetailsActivity instead.
                                if (type.equals("1")) {
                                    // Each value is prefixed with "" so that any type becomes a
                                    // String for setText; a null value appears as "null".
                                    text_contract_code.setText("" + data.getContractCode());
                                    text_date.setText("" + data.getInvoiceDate());
                                    text_code.setText("" + data.getCode());
                                    text_name.setText("" + data.getName());
                                    tax_rate.setText("" + data.getTaxRate());
                                    // Uses getOutStatus, not the invoice status, but converts it
                                    // with the same MyUtils method.
                                    out_status.setText(new MyUtils().getInvoice_status(data.getOutStatus()));
                                    text_location.setText("" + data.getAddress());
                                    text_phone.setText("" + data.getPhone());
                                    account_bank.setText("" + data.getAccountBank());
                                    account.setText("" + data.getAccount());
                                    text_no.setText("" + data.getNo());
                                    text_model.setText("" + data.getModel());
                                    text_unit.setText("" + data.getUnit());
                                    text_number.setText("" + data.getNumber());
                                    text_price.setText("" + data.getPrice());
                                    text_amount.setText("" + data.getAmount());
                                    tax_amount.setText("" + data.getTaxAmount());
                                    tax_price_amount.setText("" + data.getTaxPriceAmount());
                                    buy_party.setText("" + data.getBuyParty());
                                    taxpayer_id_no.setText("" + data.getTaxpayerIdNo());
                                    out_amount.setText("" + data.getOutAmount());
                                    out_date.setText("" + data.getOutDate());

                                    // With an empty URL, no image is loaded and no click listener
                                    // is attached.
                                    if (!response.getData().getImageUrl().equals("")) {
                                        file_id.setVisibility(View.VISIBLE);
                                        Glide.with(BillDetailsActivity_.this).load("" + response.getData().getImageUrl()).into(file_id);
                                        // Because response is final, the click handler can still
                                        // read the image URL when the user taps.
                                        file_id.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(BillDetailsActivity_.this, ImgDetialsActivity.class);
                                                // The URL is passed under the "imgurl" extra key for
                                                // the full-size image screen.
                                                intent.putExtra("imgurl", "" + response.getData().getImageUrl());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initActionBar(int actionbarID) {
        // actionBar belongs to BaseActivity_; it is configured only after super.initActionBar has
        // run with the same id.
        super.initActionBar(actionbarID);
        actionBar
                .isShowBottemLine(false)
                .setBarCenter("账单明细详情", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping back just finishes this activity.
                        finish();
                    }
                });
    }
}
