/*
 * Edits a per-user status made of an all-time flag, seven day flags and a remark, which is loaded
 * from and saved to a server. afterCreate reads the stored uid, and then initData fetches the
 * current status and copies it into both the eight CheckBoxes and the parallel Flag fields. Clicks
 * on the boxes update those fields and keep the all box consistent with the seven day boxes. The
 * submit view sends the fields, not the CheckBox states, back as "0"/"1" parameters. Both requests
 * send UID, so it must be loaded before initData runs.
 */
package com.jalsalin.lenovo.activity.g_;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.model.SetStatusPost_Data;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.SetStatusGet_Data;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SetStatusActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.cb_Week01)
    CheckBox cb_Week01;
    @BindView(R.id.cb_Week02)
    CheckBox cb_Week02;
    @BindView(R.id.cb_Week03)
    CheckBox cb_Week03;
    @BindView(R.id.cb_Week04)
    CheckBox cb_Week04;
    @BindView(R.id.cb_Week05)
    CheckBox cb_Week05;
    @BindView(R.id.cb_Week06)
    CheckBox cb_Week06;
    @BindView(R.id.cb_Week07)
    CheckBox cb_Week07;


    @BindView(R.id.edit_issueDetailed)
    EditText edit_issueDetailed;


    private String UID;


    /**
     * These fields shadow the checkboxes: Flagall mirrors cb_all and Flag1 to Flag7 mirror
     * cb_Week01 to cb_Week07. The submit request is built from these fields, so every path that
     * changes a box must also update its flag. They only ever hold true or false, never null,
     * because every assignment is a literal, another flag or a ToBoolean result.
     */
    Boolean Flagall=false;
    Boolean Flag1=false;
    Boolean Flag2=false;
    Boolean Flag3=false;
    Boolean Flag4=false;
    Boolean Flag5=false;
    Boolean Flag6=false;
    Boolean Flag7=false;

    @Override
    protected int getLayoutIds() {
        return  R.layout.activity_set_status;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.task_set_status);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Falls back to an empty string when no uid is stored, so both requests still send a
        // userId parameter, just an empty one.
        UID = (String) SharePreferencesUtils.get(this, "uid", "");

        initData();
    }

    /**
     * Loads the saved status for UID and fills the screen with it. Nothing on screen changes if
     * the request fails, the status is not "0", or data is null.
     */
    private void initData() {

        OkHttpUtils
                .post()
                .url("http://www.server.example:8088/soms/api/getEngineerStatus")
                .addParams("userId",UID)
                .build()
                .execute(new GenericsCallback<SetStatusGet_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SetStatusGet_Data response, int id) {

                        if (response.getStatus().equals("0")){
                            SetStatusGet_Data.DataBean data = response.getData();

                            if (data!=null){

                                // Each flag and its box are set together because setChecked does
                                // not raise the click that OnClick listens for. The getter value
                                // is turned into text first, so 1 becomes "1" and maps to true. A
                                // null reference becomes "null" and, like any value other than
                                // "1", maps to false.
                                Flagall = ToBoolean(data.getIsAllTime()+"");
                                cb_all.setChecked(Flagall);

                                Flag1 = ToBoolean(data.getDay1()+"");
                                cb_Week01.setChecked(Flag1);

                                Flag2 = ToBoolean(data.getDay2()+"");
                                cb_Week02.setChecked(Flag2);

                                Flag3 = ToBoolean(data.getDay3()+"");
                                cb_Week03.setChecked(Flag3);

                                Flag4 = ToBoolean(data.getDay4()+"");
                                cb_Week04.setChecked(Flag4);

                                Flag5 = ToBoolean(data.getDay5()+"");
                                cb_Week05.setChecked(Flag5);

                                Flag6 = ToBoolean(data.getDay6()+"");
                                cb_Week06.setChecked(Flag6);

                                Flag7 = ToBoolean(data.getDay7()+"");
                                cb_Week07.setChecked(Flag7);


                                // A null remark is replaced by an empty string before it is shown.
                                edit_issueDetailed.setText(data.getRemark() == null ? "" : data.getRemark());

                            }

                        }

                    }
                });
    }

    /**
     * Handles View.OnClickListener clicks only for views that have no id, finishing the screen;
     * views with ids fall through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case View.NO_ID:
                finish();
                break;
        }
    }




    /**
     * Runs when a box is tapped, after the CheckBox has already flipped its own checked state, so
     * each case flips the matching flag to follow it; the text_goset view submits instead.
     */
    @OnClick({R.id.cb_all,R.id.cb_Week01,R.id.cb_Week02,R.id.cb_Week03,R.id.cb_Week04,R.id.cb_Week05,R.id.cb_Week06,R.id.cb_Week07,R.id.text_goset})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.cb_all:
                // Tapping the all box flips Flagall and forces every day to that value. With all
                // days off, one tap turns all seven boxes and flags on, and a second tap turns
                // them all off again.
                if (Flagall==false){
                    Flagall=true;
                }else {
                    Flagall=false;
                }

                cb_Week01.setChecked(Flagall);
                cb_Week02.setChecked(Flagall);
                cb_Week03.setChecked(Flagall);
                cb_Week04.setChecked(Flagall);
                cb_Week05.setChecked(Flagall);
                cb_Week06.setChecked(Flagall);
                cb_Week07.setChecked(Flagall);

                Flag1=Flagall;
                Flag2=Flagall;
                Flag3=Flagall;
                Flag4=Flagall;
                Flag5=Flagall;
                Flag6=Flagall;
                Flag7=Flagall;

                break;
            // A single day tap flips its flag, and then ChetBoxTitle recomputes the all box from
            // the seven flags.
            case R.id.cb_Week01:
                if (Flag1==true){
                    Flag1=false;
                }else{
                    Flag1=true;

                }
                ChetBoxTitle();

                break;

            case R.id.cb_Week02:

                if (Flag2==true){
                    Flag2=false;
                }else{
                    Flag2=true;

                }
                ChetBoxTitle();
                break;
            case R.id.cb_Week03:

                if (Flag3==true){
                    Flag3=false;
                }else{
                    Flag3=true;

                }
                ChetBoxTitle();
                break;

            case R.id.cb_Week04:

                if (Flag4==true){
                    Flag4=false;
                }else{
                    Flag4=true;

                }
                ChetBoxTitle();
                break;

            case R.id.cb_Week05:

                if (Flag5==true){
                    Flag5=false;
                }else{
                    Flag5=true;

                }
                ChetBoxTitle();
                break;

            case R.id.cb_Week06:

                if (Flag6==true){
                    Flag6=false;
                }else{
                    Flag6=true;

                }
                ChetBoxTitle();
                break;

            case R.id.cb_Week07:

                if (Flag7==true){
                    Flag7=false;
                }else{
                    cb_all.setChecked(true);
                    Flag7=true;
                }
                ChetBoxTitle();
                break;

            case R.id.text_goset:
                POST_SETSTATUS();
                break;
        }
    }

    /**
     * Derives cb_all and Flagall from the day flags: the all box is checked only when all seven
     * are true. For example, if Flag3 is false while the other six are true, the all box is
     * cleared; setting Flag3 again re-checks it.
     */
    private void ChetBoxTitle() {

        if(Flag1==true && Flag2==true && Flag3==true && Flag4==true && Flag5==true && Flag6==true && Flag7==true){
            cb_all.setChecked(true);
            Flagall=true;
        }else {
            cb_all.setChecked(false);
            Flagall=false;
        }

    }

    /**
     * Submits the current flags and remark. The values come from the Flag fields, each converted
     * with ToString, and the remark is trimmed first, so "  late " is sent as "late".
     */
    private void POST_SETSTATUS() {

        String remark = edit_issueDetailed.getText().toString().trim();

        OkHttpUtils
                .post()
                .url("http://www.server.example:8088/soms/api/setEngineerStatus")
                .addParams("userId",UID)
                .addParams("isAllTime",ToString(Flagall))
                .addParams("day1",ToString(Flag1))
                .addParams("day2",ToString(Flag2))
                .addParams("day3",ToString(Flag3))
                .addParams("day4",ToString(Flag4))
                .addParams("day5",ToString(Flag5))
                .addParams("day6",ToString(Flag6))
                .addParams("day7",ToString(Flag7))
                .addParams("remark",remark+"")
                .build()
                .execute(new GenericsCallback<SetStatusPost_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast and leaves the screen open for
                        // another try.
                        ToastUtils.showToast(SetStatusActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(SetStatusPost_Data response, int id) {
                        // The screen closes only on status "0"; any other status leaves it open
                        // with no message.
                        if (response.getStatus().equals("0")){
                            ToastUtils.showToast(SetStatusActivity.this,"设置提交成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Maps only "1" to true; "0" and every other string, including "null" or "", give false. s
     * must not be null.
     */
    private Boolean ToBoolean(String s) {

        Boolean flag = false;

        if (s.equals("0")){
            flag=false;
        }
        if (s.equals("1")){
            flag=true;
        }
        return flag;
    }
    /**
     * Encodes true as "1" and false as "0", the same format ToBoolean reads, so a loaded value
     * round-trips unchanged. The argument is unboxed, so it must not be null, which the flag
     * fields never are.
     */
    private String ToString(Boolean bool) {
        String flag="0";
        if (bool==true){
            flag="1";
        }

        if (bool==false){
            flag="0";
        }
        return flag;
    }
}
