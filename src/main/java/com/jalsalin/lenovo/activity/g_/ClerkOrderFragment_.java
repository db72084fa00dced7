/*
 * Runs a clerk's order home screen with a rotating banner, two tabbed lists (work orders and
 * patrol orders), and popup filters that reload each list with a status code. Loading starts in
 * afterCreate: the banner, the unfiltered order list and the unfiltered patrol list are requested
 * at once, and a location lookup starts alongside them. Banner and work-order actions go through
 * httpEngine callbacks that post a Message to uiHandler. uiHandler checks for a logged-out status,
 * then switches on msg.what. The two lists are fetched with OkHttpUtils callbacks that bind
 * adapters directly. The field data holds the last successful order list, and later row clicks and
 * dialog confirmations read it by position.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.base.BaseFragment;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.activity.business.tasklist.TaskDetailActivity;
import com.jalsalin.lenovo.activity.business.tasklist.WorkorderMsgActivity;
import com.jalsalin.lenovo.config.SystemConfig;
import com.jalsalin.lenovo.debug.Logger;
import com.jalsalin.lenovo.entity.RequestExceptBean;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.ResponseExceptBean;
import com.jalsalin.lenovo.g_clerk.adapter.ClerkListAdapter;
import com.jalsalin.lenovo.g_clerk.adapter.PtrolListAdapter;
import com.jalsalin.lenovo.g_clerk.model.Banner_Data;
import com.jalsalin.lenovo.g_clerk.model.OrderList_Data;
import com.jalsalin.lenovo.g_clerk.model.PtrolList_Data;
import com.jalsalin.lenovo.g_clerk.ui.order.PtrolDetailsActivity;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.http.webservice.UIHandler;
import com.jalsalin.lenovo.service.LocationService;
import com.jalsalin.lenovo.utils.GlideImageLoader;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.utils.StackManager;
import com.jalsalin.lenovo.utils.Utilities;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.jalsalin.lenovo.widget.dialog.WorkorderAppointDialog;
import com.jalsalin.lenovo.widget.dialog.WorkorderHomeDialog;
import com.jalsalin.lenovo.widget.dialog.WorkorderReceiveDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的fragment类
 *
 * 我的订单布局
 */

public class ClerkOrderFragment_ extends BaseFragment implements OnBannerListener,View.OnClickListener, ClerkListAdapter.OnButtonClickListener {
    /**
     * Holds whichever popup layout was inflated most recently, so it points to the order popup or
     * the patrol popup depending on which was first opened last.
     */
    View contentView;
    /**
     * Read from shared preferences in afterCreate with "" as the default, then sent as the user id
     * in every request. It must be set before any request is issued.
     */
    String UID;
    @BindView(R.id.banner_home_page01)
    Banner banner_home_page01;
    @BindView(R.id.text_city)
    TextView mCity;
    /**
     * Filled only by MyBDLocaitonListener. longitude and latitude stay 0.0 until the first
     * non-null fix, and an order list that arrives before that is handed to the adapter with 0.0
     * coordinates.
     */
    public String city;
    public double longitude;
    public double latitude;
    public String semaAptag;
    /**
     * Both adapters are created once in afterCreate and reused. Each list response replaces their
     * data instead of creating a new adapter.
     */
    public ClerkListAdapter clerkListAdapter;
    public PtrolListAdapter ptrolListAdapter;
    @BindView(R.id.list_order)
    ListViewForScrollView list_order;
    @BindView(R.id.list_xj)
    ListViewForScrollView list_xj;
    @BindView(R.id.text_order)
    TextView text_order;
    @BindView(R.id.text_order1)
    TextView text_order1;
    @BindView(R.id.text_orderc)
    TextView text_orderc;
    @BindView(R.id.text_order1c)
    TextView text_order1c;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line1)
    View view_line1;
    /**
     * Started in afterCreate and stopped either by the first non-null fix or in onDestroy.
     */
    public LocationService locationService;
    public MyBDLocaitonListener listener;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * Replaced only when an order-list response has status "0". Row clicks and the receive,
     * appoint and home confirmations all index into this list by position, so they depend on it
     * having loaded at least once.
     */
    private List<OrderList_Data.DataBean> data;
    @BindView(R.id.refreshLayout_o)
    SwipeRefreshLayout refreshLayout_o;
    /**
     * Reused for every banner response. It is cleared before refilling, so repeated loads do not
     * stack images.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Makes the logout path in uiHandler run at most once, even if several messages come back with
     * a logged-out status.
     */
    private boolean isLoginOut = false;
    private TextView mTaskAll;
    private TextView mTaskReceive;
    private TextView mTaskOrder;
    private TextView mTaskVisit;
    private TextView mTaskAccount;
    private TextView mTaskEvaluation;
    /**
     * Created lazily on the first tap of text_orderc and kept for reuse. mTaskAll through
     * mTaskEvaluation are only non-null after that first creation.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;

    /**
     * Bound only when popupWindow1 is first created, so RelultButton1 can only run after the
     * patrol popup has been shown once.
     */
    private TextView mTaskAll1;
    private TextView mTaskReceive1;
    private TextView mTaskOrder1;
    private TextView mTaskVisit1;

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_order;
    }

    /**
     * Order matters here. The adapters must exist before the button listener is set and before any
     * response binds them, and UID must be read before the requests that send it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //定位,获取到经纬度
        locationService = new LocationService(getContext());
        // The listener instance is kept in a field so the same object stays registered with the
        // location service.
        listener = new MyBDLocaitonListener();
        locationService.registerListener(listener);
        locationService.start();
        clerkListAdapter = new ClerkListAdapter();
        ptrolListAdapter = new PtrolListAdapter();

        // If nothing is stored, UID is "", and the requests then send an empty user id.
        UID = (String) SharePreferencesUtils.get(getActivity(),"uid","");
        clerkListAdapter.setOnButtonClickListener(this);// 接单、预约、上门接口回调
        //开启进度条
        startProgress("加载中");

        // A pull waits one second, then reloads both lists with the unfiltered codes (-1 and "")
        // no matter which popup filter was last picked.
        refreshLayout_o.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The delayed runnable can fire after the fragment has left its activity, so the
                // getActivity() check guards the calls that follow.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return; // 首页已关闭
                        POST_LIST(-1);
                        POST_LIST_p("");
                        // 停止刷新
                        if (refreshLayout_o.isRefreshing()) {
                            // The spinner stops as soon as the requests are issued, not when their
                            // responses arrive.
                            refreshLayout_o.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });
        //开始获取数据
        POST_BANNER();
        // The banner and both lists load in parallel. The progress dialog started above is stopped
        // by whichever banner or order-list callback finishes first.
        POST_LIST(-1);
        POST_LIST_p("");
        // Runs right after the asynchronous requests are issued, so the empty view is attached
        // before any order data arrives.
        initEmpty();        //空布局
    }

    /**
     * Tab handler. rl_order and rl_xunjian swap the highlighted tab, the underline and the visible
     * list. text_orderc and text_order1c open the filter popup for the tab that is shown.
     */
    @OnClick({R.id.text_orderc, R.id.rl_xunjian, R.id.rl_order, R.id.iv_task_notification, R.id.text_order1c})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.iv_task_notification:
                Intent intent = new Intent(getActivity(), WorkorderMsgActivity.class);
                startActivity(intent);
                break;

            // Only one filter trigger is visible at a time, matching the visible list. text_orderc
            // appears only on the order tab.
            case R.id.rl_order:
                text_order.setTextColor(getResources().getColor(R.color.orange));
                text_order1.setTextColor(getResources().getColor(R.color.black));
                view_line.setBackgroundResource(R.color.orange);
                view_line1.setBackgroundResource(R.color.g_bg);
                text_orderc.setVisibility(View.VISIBLE);
                text_order1c.setVisibility(View.GONE);
                list_order.setVisibility(View.VISIBLE);
                list_xj.setVisibility(View.GONE);
                break;

            // Anchored to ll_tab so the popup drops below the tab bar.
            case R.id.text_orderc:
                showWindow(ll_tab);
                break;

            // Mirror image of rl_order: it shows the patrol list and its filter trigger, and hides
            // the order ones.
            case R.id.rl_xunjian:

                text_order.setTextColor(getResources().getColor(R.color.black));
                text_order1.setTextColor(getResources().getColor(R.color.orange));
                view_line.setBackgroundResource(R.color.g_bg);
                view_line1.setBackgroundResource(R.color.orange);
                text_orderc.setVisibility(View.GONE);
                text_order1c.setVisibility(View.VISIBLE);
                list_order.setVisibility(View.GONE);
                list_xj.setVisibility(View.VISIBLE);
                break;

            case R.id.text_order1c:
                showWindow1(ll_tab);
                break;

            default:
                break;
        }
    }

    //banner图片
    private void POST_BANNER() {
        // Command 10000 asks for banner data. The JSON body is sent through httpEngine and the
        // result is delivered to uiHandler.
        Requester requester = new Requester();
        requester.cmd = 10000;
        requester.uid = UID;
        Request request = httpEngine.createRequest(SystemConfig.IP, new Gson().toJson(requester));
        Call call = httpEngine.createRequestCall(request);
        // The callbacks never touch views. They build a Message and hand it to uiHandler: what 25
        // on success, 2 on an HTTP error, 1 on a network failure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                RequestExceptBean bean = new RequestExceptBean();
                stopProgress();

                // st 0 keeps this message off uiHandler's logout path, which only reacts to -1 and
                // -2, so it lands in case 1 and shows the toast.
                bean.st = 0;
                bean.msg = "网络异常";
                Message msg = uiHandler.obtainMessage();
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopProgress();
                Message msg = uiHandler.obtainMessage();
                // In the success branch the body is read into a string, which consumes it. The
                // error branch closes the body without reading it and forwards the HTTP code and
                // reason as st and msg, for example st 500.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 25;
                    msg.obj = json;
                }else{
                    ResponseExceptBean bean = new ResponseExceptBean();
                    response.body().close();
                    bean.st = response.code();
                    bean.msg = response.message();
                    msg.what = 2;
                    msg.obj = gson.toJson(bean);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }
    /**
     * 弹出popuwindow
     */
    private void showWindow(View parent) {
        // The popup and its listeners are built once. Later calls only reconfigure it and show it
        // again.
        if (popupWindow == null) {
            //获取自定义布局文件的视图
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_task,
                    null, false);
            // 测量View的宽高
            contentView.measure(0,0);
            // 创建PopupWindow实例
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mTaskAll = (TextView) contentView.findViewById(R.id.tv_task_all);
            mTaskReceive = (TextView) contentView.findViewById(R.id.tv_task_receive);
            mTaskOrder = (TextView) contentView.findViewById(R.id.tv_task_order);
            mTaskVisit = (TextView) contentView.findViewById(R.id.tv_task_visit);
            mTaskAccount = (TextView) contentView.findViewById(R.id.tv_task_account);
            mTaskEvaluation = (TextView) contentView.findViewById(R.id.tv_task_evaluation);

            mTaskAll.setOnClickListener(this);
            mTaskReceive.setOnClickListener(this);
            mTaskOrder.setOnClickListener(this);
            mTaskVisit.setOnClickListener(this);
            mTaskAccount.setOnClickListener(this);
            mTaskEvaluation.setOnClickListener(this);
        }

        // The outside-touch and background settings are applied on every show so that a tap
        // outside dismisses the popup.
        popupWindow.setFocusable(true);
        // 设置可以点击
        popupWindow.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // getWidth returns the width given to the constructor, MATCH_PARENT (-1), and -1 / 2 is 0
        // in integer math. With ll_tab 1080 px wide, xPos is 540 - 0 = 540.
        int xPos = ll_tab.getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(parent, xPos, 0);
    }

    /**
     * 弹出popuwindow
     */
    private void showWindow1(View parent) {
        // Same lazy build-and-show as showWindow, for the four patrol filter buttons of
        // layout_pop_task1.
        if (popupWindow1 == null) {
            //获取自定义布局文件的视图
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_task1,
                    null, false);
            // 测量View的宽高
            contentView.measure(0,0);
            // 创建PopupWindow实例
            popupWindow1 = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 设置按钮的点击事件

            contentView.findViewById(R.id.tv_task_all1).setOnClickListener(this);
            contentView.findViewById(R.id.tv_task_receive1).setOnClickListener(this);
            contentView.findViewById(R.id.tv_task_order1).setOnClickListener(this);
            contentView.findViewById(R.id.tv_task_visit1).setOnClickListener(this);

            mTaskAll1 = (TextView) contentView.findViewById(R.id.tv_task_all1);
            mTaskReceive1 = (TextView) contentView.findViewById(R.id.tv_task_receive1);
            mTaskOrder1 = (TextView) contentView.findViewById(R.id.tv_task_order1);
            mTaskVisit1 = (TextView) contentView.findViewById(R.id.tv_task_visit1);

            mTaskAll1.setOnClickListener(this);
            mTaskReceive1.setOnClickListener(this);
            mTaskOrder1.setOnClickListener(this);
            mTaskVisit1.setOnClickListener(this);
        }

        popupWindow1.setFocusable(true);
        // 设置可以点击
        popupWindow1.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());

        // The same calculation as in showWindow, so this offset is also half of ll_tab's width.
        int xPos = ll_tab.getWidth() / 2 - popupWindow1.getWidth() / 2;
        // contentView here is whichever popup layout was inflated last, not necessarily this
        // popup's layout.
        Logger.e("popupWindow的宽度"+popupWindow1.getWidth()+"   "+"contentView的宽度"+contentView.getWidth());
        popupWindow1.showAsDropDown(parent, xPos, 0);
    }

    /**
     * Handles the buttons inside both popups. Each case resets its group to gray, highlights the
     * tapped button, reloads the list with that button's status code and dismisses its popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The order popup buttons send these codes: all -1, receive 0, order 1, visit 2,
            // account 6, evaluation 5. All of them hide the patrol list.
            case R.id.tv_task_all:
                RelultButton();
                mTaskAll.setTextColor(getResources().getColor(R.color.main_white));
                mTaskAll.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(-1);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;

            case R.id.tv_task_receive:
                RelultButton();
                mTaskReceive.setTextColor(getResources().getColor(R.color.main_white));
                mTaskReceive.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(0);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;

            case R.id.tv_task_order:
                RelultButton();
                mTaskOrder.setTextColor(getResources().getColor(R.color.main_white));
                mTaskOrder.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(1);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;

            case R.id.tv_task_visit:
                RelultButton();
                mTaskVisit.setTextColor(getResources().getColor(R.color.main_white));
                mTaskVisit.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(2);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;

            case R.id.tv_task_account:
                RelultButton();
                mTaskAccount.setTextColor(getResources().getColor(R.color.main_white));
                mTaskAccount.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(6);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_evaluation:
                RelultButton();
                mTaskEvaluation.setTextColor(getResources().getColor(R.color.main_white));
                mTaskEvaluation.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(5);
                list_xj.setVisibility(View.GONE);
                popupWindow.dismiss();
                break;

            //巡检

            case R.id.tv_task_all1:
                // The patrol popup buttons send these inspectStatus values: all "", receive "2",
                // order "3", visit "5".
                RelultButton1();
                mTaskAll1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskAll1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("");
                popupWindow1.dismiss();
                break;

            case R.id.tv_task_receive1:
                RelultButton1();
                mTaskReceive1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskReceive1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("2");
                popupWindow1.dismiss();
                break;

            case R.id.tv_task_order1:
                RelultButton1();
                mTaskOrder1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskOrder1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("3");
                popupWindow1.dismiss();
                break;

            case R.id.tv_task_visit1:
                RelultButton1();
                mTaskVisit1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskVisit1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("5");
                popupWindow1.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Resets the four patrol filter buttons to gray text and background before the tapped one is
     * highlighted. It needs popupWindow1 to have been built.
     */
    private void RelultButton1() {
        mTaskAll1.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskReceive1.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskOrder1.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskVisit1.setTextColor(getResources().getColor(R.color.g_scanColor));

        mTaskAll1.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskReceive1.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskOrder1.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskVisit1.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
    }

    /**
     * 点击每一个button后,回复原先每一个button的状态
     */
    private void RelultButton() {
        // Same reset for the six order filter buttons. It is only reached from their own clicks,
        // so those fields are bound by then.
        mTaskAll.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskReceive.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskOrder.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskVisit.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskAccount.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskEvaluation.setTextColor(getResources().getColor(R.color.g_scanColor));
        mTaskAll.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskReceive.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskOrder.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskVisit.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskAccount.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
        mTaskEvaluation.setBackgroundResource(R.drawable.fillet_btn_bg_gray);
    }

    //订单信息
    private void POST_LIST(int status) {
        // Posts the user id and a status code and deserializes the reply into OrderList_Data. The
        // callbacks return early if the fragment has left its activity.
        OkHttpUtils
                .post()
                .url("http://www.service.example:8088/soms/api/getWorkorderByEngineer")
                .addParams("userId", ""+UID)
                .addParams("status",""+status)
                .build()
                .execute(new GenericsCallback<OrderList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        Toast.makeText(getActivity(), "服务器异常", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(OrderList_Data response, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        // Any status other than "0" leaves the list and data unchanged and shows
                        // nothing.
                        if (response.getStatus().equals("0")) {
                            // The field is replaced, so the confirmation methods below resolve
                            // positions against this latest list.
                            data = response.getData();

                            clerkListAdapter.setData(data,longitude,latitude);
                            list_order.setAdapter(clerkListAdapter);

                            // The click listener reads the field data when tapped, not a copy, so
                            // it always reflects the most recent successful load.
                            list_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The work order code and branch code of the tapped row are
                                    // passed to the detail screen as extras.
                                    String code = data.get(position).getCode();
                                    String branch_code = data.get(position).getBranchCode();
                                    Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                                    intent.putExtra("workorder_code", code);
                                    intent.putExtra("branch_code", branch_code);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    //巡检信息
    private void POST_LIST_p(String status) {
        // Posts the user id, flag "4" and the inspect status, and binds the patrol list. Unlike
        // POST_LIST, this success path does not call stopProgress.
        OkHttpUtils
                .post()
                .url("http://www.service.example:8088/soms/api/ji/selectOrderList")
                .addParams("id", ""+UID)
                .addParams("flag", "4")
                .addParams("inspectStatus", ""+status)
                .build()
                .execute(new GenericsCallback<PtrolList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        Toast.makeText(getActivity(), "服务器异常", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(PtrolList_Data response, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        // As with orders, a status other than "0" leaves the patrol list as it
                        // was.
                        if (response.getStatus().equals("0")) {
                            // A local final copy is captured by the click listener, so each
                            // listener stays tied to the list from its own response.
                            final List<PtrolList_Data.DataBean> data = response.getData();

                            ptrolListAdapter.setData(data);
                            list_xj.setAdapter(ptrolListAdapter);

                            list_xj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                    // The numeric id is turned into a string and passed as
                                    // id_code, together with the branch code.
                                    String code = String.valueOf(data.get(position).getId());
                                    String branch_code = data.get(position).getBranchCode();
                                    Intent intent = new Intent(getActivity(), PtrolDetailsActivity.class);
                                    intent.putExtra("branch_code", branch_code);
                                    intent.putExtra("id_code", code);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 初始化空布局
     */

    private void initEmpty() {
        // Inflates the empty layout and inserts it into list_order's parent. The child-count check
        // keeps a second call from adding it twice.
        View emptyView = View.inflate(getContext(), R.layout.empty, null);
        ViewGroup parentView = (ViewGroup) list_order.getParent();

        if (parentView.getChildCount() == 5) {  // 父控件只有原有的5个子控件时才添加空布局,避免重复添加
            parentView.addView(emptyView);
            // From here on, list_order shows this view whenever its adapter reports no items.
            list_order.setEmptyView(emptyView);

            // The adapter is refreshed so the list re-evaluates whether to show the empty view.
            clerkListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Central handler for the httpEngine callbacks. Every payload is parsed as Banner_Data just to
     * read st and msg, and st of -1 or -2 logs the user out before msg.what is even looked at.
     */
    private UIHandler uiHandler = new UIHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) return; // 首页已关闭
            // The payload is JSON in every case: the server body for 25 and 33–35, or a serialized
            // error bean for 1 and 2.
            String json = (String) msg.obj;
            Banner_Data bean = gson.fromJson(json, Banner_Data.class);
            int st = bean.getSt();
            // Logging out clears the stored uid, opens LoginActivity, finishes the current
            // activity and pops every activity tracked by StackManager.
            if (st == -2 || st == -1) {
                stopProgress();
                // The flag is set before the navigation so later messages with the same status
                // fall through without repeating it.
                if (!isLoginOut) {
                    isLoginOut = true;
                    Utilities.showToast(bean.getMsg(), getActivity());
                    // 清除sharePreference的保存信息
                    SharePreferencesUtils.put(getActivity(), "uid", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    //退出应用
                    StackManager.getStackManager().popAllActivitys();
                }
            } else {
                // Only reached when st is not -1 or -2. For example, a network failure (st 0, what
                // 1) shows its message as a toast.
                switch (msg.what) {
                    // 网络异常、HTTP 错误
                    case 1:
                    // Cases 1 and 2 share handling: the msg taken from the error bean is shown as
                    // a toast.
                    case 2:
                        stopProgress();
                        Utilities.showToast(bean.getMsg(), getActivity());
                        break;

                    //banner广告
                    case 25:
                        stopProgress();
                        // The image URLs of the ad entries are copied in order into imgs. A
                        // missing ad list leaves the banner unstarted but imgs still cleared.
                        List<Banner_Data.BodyBean.AdBean> ad = bean.getBody().getAd();
                        // Clearing first means a second banner load replaces the images instead of
                        // appending to them.
                        imgs.clear();
                        // Style 1 and gravity 7 are passed through to the banner library as they
                        // stand, and this fragment is registered as the tap listener.
                        if (ad != null) {
                            for(int i=0;i<ad.size();i++){
                                imgs.add(ad.get(i).getImageUrl());
                            }

                            // 添加数据源,设置自动轮播
                            banner_home_page01.setImages(imgs)
                                    .setBannerStyle(1)
                                    .setImageLoader(new GlideImageLoader())
                                    .setOnBannerListener(ClerkOrderFragment_.this)
                                    .setIndicatorGravity(7).start();
                        }
                        break;
                    // 接单成功
                    case 33:
                        // Cases 33, 34 and 35 all reload the order list with -1, the unfiltered
                        // code, whatever filter was picked before.
                        POST_LIST(-1);
                        break;

                    // 预约成功
                    case 34:
                        POST_LIST(-1);
                        break;

                    // 上门成功
                    case 35:
                        POST_LIST(-1);
                        break;

                    default:
                        break;
                }
            }

        }
    };

    /**
     * Chooses a dialog from the state label stored as the button's tag and passes the row position
     * to it. A tag that matches none of the four labels does nothing.
     */
    @Override
    public void onButtonItemClick(View view, int position) {
        if (view.getTag().equals("待接单")) //接单按钮
        {
            // Any dialog still showing under the same tag is removed in the same transaction, so
            // only one copy can be open.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment pre = getActivity().getSupportFragmentManager().findFragmentByTag("workorder_receive");
            if (pre != null) {
                ft.remove(pre);
            }
            // Adding to the back stack lets the back key dismiss the dialog and undo the
            // transaction.
            ft.addToBackStack(null);
            WorkorderReceiveDialog.newInstance(DialogFragment.STYLE_NORMAL, position).show(ft, "workorder_receive");
        }

        else if (view.getTag().equals("待预约"))       //预约按钮
        {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment pre = getActivity().getSupportFragmentManager().findFragmentByTag("workorder_appoint");
            if (pre != null) {
                ft.remove(pre);
            }
            ft.addToBackStack(null);
            WorkorderAppointDialog.newInstance(DialogFragment.STYLE_NORMAL, position).show(ft, "workorder_appoint");
        }

        else if (view.getTag().equals("待上门"))       //上门按钮
        {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment pre = getActivity().getSupportFragmentManager().findFragmentByTag("workorder_home");
            if (pre != null) {
                ft.remove(pre);
            }
            ft.addToBackStack(null);
            WorkorderHomeDialog.newInstance(DialogFragment.STYLE_NORMAL, position).show(ft, "workorder_home");
        }

        else if(view.getTag().equals("待解决"))         //不在这个页面进行反馈
        {
            // Rows in this state are not acted on here. The user is told to use the detail screen
            // instead.
            Utilities.showToast("请在工单详情页面进行问题反馈",getActivity());
        }
    }

    /**
     * 取消接单,不做处理
     *
     * @param position 工单条目位置
     */
    public void doReceiveNegativeClick(int position) {

    }

    /**
     * 接单弹出框模块
     *
     * @param position 工单条目位置
     */
    public void doReceivePositiveClick(int position) {
        // Command 10002 with taskType "0" sends the receive action for the work order at position.
        // A successful HTTP reply becomes what 33, which reloads the list.
        startProgress("请等待接单结果");
        Utilities.showToast("您接单了",getActivity());
        // position must be valid for the order list in data. If no list has loaded yet, data is
        // null.
        String workorderCode = data.get(position).getCode();
        Requester requester = new Requester();
        requester.cmd = 10002;
        requester.uid = UID;
        requester.body.put("taskType", "0"); // 接单
        requester.body.put("workorder_code", workorderCode); // 工单编码

        Request request = httpEngine.createRequest(SystemConfig.IP, gson.toJson(requester));
        Call call = httpEngine.createRequestCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Message msg = uiHandler.obtainMessage();
                RequestExceptBean bean = new RequestExceptBean();
                bean.st = 0;
                bean.msg = "网络异常";
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Message msg = uiHandler.obtainMessage();
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 33;
                    msg.obj = json;
                    // arg1 carries the row position and arg2 the task type (0 receive, 1 appoint,
                    // 2 home).
                    msg.arg1 = position;    //把点击哪个条目传过去
                    msg.arg2 = 0;
                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    response.body().close();
                    bean.st = response.code();
                    bean.msg = response.message();
                    msg.what = 2;
                    msg.obj = gson.toJson(bean);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 取消预约,不做处理
     *
     * @param position 工单条目位置
     */
    public void doAppointNegativeClick(int position) {
    }

    /**
     * 预约弹出框模块
     *
     * @param position 工单条目位置
     */
    public void doAppointPositiveClick(int position, String selectTime) {
        // Same request shape as the receive action, with taskType "1" and the chosen time added.
        // Success becomes what 34.
        startProgress("预约中");
        String workorderCode = data.get(position).getCode();
        Requester requester = new Requester();
        requester.cmd = 10002;
        requester.uid = UID;
        requester.body.put("taskType", "1");// 预约
        requester.body.put("workorder_code", workorderCode);

        // selectTime is sent exactly as the dialog supplied it, with no parsing or checking here.
        requester.body.put("appointment_home_datetime", selectTime);
        Request request = httpEngine.createRequest(SystemConfig.IP, gson.toJson(requester));
        Call call = httpEngine.createRequestCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Message msg = uiHandler.obtainMessage();
                RequestExceptBean bean = new RequestExceptBean();
                bean.st = 0;
                bean.msg = "网络异常";
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Message msg = uiHandler.obtainMessage();
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 34;
                    msg.obj = json;
                    msg.arg1 = position;
                    msg.arg2 = 1;
                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    response.body().close();
                    bean.st = response.code();
                    bean.msg = response.message();
                    msg.what = 2;
                    msg.obj = gson.toJson(bean);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 取消上门,不做处理
     *
     * @param position 工单条目位置
     */
    public void doHomeNegativeClick(int position) {

    }

    /**
     * 上门弹出框模块
     *
     * @param position 工单条目位置
     */
    public void doHomePositiveClick(int position) {
        // Same request shape again with taskType "2". Success becomes what 35, and failures reuse
        // what 1 and 2.
        startProgress("加载中");
        String workorderCode = data.get(position).getCode();
        Requester requester = new Requester();
        requester.cmd = 10002;
        requester.uid = UID;
        requester.body.put("taskType", "2");// 上门
        requester.body.put("workorder_code", workorderCode);

        Request request = httpEngine.createRequest(SystemConfig.IP, gson.toJson(requester));
        Call call = httpEngine.createRequestCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Message msg = uiHandler.obtainMessage();
                RequestExceptBean bean = new RequestExceptBean();
                bean.st = 0;
                bean.msg = "网络异常";
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Message msg = uiHandler.obtainMessage();
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 35;
                    msg.obj = json;
                    msg.arg1 = position;
                    msg.arg2 = 2;
                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    response.body().close();
                    bean.st = response.code();
                    bean.msg = response.message();
                    msg.what = 2;
                    msg.obj = gson.toJson(bean);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Hides the host's action bar whenever this fragment builds its options menu. The cast
     * requires the fragment to be hosted by MainActivity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity)getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onDestroy() {
        // Stops location updates when the fragment is destroyed, so the location service is not
        // left running after the screen is gone.
        locationService.stop();
        super.onDestroy();
    }

    /**
     * 实现定位回调
     */
    class MyBDLocaitonListener implements BDLocationListener {

        /**
         * Runs when the location SDK reports a fix. It fills city, latitude, longitude and
         * semaAptag and shows the city in the header.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (getActivity() == null) return; // 首页已关闭
            // A non-null fix is treated as enough: the service is stopped after the first one, so
            // coordinates are not updated again until the screen is created anew.
            if(location != null){
                city = location.getCity();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                semaAptag = location.getSemaAptag();
                Logger.e(city + "地址");
                mCity.setText(city);
                locationService.stop();
            }else{
                // A null result restarts the service to try again. Updates continue until a
                // non-null fix arrives or onDestroy stops them.
                locationService.start();
            }
        }
    }
}
