/*
 * Lets a signed-in user pick a feedback category from a bottom popup and send it to the server
 * with typed text. Tapping the type row builds the popup once and dims the window. Each popup row
 * stores a numeric category in ID and its label in text_type. The send button reads ID, the stored
 * uid and the trimmed text, and posts them only when a category was chosen and the text is
 * non-empty. A reply status of "0" closes the screen, and closing the popup restores the window to
 * full opacity.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.model.contst.PostSuccess_Data_;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity_ {
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.activity_feed_back)
    AutoLinearLayout activity_feed_back;
    /**
     * Inflated popup layout, kept so the row listeners attached on the first showWindow call stay
     * in place for later openings.
     */
    View contentView;

    /**
     * Created lazily on the first showWindow call and reused afterwards, so the selection markers
     * keep their last state between openings.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.text_type)
    TextView text_type;
    /**
     * Category code sent as the id parameter. The field default 0 means nothing has been picked
     * yet, which blocks submission; the three popup rows set it to 65, 66 or 67.
     */
    int ID;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * ButterKnife routes clicks from these three views here: back closes the screen, the type row
     * opens the popup, and the send view submits.
     */
    @OnClick({R.id.text_back, R.id.rl_type, R.id.text_gos})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_back:
                finish();
                break;
            case R.id.rl_type:
                showWindow(activity_feed_back);
                break;
            case R.id.text_gos:
                POST_Submit();
                break;
        }
    }

    /**
     * 提交意见
     */
    private void POST_Submit() {
        // Read before validation; falls back to an empty string when no uid has been stored.
        String uid = (String) SharePreferencesUtils.get(FeedBackActivity.this, "uid", "");
        // The category is checked before the text, so the type prompt ("please choose a type")
        // wins when both are missing.
        if (ID == 0) {
            ToastUtils.showToast(FeedBackActivity.this, "请选择类型");
        } else {
            String content = edit_content.getText().toString().trim();
            // Because of the trim above, input made only of whitespace is rejected like empty
            // input.
            if (content == null || content.equals("")) {
                ToastUtils.showToast(FeedBackActivity.this, "请输入意见内容");
            } else {
                OkHttpUtils
                        .post()
                        .url("http://api.example:8088/soms/api/jw/insertSelective")
                        .addParams("uid", uid)
                        .addParams("id", String.valueOf(ID))
                        .addParams("content", content)
                        .build()
                        .execute(new GenericsCallback<PostSuccess_Data_>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast(FeedBackActivity.this, "服务器异常");
                            }

                            @Override
                            public void onResponse(PostSuccess_Data_ response, int id) {
                                // Only status "0" is acted on, with a success toast and finish();
                                // any other status leaves the screen open with no message.
                                if (response.getStatus().equals("0")) {
                                    ToastUtils.showToast(FeedBackActivity.this, "提交成功");
                                    finish();
                                }
                            }
                        });
            }
        }
    }


    private void showWindow(View parent) {

        // The popup and its row listeners are built only once; later calls go straight to dimming
        // and showing it.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            contentView = layoutInflater.inflate(R.layout.layout_pop_fedback, null);
            // measure(0, 0) passes UNSPECIFIED specs, so the content gets a measured size before
            // the popup is created around it.
            contentView.measure(0, 0);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // These act as radio-style markers: each row click gives its own marker the xuanz_
            // background and the other two xuanz, so exactly one appears selected.
            ImageView img_yj = ((ImageView) contentView.findViewById(R.id.img_yj));
            ImageView img_jy = ((ImageView) contentView.findViewById(R.id.img_jy));
            ImageView img_ts = ((ImageView) contentView.findViewById(R.id.img_ts));
            contentView.findViewById(R.id.rl_yj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_yj.setBackgroundResource(R.drawable.xuanz_);
                    img_jy.setBackgroundResource(R.drawable.xuanz);
                    img_ts.setBackgroundResource(R.drawable.xuanz);
                    text_type.setText("意见");
                    // The code sent as id. The label set on text_type just above is what the user
                    // sees as the current choice.
                    ID = 65;
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.rl_jy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_yj.setBackgroundResource(R.drawable.xuanz);
                    img_jy.setBackgroundResource(R.drawable.xuanz_);
                    img_ts.setBackgroundResource(R.drawable.xuanz);
                    text_type.setText("建议");
                    ID = 66;
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.rl_ts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_yj.setBackgroundResource(R.drawable.xuanz);
                    img_jy.setBackgroundResource(R.drawable.xuanz);
                    img_ts.setBackgroundResource(R.drawable.xuanz_);
                    text_type.setText("投诉");
                    ID = 67;
                    popupWindow.dismiss();
                }
            });
        }
        // Dim before showing: with alpha 0.3 the activity behind the popup is drawn at 30%
        // opacity.
        darkenBackground(0.3F);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is set together with outside-touchable so that touching outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 在底部显示
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Registered again on every show. However the popup closes (row click, outside touch or
        // back), alpha returns to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变化
                darkenBackground(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgcolor 透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call
        // and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
