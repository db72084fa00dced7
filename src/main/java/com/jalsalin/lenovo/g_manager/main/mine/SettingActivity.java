/*
 * Shows the signed-in user's profile on a settings screen and lets each field be edited and sent
 * back to the server. loadData fetches the profile by the "uid" stored in shared preferences,
 * fills the text views and copies every non-null value into the String fields, which act as the
 * local copy of the whole profile. A tap on a row opens one of several lazily built popups and
 * sets flag. The popup's confirm button calls POST_SUBNIT, or POST_SEX_SUBNIT for sex, which
 * writes the entered value into the matching field, posts every field together, and on success
 * closes the popups and calls loadData again. All text popups share the edit_issueResume field, so
 * it must point at the popup currently shown.
 */
package com.jalsalin.lenovo.g_manager.main.mine;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.jalsalin.lenovo.g_clerk.city.GetAddr;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Setting_Data;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class SettingActivity extends BaseActivity_ {
    @BindView(R.id.activity_setting)
    AutoLinearLayout activity_setting;
    @BindView(R.id.img_title)
    CircleImageView img_title;//头像
    @BindView(R.id.text_name)
    TextView text_name;//姓名
    @BindView(R.id.text_sex)
    TextView text_sex;//性别
    @BindView(R.id.text_moble)
    TextView text_moble;//手机号
    @BindView(R.id.text_qq)
    TextView text_qq;//qq号
    @BindView(R.id.text_wx)
    TextView text_wx;//微信号
    @BindView(R.id.text_email)
    TextView text_email;//邮箱
    @BindView(R.id.text_city)
    TextView text_city;//省市区
    @BindView(R.id.text_address)
    TextView text_address;//详细地址

    private PopupWindow popupWindow;// 属性界面弹窗
    private PopupWindow popupWindow1;// 性别界面弹窗
    private PopupWindow popupWindow_phone;// 手机号码界面弹窗
    private PopupWindow popupWindow_QQ;// qq号界面弹窗
    private PopupWindow popupWindow_E;// 邮箱界面弹窗

    private EditText edit_issueResume;//输入框
    private TextView text_titleName;//标题名
    /**
     * text_titleName_e is the email popup's title view; OnClick sets its text only after
     * showWindow_emails has built that popup.
     */
    private TextView text_titleName_e,text_titleName_n;
    /**
     * Holds whichever popup layout was inflated last; each show method overwrites it when building
     * its popup, so it does not identify the visible popup.
     */
    View contentView;

    /**
     * Local copy of the profile, filled by loadData and sent whole by POST_SUBNIT and
     * POST_SEX_SUBNIT; empty strings are sent for anything the server never returned. sex defaults
     * to "1", the code loadData shows as 男.
     */
    private String name = "";
    private String email = "";
    private String sex = "1";
    private String mobile = "";
    private String qq = "";
    private String wechat = "";
    private String territoryId = "";
    private String address = "";
    /**
     * Value waiting to be saved: POST_SUBNIT reads it from the edit box, except for a city pick,
     * where the GetAddr callback puts the territory id here first.
     */
    private String result = "";

    //判断的标志
    private String flag ="";



    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // When no uid is stored, the lookup falls back to "" and that empty id is still posted.
        String uid = (String)SharePreferencesUtils.get(this,"uid","");
        OkHttpUtils
                .post()
                .url("https://www.server.example:8443/soms/api/ji/showUserMessage")
                .addParams("id",uid)
                .build()
                .execute(new GenericsCallback<Setting_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(SettingActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(Setting_Data response, int id) {
                        // Only status "0" updates the screen; any other status leaves views and
                        // fields unchanged and shows nothing.
                        if (response.getStatus().equals("0")){
                            Setting_Data.DataBean data = response.getData();
                            Glide.with(SettingActivity.this).load(data.getUrl()).into(img_title);
                            text_name.setText(""+data.getName());

                            // This local sex only holds the display text and shadows the field, so
                            // the field must be written through SettingActivity.this.
                            String sex  = data.getSex();
                            // Values are copied only when non-null, so a missing field keeps its
                            // earlier local value and is resent unchanged on the next update;
                            // territoryId is never taken from the response, only from a city pick.
                            if (data.getSex() != null) SettingActivity.this.sex = data.getSex();
                            if (data.getName() != null) name = data.getName();
                            if (data.getMobile() != null) mobile = data.getMobile();
                            if (data.getQq() != null) qq = data.getQq();
                            if (data.getWechat() != null) wechat = data.getWechat();
                            if (data.getEmail() != null) email = data.getEmail();
                            if (data.getAddress() != null) address = data.getAddress();
                            // Maps the code to display text, e.g. "1" becomes 男 and "0" becomes 女;
                            // any other value is shown as received.
                            if ("1".equals(data.getSex())){
                                sex = "男";
                            } if ("0".equals(data.getSex())){
                                sex = "女";
                            }
                            text_sex.setText(""+sex);
                            text_moble.setText(""+data.getMobile());
                            text_qq.setText(""+data.getQq());
                            text_wx.setText(""+data.getWechat());
                            text_email.setText(""+data.getEmail());
                            // The city row shows the name from the response, while the value sent
                            // back is territoryId.
                            text_city.setText(""+data.getCityName());
                            text_address.setText(""+data.getAddress());
                        }
                    }
                });

    }


    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        // Hides the bottom line, titles the bar 设置 and makes the left back icon close the screen.
        actionBar.isShowBottemLine(false)
                .setBarCenter("设置", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Each case opens its popup before touching the title view, because showWindow and
     * showWindow_emails create text_titleName and text_titleName_e on their first call; setting
     * the title first would dereference null on the first tap. flag is set here and read later,
     * when the confirm button runs.
     */
    @OnClick({R.id.text_name, R.id.text_sex, R.id.text_moble, R.id.text_qq, R.id.text_wx, R.id.text_email, R.id.text_city, R.id.text_address})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.text_name:
                // name, wx and address share one popup; only its title and flag tell them apart.
                showWindow(activity_setting);
                text_titleName.setText("输入名字");
                flag="name";
                break;
            case R.id.text_sex:
                showWindow_sex(activity_setting);
                flag="sex";
                break;
            case R.id.text_moble:
                showWindow_phone(activity_setting);
                flag="mobile";
                break;
            case R.id.text_qq:
                showWindow_qq(activity_setting);
                flag="qq";
                break;
            case R.id.text_wx:
                showWindow(activity_setting);
                text_titleName.setText("输入微信号");
                flag="wx";
                break;
            case R.id.text_email:
                showWindow_emails(activity_setting);
                text_titleName_e.setText("输入邮箱");
                flag="email";
                break;
            case R.id.text_city:
                // The city row has no popup of its own: GetAddr takes the text view, and its
                // callback delivers the chosen territory id. That id is stored in both territoryId
                // and result, with flag "city", before the submit runs directly.
                final GetAddr getAddr = new GetAddr();
                getAddr.getaddress(SettingActivity.this,text_city);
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
                flag="address";
                break;

        }
    }

    //属性输入弹窗
    private void showWindow(View parent) {

        // Builds the popup only once; later calls reuse it, its listeners and its views, which is
        // why the caller sets the title text each time.
        if (popupWindow == null) {
            // 设置layout在PopupWindow中显示的view
            contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_set, null);
            // measure(0, 0) asks the layout for its unconstrained size before it is shown.
            contentView.measure(0, 0);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);

            // The popup spans the display width less 80 pixels, e.g. 1000 px on a 1080 px wide
            // display.
            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow.setWidth(w - 80);

            edit_issueResume = (EditText) contentView.findViewById(R.id.edit_issueResume);
            text_titleName = (TextView) contentView.findViewById(R.id.text_titleName);

            // Cancel closes the popup and clears the input so the next field starts empty.
            contentView.findViewById(R.id.text_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    edit_issueResume.setText("");

                }
            });

            // Confirm submits; the popup stays open until the server reports success, when
            // POST_SUBNIT's callback dismisses it.
            contentView.findViewById(R.id.text_qd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    POST_SUBNIT();
                    edit_issueResume.setText("");
                }
            });
        }

        // 设置背景颜色变暗
        edit_issueResume = (EditText) popupWindow.getContentView().findViewById(R.id.edit_issueResume);
        // The lookup just before this repoints the shared edit_issueResume at this popup's box,
        // since another popup may have taken the field since this one was built; the activity
        // window is then faded to alpha 0.3 until dismissal.
        darkenBackground(0.3f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background, which together with
        // outside-touchable lets a tap outside close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                darkenBackground(1f);
            }
        });
    }
    //手机号码
    private void showWindow_phone(View parent) {

        // Phone popup built like showWindow with its own layout; its confirm button does not clear
        // the input itself, and POST_SUBNIT clears it on any non-empty submit.
        if (popupWindow_phone == null) {


            // 设置layout在PopupWindow中显示的view
            contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_phone, null);
            contentView.measure(0, 0);
            popupWindow_phone = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);

            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_phone.setWidth(w - 80);

            edit_issueResume = (EditText) contentView.findViewById(R.id.edit_issueResume);
            text_titleName_n = (TextView) contentView.findViewById(R.id.text_titleName);

            contentView.findViewById(R.id.text_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_phone.dismiss();
                    edit_issueResume.setText("");

                }
            });

            contentView.findViewById(R.id.text_qd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    POST_SUBNIT();
                }
            });
        }

        // 设置背景颜色变暗
        edit_issueResume = (EditText) popupWindow_phone.getContentView().findViewById(R.id.edit_issueResume);
        darkenBackground(0.3f);
        popupWindow_phone.setFocusable(true);
        popupWindow_phone.setOutsideTouchable(true);
        popupWindow_phone.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_phone.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popupWindow_phone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                darkenBackground(1f);
            }
        });
    }
    //QQ号
    private void showWindow_qq(View parent) {

        // QQ popup, built once like the others; OnClick gives it no title text.
        if (popupWindow_QQ == null) {


            // 设置layout在PopupWindow中显示的view
            contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_qq, null);
            contentView.measure(0, 0);
            popupWindow_QQ = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);

            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_QQ.setWidth(w - 80);

            edit_issueResume = (EditText) contentView.findViewById(R.id.edit_issueResume);

            contentView.findViewById(R.id.text_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_QQ.dismiss();
                    edit_issueResume.setText("");

                }
            });

            contentView.findViewById(R.id.text_qd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    POST_SUBNIT();

                }
            });
        }

        // 设置背景颜色变暗
        edit_issueResume = (EditText) popupWindow_QQ.getContentView().findViewById(R.id.edit_issueResume);
        darkenBackground(0.3f);
        popupWindow_QQ.setFocusable(true);
        popupWindow_QQ.setOutsideTouchable(true);
        popupWindow_QQ.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_QQ.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popupWindow_QQ.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                darkenBackground(1f);
            }
        });
    }

    //邮箱
    private void showWindow_emails(View parent) {

        // Email popup; OnClick sets its title through text_titleName_e after this method has built
        // it.
        if (popupWindow_E == null) {


            // 设置layout在PopupWindow中显示的view
            contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_emails, null);
            contentView.measure(0, 0);
            popupWindow_E = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);

            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow_E.setWidth(w - 80);

            edit_issueResume = (EditText) contentView.findViewById(R.id.edit_issueResume);
            text_titleName_e = (TextView) contentView.findViewById(R.id.text_titleName);

            contentView.findViewById(R.id.text_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow_E.dismiss();
                    edit_issueResume.setText("");

                }
            });

            contentView.findViewById(R.id.text_qd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    POST_SUBNIT();
                }
            });
        }

        // 设置背景颜色变暗
        edit_issueResume = (EditText) popupWindow_E.getContentView().findViewById(R.id.edit_issueResume);
        darkenBackground(0.3f);
        popupWindow_E.setFocusable(true);
        popupWindow_E.setOutsideTouchable(true);
        popupWindow_E.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_E.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popupWindow_E.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                darkenBackground(1f);
            }
        });
    }


    //性别弹窗
    private void showWindow_sex(View parent) {
        // The sex popup has no text box; its two option views set the sex field directly, and
        // confirm sends it through POST_SEX_SUBNIT.
        if (popupWindow1 == null) {
            contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_set_sex, null);
            contentView.measure(0, 0);
            popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            int w = getWindowManager().getDefaultDisplay().getWidth();
            popupWindow1.setWidth(w - 80);


            // These locals shadow the activity's text_sex row view and refer to the popup's two
            // option rows.
            final TextView text_sex = (TextView) contentView.findViewById(R.id.text_sex);//男
            final TextView text_sex_ = (TextView) contentView.findViewById(R.id.text_sex_);//女
            final Drawable drawable1 = getResources().getDrawable(R.drawable.xuanz_);
            final Drawable drawable2 = getResources().getDrawable(R.drawable.xuanz);

            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // Both icons get drawable1's size so the selected and unselected marks line up.
            drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

            text_sex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Selecting an option gives it drawable1 and the other option drawable2, and
                    // writes the code to sex at once. A choice made before cancel therefore stays
                    // in sex and goes out with the next update of any field, unless loadData
                    // replaces it first.
                    text_sex.setCompoundDrawables(drawable1, null, null, null); // 设置左图标
                    text_sex_.setCompoundDrawables(drawable2, null, null, null); // 设置左图标
                    sex = "1";
                }
            });

            text_sex_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    text_sex_.setCompoundDrawables(drawable1, null, null, null); // 设置左图标
                    text_sex.setCompoundDrawables(drawable2, null, null, null); // 设置左图标

                    sex = "0";


                }
            });

            // Cancel only closes the popup; sex is not reset.
            contentView.findViewById(R.id.text_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow1.dismiss();

                }
            });

            contentView.findViewById(R.id.text_qd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    POST_SEX_SUBNIT();
                }
            });
        }
        // 设置背景颜色变暗
        darkenBackground(0.3f);
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                darkenBackground(1f);
            }
        });
    }

    //提交男女的性别
    private void POST_SEX_SUBNIT() {

        // Sends the full profile with the current sex; unlike POST_SUBNIT it does no empty check
        // or mobile check.
        String uid = (String) SharePreferencesUtils.get(this, "uid", "");
        OkHttpUtils
                .post()
                .url("https://www.server.example:8443/soms/api/ji/setUserMessage")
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
                        ToastUtils.showToast(SettingActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(PostSuccess_Data response, int id) {
                        // On status "0" the sex popup is closed and the profile reloaded so the
                        // row shows the new text; on any other outcome the popup stays open.
                        if (response.getStatus().equals("0")) {
                            popupWindow1.dismiss();
                            loadData();
                        }
                    }
                });

    }

    private void POST_SUBNIT() {
        String uid = (String)SharePreferencesUtils.get(this,"uid","");
        // For a city pick the GetAddr callback has already set result, so the edit box is not
        // read. Otherwise result is the trimmed box text, e.g. " 12345 " becomes "12345".
        if (edit_issueResume!=null && !flag.equals("city")){
            result = edit_issueResume.getText().toString().trim();
        }

        // A value that is empty after trimming sends nothing and leaves the popup open.
        if("".equals(result)){
            ToastUtils.showToast(this,"数据不能为空");
        }else {
            // flag picks the field; "sex" matches no branch here, since sex has its own submit
            // path.
            if (flag.equals("name")){
                name = result;
            }else if(flag.equals("qq")){
                qq = result;
            }else if(flag.equals("wx")){
                wechat = result;
            }else if(flag.equals("mobile")){
                mobile = result;
            }else if(flag.equals("email")){
                email = result;
            }else if(flag.equals("city")) {
                territoryId = result;
            }else if(flag.equals("address")){
                address = result;
            }

            // The box is cleared once the value has been copied into its field.
            if(edit_issueResume!=null){
                edit_issueResume.setText("");

            }


            // Runs for every submit, not only a mobile edit: a non-empty mobile that
            // Utilities.isMobileNO rejects is reset to "", the phone popup is closed and nothing
            // is sent. An empty mobile passes and is sent as "".
            if (!Utilities.isMobileNO(mobile) && !"".equals(mobile)) {

                ToastUtils.showToast(this, "请输入正确的手机号");
                mobile = "";
                if(popupWindow_phone!=null){
                    popupWindow_phone.dismiss();
                }


            }else {


                // The whole profile is posted, so fields not being edited are resent with their
                // loaded values.
                OkHttpUtils
                        .post()
                        .url("https://www.server.example:8443/soms/api/ji/setUserMessage")
                        .addParams("id",uid)
                        .addParams("name",name)
                        .addParams("sex",sex)
                        .addParams("mobile",mobile)
                        .addParams("qq",qq)
                        .addParams("wechat",wechat)
                        .addParams("email",email)
                        .addParams("territoryId",territoryId)
                        .addParams("address",address)
                        .build()
                        .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast(SettingActivity.this, "服务器异常");
                            }

                            @Override
                            public void onResponse(PostSuccess_Data response, int id) {
                                // Every text popup that has been built is closed, since the code
                                // does not track which one is open; loadData then redraws the rows
                                // from the server.
                                if (response.getStatus().equals("0")) {
                                    if(popupWindow!=null){
                                        popupWindow.dismiss();
                                    }

                                    if(popupWindow_phone!=null){
                                        popupWindow_phone.dismiss();
                                    }

                                    if(popupWindow_E!=null){
                                        popupWindow_E.dismiss();
                                    }

                                    if(popupWindow_QQ!=null){
                                        popupWindow_QQ.dismiss();
                                    }
                                    loadData();
                                }
                            }
                        });
            }


        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgcolor 透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole activity window: 0.3 while a popup is open and 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        // FLAG_DIM_BEHIND is added on every call, including the call that restores alpha 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


}
