/*
 * Shows the signed-in clerk's profile (avatar, name, sex, mobile, QQ, WeChat, email, city,
 * address) and lets each field be edited and saved back to the server. initData loads the profile
 * for the uid kept in shared preferences, caching the raw values in string fields and showing them
 * in the bound text views. A tap on a row opens a centered popup and sets flag; confirming calls
 * POST_SUBNIT, which copies the trimmed input into the field that flag names, posts every cached
 * field in one request and reloads through initData on success. Sex uses its own popup and
 * POST_SEX_SUBNIT, and city uses a GetAddr picker whose callback supplies the territory id
 * directly.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_clerk.city.GetAddr;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Setting_Data;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

/**
 * 店员设置界面
 */

public class ClerkSetActivity extends BaseActivity {

    private Toolbar toolbar;

    @BindView(R.id.img_title)
    CircleImageView img_title;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_sex)
    TextView text_sex;
    @BindView(R.id.text_moble)
    TextView text_moble;
    @BindView(R.id.text_qq)
    TextView text_qq;
    @BindView(R.id.text_wx)
    TextView text_wx;
    @BindView(R.id.text_email)
    TextView text_email;
    @BindView(R.id.text_city)
    TextView text_city;
    @BindView(R.id.text_address)
    TextView text_address;
    /**
     * Root layout of the screen, passed to every popup as the parent view for showAtLocation.
     */
    @BindView(R.id.activity_clerk_set)
    AutoLinearLayout activity_setting;
    /**
     * Reassigned by whichever popup is built first time; it is only read during that build, so
     * sharing it across popups does not matter afterwards.
     */
    View contentView;
    /**
     * Each popup is created on first use and reused on later taps; popupWindow1 is the sex picker.
     */
    private PopupWindow popupWindow_phone, popupWindow_QQ, popupWindow_E, popupWindow1;
    /**
     * Title views of the name/WeChat/address popup, the phone popup and the email popup; each is
     * null until its popup has been built once.
     */
    private TextView text_titleName_n, text_titleName, text_titleName_e;
    /**
     * Always points at the input box of the text popup shown most recently, because POST_SUBNIT
     * reads from this single reference; it stays null until one of the text popups has been
     * opened.
     */
    private EditText edit_issueResume;
    /**
     * Local copy of the profile; every save posts all of these together, so each must hold the
     * latest value or the server receives the stale or empty one. sex holds the code "1" or "0",
     * defaulting to "1".
     */
    private String name = "", email = "", sex = "1", mobile = "", qq = "", wechat = "", territoryId = "", address = "";
    /**
     * Value POST_SUBNIT is about to store: the trimmed input text, or for city the territory id
     * set by the picker callback.
     */
    private String result = "";
    /**
     * Names which cached field the next POST_SUBNIT updates: name, mobile, qq, wx, email, city or
     * address; sex is set here but never read.
     */
    private String flag = "";
    /**
     * Shared by the name, WeChat and address rows; OnClick changes only its title.
     */
    private PopupWindow popupWindow;


    @Override
    protected int getLayoutIds() {
        return R.layout.activity_clerk_set;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar's back arrow just closes the screen; nothing unsaved is kept.
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("店员设置");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the profile once on creation; later refreshes come from the save callbacks.
        initData();
    }

    /**
     * 初始化数据
     */

    private void initData() {
        // The uid defaults to "" when nothing is stored, and is sent as the id parameter.
        String uid = (String) SharePreferencesUtils.get(this, "uid", "");
        // The response is parsed into Setting_Data; on a network or parse error only a toast is
        // shown and the current values stay.
        OkHttpUtils.post().url("https://soms.example:8443/soms/api/ji/showUserMessage").addParams("id", uid).build().execute(new GenericsCallback<Setting_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ClerkSetActivity.this, "服务器异常");
            }

            @Override
            public void onResponse(Setting_Data response, int id) {
                // Only status "0" is handled; any other status leaves the screen unchanged without
                // a message.
                if (response.getStatus().equals("0")) {
                    Setting_Data.DataBean data = response.getData();
                    // Null checks keep the previous cached value (initially "") so later posts
                    // never carry null, while the labels below show whatever came back.
                    if (data.getName() != null) name = data.getName();
                    if (data.getMobile() != null) mobile = data.getMobile();
                    if (data.getQq() != null) qq = data.getQq();
                    if (data.getWechat() != null) wechat = data.getWechat();
                    if (data.getEmail() != null) email = data.getEmail();
                    if (data.getAddress() != null) address = data.getAddress();
                    Glide.with(ClerkSetActivity.this).load(data.getUrl()).into(img_title);
                    text_name.setText("" + data.getName());
                    // The local sex shadows the field: the field receives the raw code for
                    // posting, and the local copy becomes the label, "1" to 男 and "0" to 女; any
                    // other code is shown as received.
                    String sex = data.getSex();
                    if (data.getSex() != null) ClerkSetActivity.this.sex = data.getSex();
                    if ("1".equals(data.getSex())) {
                        sex = "男";
                    }
                    if ("0".equals(data.getSex())) {
                        sex = "女";
                    }
                    text_sex.setText("" + sex);
                    text_moble.setText("" + data.getMobile());
                    text_qq.setText("" + data.getQq());
                    text_wx.setText("" + data.getWechat());
                    text_email.setText("" + data.getEmail());
                    // Only the city name is shown; territoryId is not filled from this response,
                    // so it keeps the value the city picker last gave, initially "".
                    text_city.setText("" + data.getCityName());
                    text_address.setText("" + data.getAddress());
                }
            }
        });
    }


    /**
     * Each branch shows the popup before setting its title, because the title view exists only
     * after the popup has been built; on the very first tap on name, showWindow inflates the
     * layout and assigns text_titleName, then the title is set.
     */
    @OnClick({R.id.text_name, R.id.text_sex, R.id.text_moble, R.id.text_qq, R.id.text_wx, R.id.text_email, R.id.text_city, R.id.text_address})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_name:
                showWindow(activity_setting);
                text_titleName.setText("输入名字");
                flag = "name";
                break;
            // Sex does not go through POST_SUBNIT; its confirm button calls POST_SEX_SUBNIT.
            case R.id.text_sex:
                showWindow_sex(activity_setting);
                flag = "sex";
                break;
            // Phone and QQ popups keep the title from their layouts, so none is set here.
            case R.id.text_moble:
                showWindow_phone(activity_setting);
                flag = "mobile";
                break;
            case R.id.text_qq:
                showWindow_qq(activity_setting);
                flag = "qq";
                break;
            case R.id.text_wx:
                showWindow(activity_setting);
                text_titleName.setText("输入微信号");
                flag = "wx";
                break;
            case R.id.text_email:
                showWindow_emails(activity_setting);
                text_titleName_e.setText("输入邮箱");
                flag = "email";
                break;
            // A new GetAddr is made per tap; its callback gives an int id, e.g. 110 becomes
            // territoryId and result "110", and flag "city" makes POST_SUBNIT use that id instead
            // of reading an input box, saving right away.
            case R.id.text_city:
                GetAddr getAddr = new GetAddr();
                getAddr.getaddress(ClerkSetActivity.this, text_city);
                getAddr.setGetId(new GetAddr.GetId() {
                    @Override
                    public void id(int id) {
                        territoryId = String.valueOf(id);
                        result = territoryId;
                        flag = "city";
                        POST_SUBNIT();
                    }
                });
                break;
            case R.id.text_address:
                showWindow(activity_setting);
                text_titleName.setText("输入详细地址");
                flag = "address";
                break;
        }
    }

    /**
     * 显示Window   名字、微信号、详细地址
     */
    private void showWindow(View parent) {
        // Built only once; later calls skip straight to re-showing the same window with its
        // existing listeners.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_set, null);
            contentView.measure(0, 0);
            // The focusable flag lets the EditText inside receive the keyboard.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int w = getWindowManager().getDefaultDisplay().getWidth();
            // Width is the screen width in pixels minus 80, e.g. 1080 gives 1000, leaving a margin
            // on each side.
            popupWindow.setWidth(w - 80);

            text_titleName = (TextView) contentView.findViewById(R.id.text_titleName);
            final TextView text_qx = (TextView) contentView.findViewById(R.id.text_qx);
            final TextView text_qd = (TextView) contentView.findViewById(R.id.text_qd);
            text_qx.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qd.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears the box so the next row using this shared popup starts empty.
                    popupWindow.dismiss();
                    edit_issueResume.setText("");
                }
            });
            text_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // POST_SUBNIT must run before the box is cleared, since it reads the text; the
                    // window is only dismissed once the server accepts the save.
                    POST_SUBNIT();
                    edit_issueResume.setText("");
                }
            });
        }
        // 输入框指向当前弹窗
        edit_issueResume = (EditText) popupWindow.getContentView().findViewById(R.id.edit_issueResume);
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow.setFocusable(true);
        //设置点击窗口外部消失
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because older PopupWindow versions need one for outside
        // touches and the back key to dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
        // Re-registered on every show; restoring alpha to 1 on dismiss undoes the dimming applied
        // just above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                darkenBackground(1f);

            }
        });
    }

    /**
     * 显示Window  手机号码
     */
    private void showWindow_phone(View parent) {
        // Same lazy build as showWindow, using the phone layout.
        if (popupWindow_phone == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_phone, null);
            contentView.measure(0, 0);
            popupWindow_phone = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_phone.setWidth(w - 80);
            text_titleName_n = (TextView) contentView.findViewById(R.id.text_titleName);
            final TextView text_qx = (TextView) contentView.findViewById(R.id.text_qx);
            final TextView text_qd = (TextView) contentView.findViewById(R.id.text_qd);
            text_qx.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qd.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_phone.dismiss();
                    edit_issueResume.setText("");
                }
            });
            text_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm only posts; POST_SUBNIT clears the box, and it dismisses this popup
                    // itself when the number fails validation.
                    POST_SUBNIT();
                }
            });
        }
        // 输入框指向当前弹窗
        edit_issueResume = (EditText) popupWindow_phone.getContentView().findViewById(R.id.edit_issueResume);
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow_phone.setFocusable(true);
        //设置点击窗口外部消失
        popupWindow_phone.setOutsideTouchable(true);
        popupWindow_phone.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_phone.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
        popupWindow_phone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                darkenBackground(1f);

            }
        });
    }

    /**
     * 显示Window  QQ
     */
    private void showWindow_qq(View parent) {
        // Same lazy build as showWindow, using the QQ layout; its title comes from the layout.
        if (popupWindow_QQ == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_qq, null);
            contentView.measure(0, 0);
            popupWindow_QQ = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_QQ.setWidth(w - 80);
            final TextView text_qx = (TextView) contentView.findViewById(R.id.text_qx);
            final TextView text_qd = (TextView) contentView.findViewById(R.id.text_qd);
            text_qx.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qd.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_QQ.dismiss();
                    edit_issueResume.setText("");
                }
            });
            text_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window closes only after a successful save.
                    POST_SUBNIT();
                }
            });
        }
        // 输入框指向当前弹窗
        edit_issueResume = (EditText) popupWindow_QQ.getContentView().findViewById(R.id.edit_issueResume);
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow_QQ.setFocusable(true);
        //设置点击窗口外部消失
        popupWindow_QQ.setOutsideTouchable(true);
        popupWindow_QQ.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_QQ.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
        popupWindow_QQ.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                darkenBackground(1f);

            }
        });
    }

    /**
     * 显示Window  邮箱
     */
    private void showWindow_emails(View parent) {
        // Same lazy build as showWindow, using the email layout; OnClick sets the title through
        // text_titleName_e after this runs.
        if (popupWindow_E == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_emails, null);
            contentView.measure(0, 0);
            popupWindow_E = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_E.setWidth(w - 80);
            text_titleName_e = (TextView) contentView.findViewById(R.id.text_titleName);
            final TextView text_qx = (TextView) contentView.findViewById(R.id.text_qx);
            final TextView text_qd = (TextView) contentView.findViewById(R.id.text_qd);
            text_qx.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qd.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_E.dismiss();
                    edit_issueResume.setText("");
                }
            });
            text_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    POST_SUBNIT();
                }
            });
        }
        // 输入框指向当前弹窗
        edit_issueResume = (EditText) popupWindow_E.getContentView().findViewById(R.id.edit_issueResume);
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow_E.setFocusable(true);
        //设置点击窗口外部消失
        popupWindow_E.setOutsideTouchable(true);
        popupWindow_E.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_E.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
        popupWindow_E.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                darkenBackground(1f);

            }
        });
    }

    /**
     * 显示Window   性别
     */
    private void showWindow_sex(View parent) {
        // Sex picker: two option rows where drawable1 marks the chosen one and drawable2 the
        // other, and a tap only updates the sex field.
        if (popupWindow1 == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_set_sex, null);
            contentView.measure(0, 0);
            popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow1.setWidth(w - 80);
            final TextView text_sex = (TextView) contentView.findViewById(R.id.text_sex);
            final TextView text_sex_ = (TextView) contentView.findViewById(R.id.text_sex_);
            final Drawable drawable1 = getResources().getDrawable(R.drawable.xuanz_);
            final Drawable drawable2 = getResources().getDrawable(R.drawable.xuanz);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // Both icons get drawable1's bounds so switching options keeps the same icon size;
            // setCompoundDrawables needs bounds set beforehand.
            drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            final TextView text_qx = (TextView) contentView.findViewById(R.id.text_qx);
            final TextView text_qd = (TextView) contentView.findViewById(R.id.text_qd);
            text_qx.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            text_qd.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
            //给男性添加选项
            text_sex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text_sex.setCompoundDrawables(drawable1, null, null, null);
                    text_sex_.setCompoundDrawables(drawable2, null, null, null);
                    // Code "1" is the value shown as 男 by initData.
                    sex = "1";
                }
            });
            //给女性添加选项
            text_sex_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text_sex_.setCompoundDrawables(drawable1, null, null, null);
                    text_sex.setCompoundDrawables(drawable2, null, null, null);
                    // Code "0" is the value shown as 女 by initData.
                    sex = "0";
                }
            });
            text_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the window; a tapped choice stays in sex and is sent by
                    // any later save.
                    popupWindow1.dismiss();
                }
            });
            text_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the currently selected code together with all other cached fields.
                    POST_SEX_SUBNIT();
                }
            });
        }
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow1.setFocusable(true);
        //设置点击窗口外部消失
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                darkenBackground(1f);

            }
        });
    }

    /**
     * 性别 Post 提交数据
     */
    private void POST_SEX_SUBNIT() {

        // Posts the full cached profile without any empty or mobile check.
        final String uid = (String) SharePreferencesUtils.get(this, "uid", "");
        OkHttpUtils.post()
                .url("https://soms.example:8443/soms/api/ji/setUserMessage")
                .addParams("id", uid)
                .addParams("name", name)
                .addParams("sex", sex)
                .addParams("mobile", mobile)
                .addParams("qq", qq)
                .addParams("wechat", wechat)
                .addParams("email", email)
                .addParams("territoryId", territoryId)
                .addParams("address", address)
                .build()
                .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ClerkSetActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(PostSuccess_Data response, int id) {

                        // Only status "0" closes the picker and reloads; otherwise it stays open
                        // with no message.
                        if (response.getStatus().equals("0")) {
                            // Dismissing fires the dismiss listener, which restores the background
                            // brightness.
                            popupWindow1.dismiss();
                            initData();
                        }
                    }
                });
    }

    /**
     * post 提交数据
     */
    private void POST_SUBNIT() {
        // Shared save path for every text field and for city; it relies on flag and result having
        // been set by OnClick or the city callback.
        final String uid = (String) SharePreferencesUtils.get(this, "uid", "");
        // For city the result already holds the territory id, so the input box, which may belong
        // to an earlier popup, is ignored; otherwise the text is trimmed, e.g. "  abc " becomes
        // "abc".
        if (edit_issueResume != null && !flag.equals("city")) {
            result = edit_issueResume.getText().toString().trim();
        }
        // An empty result is rejected with a toast; nothing is cached or posted and the popup
        // stays open.
        if ("".equals(result)) {
            ToastUtils.showToast(this, "数据不能为空");
        } else {
            // Copies the result into the field named by flag; "wx" maps to wechat.
            if (flag.equals("name")) {
                name = result;
            } else if (flag.equals("qq")) {
                qq = result;
            } else if (flag.equals("wx")) {
                wechat = result;
            } else if (flag.equals("mobile")) {
                mobile = result;
            } else if (flag.equals("email")) {
                email = result;
            } else if (flag.equals("city")) {
                territoryId = result;
            } else if (flag.equals("address")) {
                address = result;
            }
            // Cleared after copying so reopening the popup starts empty.
            if (edit_issueResume != null) {
                edit_issueResume.setText("");
            }
            // The check is on the cached mobile whatever field is being edited, and an empty
            // mobile passes; if it fails Utilities.isMobileNO, nothing is posted, even though the
            // edited field was already changed above.
            if (!Utilities.isMobileNO(mobile)&&!"".equals(mobile)) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                // Resetting mobile to "" lets the next save pass this check, sending an empty
                // mobile.
                mobile = "";
                if (popupWindow_phone!=null){
                    popupWindow_phone.dismiss();
                }
            } else {
                // All cached fields go in one request, so the server receives the whole profile on
                // every edit.
                OkHttpUtils.post()
                        .url("https://soms.example:8443/soms/api/ji/setUserMessage")
                        .addParams("id", uid)
                        .addParams("name", name)
                        .addParams("sex", sex)
                        .addParams("mobile", mobile)
                        .addParams("qq", qq)
                        .addParams("wechat", wechat)
                        .addParams("email", email)
                        .addParams("territoryId", territoryId)
                        .addParams("address", address)
                        .build()
                        .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast(ClerkSetActivity.this, "服务器异常");
                            }

                            @Override
                            public void onResponse(PostSuccess_Data response, int id) {

                                // On status "0", every text popup that has been built is
                                // dismissed, then the profile is reloaded so the labels show the
                                // server's values; any other status leaves everything open.
                                if (response.getStatus().equals("0")) {
                                    if (popupWindow !=null){
                                        popupWindow.dismiss();
                                    }
                                    if (popupWindow_phone!=null){
                                        popupWindow_phone.dismiss();
                                    }
                                    if (popupWindow_E!=null){
                                        popupWindow_E.dismiss();
                                    }
                                    if (popupWindow_QQ!=null){
                                        popupWindow_QQ.dismiss();
                                    }

                                    initData();
                                }
                            }
                        });

            }

        }

    }

    /**
     * 设置背景
     */
    private void darkenBackground(Float bgcolor) {
        // Applies the given alpha to the whole activity window: 0.3 while a popup shows, 1 on
        // dismiss; the dim-behind flag is added on every call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
