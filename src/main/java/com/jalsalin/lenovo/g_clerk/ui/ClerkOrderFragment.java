/*
 * Shows a clerk's two task lists, work orders and patrol orders, as tabs under an image banner,
 * and fills the city label from a location result. afterCreate starts location updates and sends
 * three requests. The banner request goes through the shared httpEngine and comes back through
 * uiHandler. Each list request goes through OkHttpUtils and binds its adapter in its own callback.
 * Tapping a tab header swaps which ListView is visible; tapping its filter label opens a popup
 * built on first use, whose buttons, handled in onClick, reload that list with a status value.
 */
package com.jalsalin.lenovo.g_clerk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseFragment;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.activity.business.tasklist.TaskDetailActivity;
import com.jalsalin.lenovo.activity.business.tasklist.WorkorderMsgActivity;
import com.jalsalin.lenovo.config.SystemConfig;
import com.jalsalin.lenovo.debug.Logger;
import com.jalsalin.lenovo.entity.RequestExceptBean;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.ResponseExceptBean;
import com.jalsalin.lenovo.g_clerk.ClerkActivity;
import com.jalsalin.lenovo.g_clerk.adapter.ClerkListAdapter_;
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
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own banner click listener and as the click listener for every button in both
 * filter popups; the annotated fields below are bound by butterknife to views in the layout
 * returned by getLayoutId.
 */
public class ClerkOrderFragment extends BaseFragment  implements OnBannerListener, View.OnClickListener {
    @BindView(R.id.text_order)
    TextView text_order;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.text_orderc)
    TextView text_orderc;
    @BindView(R.id.text_order1)
    TextView text_order1;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.text_order1c)
    TextView text_order1c;
    @BindView(R.id.text_city)
    TextView mCity;
    @BindView(R.id.list_order)
    ListView list_order;
    @BindView(R.id.list_xj)
    ListView list_xj;
    @BindView(R.id.refreshLayout_o)
    SwipeRefreshLayout refreshLayout_o;
    @BindView(R.id.banner_home_page01)
    Banner banner_home_page01;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * Image URLs for the banner; it is cleared and refilled on every banner reply, so repeated
     * loads do not pile up entries.
     */
    private List<String> imgs=new ArrayList<>();
    /**
     * city, latitude, longitude and semaAptag are written by the location listener on its first
     * non-null result; only city is displayed, in mCity.
     */
    public String city;
    public  double latitude;
    public  double longitude;
    /**
     * Both popups are built on first use and reused afterwards, so the mTask* views below stay
     * null until the matching popup has been shown once.
     */
    private  PopupWindow popupWindow;
    private  PopupWindow popupWindow1;
    private   TextView mTaskAll;
    private   TextView mTaskReceive;
    private   TextView mTaskOrder;
    private   TextView mTaskVisit;
    private   TextView mTaskAccount;
    private   TextView mTaskEvaluation;
    private   TextView mTaskAll1;
    private   TextView mTaskReceive1;
    private   TextView mTaskOrder1;
    private   TextView mTaskVisit1;
    /**
     * Created and started in afterCreate and stopped in onDestroy; the listener also stops it
     * after one usable result.
     */
    public  LocationService locationService;
    public MyBDLocaitonListener listener;
    /**
     * Each adapter is created once, then given fresh data and rebound on every successful list
     * reply.
     */
    public ClerkListAdapter_ clerkListAdapter;
    public PtrolListAdapter ptrolListAdapter;
    public String semaAptag;
    /**
     * User id read from preferences at startup, with an empty string as the default, and sent with
     * every request this fragment makes.
     */
    String UID;
    /**
     * Holds whichever popup layout was inflated last, because showWindow and showWindow1 both
     * assign it.
     */
    View contentView;
    /**
     * Set on the first session-ended reply, so the logout sequence in uiHandler runs only once
     * even if several replies report it.
     */
    private boolean isLoginOut = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clerk_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Location updates start before any request is sent; each result is delivered to
        // MyBDLocaitonListener.
        locationService=new LocationService(getContext());
        listener=new MyBDLocaitonListener();
        locationService.registerListener(listener);
        locationService.start();
        clerkListAdapter=new ClerkListAdapter_();
        ptrolListAdapter=new PtrolListAdapter();
        UID = (String) SharePreferencesUtils.get(getActivity(), "uid", "");
        refreshLayout_o.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, both lists are reloaded with -1 and the empty string,
                // whatever filter the popups last picked, and the spinner is turned off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return; // 首页已关闭
                        POST_LIST(-1);
                        POST_LIST_p("");
                        if (refreshLayout_o.isRefreshing()) {
                            refreshLayout_o.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });
        // One progress indicator covers three requests, and each callback calls stopProgress, so
        // the indicator goes away when the first reply or failure arrives.
        startProgress("加载中");
        POST_LIST(-1);
        POST_LIST_p("");
        POST_BANNER();
        // Runs after the requests are queued but before any reply, so the empty placeholder is in
        // place from the start.
        initEmpty();
    }

    /**
     * The bell opens the message screen. Each tab row recolours both tabs and swaps the visible
     * filter label and list. Each filter label opens its own popup below ll_tab.
     */
    @OnClick({R.id.iv_task_notification,R.id.rl_order,R.id.text_orderc,R.id.rl_xunjian,R.id.text_order1c})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_task_notification:
                Intent intent=new Intent(getActivity(), WorkorderMsgActivity.class);
                startActivity(intent);
                break;
            // Work order tab: this tab gets orange text and underline and the other tab gets black
            // text and the g_bg line; only this tab's filter label and list stay visible.
            // rl_xunjian below does the mirror image.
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
            case R.id.text_orderc:
                showWindow(ll_tab);
                break;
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
        }
    }
    /**
     * Required by OnBannerListener; taps on banner images do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }
    /**
     * Sends command 10000 and the user id as a JSON body. Every outcome becomes a Message for
     * uiHandler: what 25 with the raw body on success, 2 with the HTTP code and reason on an error
     * status, and 1 with st 0 and a network-error text when the call fails.
     */
    private void POST_BANNER() {
        Requester requester = new Requester();
        requester.cmd = 10000;
        requester.uid = UID;
        Request request = httpEngine.createRequest(SystemConfig.IP, new Gson().toJson(requester));
        Call call = httpEngine.createRequestCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                RequestExceptBean bean = new RequestExceptBean();
                stopProgress();
                bean.st = 0;
                bean.msg = "网络异常";
                Message msg = uiHandler.obtainMessage();
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read to a string here in the enqueue callback, and only that string
                // is passed on; views are touched only inside uiHandler.
                stopProgress();
                Message msg = uiHandler.obtainMessage();
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 25;
                    msg.obj = json;
                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    // On a non-success code the body is closed unread, so the response is released
                    // before the message is sent.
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
     * Every message is decoded as Banner_Data, including the error JSON built above. Those carry
     * st 0 or an HTTP code such as 500, so they pass the session check and fall into the default
     * branch, which does nothing.
     */
    private UIHandler uiHandler = new UIHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) return; // 首页已关闭
            String json=(String)msg.obj;
            Banner_Data bean=gson.fromJson(json,Banner_Data.class);
            int st = bean.getSt();
            // st of -1 or -2 ends the session: the stored uid is cleared, LoginActivity is opened,
            // this activity is finished and every activity on the stack is popped.
            if (st == -2 || st == -1) {
              stopProgress();
                if (!isLoginOut) {
                    isLoginOut = true;
                    Utilities.showToast(bean.getMsg(), getActivity());
                    SharePreferencesUtils.put(getActivity(), "uid", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    StackManager.getStackManager().popAllActivitys();
                }
                return;
            }
            switch (msg.what){
                case 25:
                    // Collects each ad's image URL in server order. When ad is null, imgs is left
                    // empty and the banner is not touched at all.
                    List<Banner_Data.BodyBean.AdBean> ad=bean.getBody().getAd();
                    imgs.clear();
                    if (ad!=null){
                        for (int i=0;i<ad.size();i++){
                            imgs.add(ad.get(i).getImageUrl());
                        }
                        banner_home_page01.setImages(imgs)
                                .setBannerStyle(1)
                                .setImageLoader(new GlideImageLoader())
                                .setOnBannerListener(ClerkOrderFragment.this)
                                .setIndicatorGravity(7)
                                .start();
                    }
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Builds the work order filter popup once: full width, wrap height, focusable, with all six
     * buttons routed to onClick. Because a background drawable is set and outside touch is
     * enabled, a touch outside the popup dismisses it.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_task, null);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //popupWindow宽高
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置各个控件的点击响应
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
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // getWidth returns the width given to the constructor, MATCH_PARENT, which is -1, and -1/2
        // is 0 in integer arithmetic. For a 1080-px wide ll_tab, xPos is therefore 540.
        int xPos = ll_tab.getWidth() / 2 - popupWindow.getWidth()/2;
        Logger.e("popupWindow的宽度" + popupWindow.getWidth() + "   contentView的宽度" + contentView.getWidth());
        popupWindow.showAsDropDown(parent, xPos, 0);
    }
    /**
     * Does the same as showWindow for the patrol filter popup, which has four buttons; popupWindow
     * and its views are left alone.
     */
    private void showWindow1(View parent) {
        if (popupWindow1 == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.layout_pop_task1, null);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //popupWindow宽高
            popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置各个控件的点击响应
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
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        int xPos = ll_tab.getWidth() / 2 - popupWindow1.getWidth()/2;
        Logger.e("popupWindow的宽度" + popupWindow1.getWidth() + "   contentView的宽度" + contentView.getWidth());
        popupWindow1.showAsDropDown(parent, xPos, 0);
    }
    /**
     * Each popup button resets its popup's buttons to grey, highlights itself white on orange,
     * reloads its list and dismisses the popup. Work order buttons send -1, 0, 1, 2, 6 and 5 to
     * POST_LIST; patrol buttons send the empty string, "3", "5" and "6" to POST_LIST_p. The
     * highlight is set before the reply arrives and stays even if the request fails.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_all:
                RelultButton();
                mTaskAll.setTextColor(getResources().getColor(R.color.main_white));
                mTaskAll.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(-1);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_receive:
                RelultButton();
                mTaskReceive.setTextColor(getResources().getColor(R.color.main_white));
                mTaskReceive.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(0);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_order:
                RelultButton();
                mTaskOrder.setTextColor(getResources().getColor(R.color.main_white));
                mTaskOrder.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(1);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_visit:
                RelultButton();
                mTaskVisit.setTextColor(getResources().getColor(R.color.main_white));
                mTaskVisit.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(2);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_account:
                RelultButton();
                mTaskAccount.setTextColor(getResources().getColor(R.color.main_white));
                mTaskAccount.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(6);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_evaluation:
                RelultButton();
                mTaskEvaluation.setTextColor(getResources().getColor(R.color.main_white));
                mTaskEvaluation.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST(5);
                popupWindow.dismiss();
                break;
            case R.id.tv_task_all1:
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
                POST_LIST_p("3");
                popupWindow1.dismiss();
                break;
            case R.id.tv_task_order1:
                RelultButton1();
                mTaskOrder1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskOrder1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("5");
                popupWindow1.dismiss();
                break;
            case R.id.tv_task_visit1:
                RelultButton1();
                mTaskVisit1.setTextColor(getResources().getColor(R.color.main_white));
                mTaskVisit1.setBackgroundResource(R.drawable.fillet_btn_bg_orange);
                POST_LIST_p("6");
                popupWindow1.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Resets the four patrol popup buttons. It must run only after showWindow1 has built them,
     * which holds because their clicks can only come from that popup.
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
     * Resets all six work order popup buttons, including account and evaluation; it relies on
     * showWindow having built them first.
     */
    private void RelultButton() {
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
    /**
     * Posts userId and status as form parameters. The result is deserialised into OrderList_Data
     * through GenericsCallback with the JSON serializator.
     */
    private void POST_LIST(int status){
        OkHttpUtils .post()
                .url("http://api.example:8088/soms/api/getWorkorderByStoreKeeper")
                .addParams("userId",""+UID)
                .addParams("status",""+status)
                .build()
                .execute(new GenericsCallback<OrderList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        Toast.makeText(getActivity(),"服务器异常",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(OrderList_Data response, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        if (response.getStatus().equals("0")){
                            final List<OrderList_Data.DataBean> data=response.getData();
                            clerkListAdapter.setData(data);
                            list_order.setAdapter(clerkListAdapter);
                            list_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String  code=data.get(position).getCode();
                                    String branch_code=data.get(position).getBranchCode();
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
    /**
     * Posts id set to the user id, flag fixed at 5, and inspectStatus from the caller. The empty
     * string is the value sent at startup, on refresh and by the first patrol button.
     */
    private void POST_LIST_p(String status){
        OkHttpUtils .post()
                .url("http://api.example:8088/soms/api/ji/selectOrderList")
                .addParams("id",""+UID)
                .addParams("flag","5")
                .addParams("inspectStatus",""+status)
                .build()
                .execute(new GenericsCallback<PtrolList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        Toast.makeText(getActivity(),"服务器异常",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(PtrolList_Data response, int id) {
                        if (getActivity() == null) return; // 首页已关闭
                        stopProgress();
                        // Same rule as the work order list. The tapped item's numeric id is
                        // converted to a string and sent as id_code, together with branch_code, to
                        // PtrolDetailsActivity.
                        if (response.getStatus().equals("0")){
                            final List<PtrolList_Data.DataBean> data=response.getData();
                            ptrolListAdapter.setData(data);
                            list_xj.setAdapter(ptrolListAdapter);
                            list_xj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String  code=String.valueOf(data.get(position).getId());
                                    String branch_code=data.get(position).getBranchCode();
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
    //判断数据是否为空
    private void initEmpty() {
        // Adds the placeholder to list_order's parent only when that parent holds exactly five
        // children; at any other count nothing is added and list_order gets no empty view. A
        // second call would see six children and skip, so the placeholder is added at most once.
        View emptyView = View.inflate(getContext(), R.layout.empty, null);
        ViewGroup parentView = (ViewGroup) list_order.getParent();
        int childCount = parentView.getChildCount();
        if (childCount == 5) {
            parentView.addView(emptyView);
            list_order.setEmptyView(emptyView);
            clerkListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Hides the host's action bar whenever the options menu is built; the cast requires the
     * fragment to be hosted by ClerkActivity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((ClerkActivity) getActivity()).getSupportActionBar().hide();
    }
    /**
     * Stops location updates so no results arrive after the fragment is destroyed; the listener
     * may already have stopped the service.
     */
    @Override
    public void onDestroy() {
        locationService.stop();
        super.onDestroy();
    }
    /**
     * Keeps only the first non-null location: it records the city and coordinates, shows the city
     * and stops the service. A null result calls start again, so updates continue until a usable
     * one arrives.
     */
    class MyBDLocaitonListener implements  BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (getActivity() == null) return; // 首页已关闭
            if (null!=location){
                city=location.getCity();
                latitude=location.getLatitude();
                longitude=location.getLongitude();
                semaAptag=location.getSemaAptag();
                Logger.e(city+"地址");
                mCity.setText(city);
                locationService.stop();
            }else {
                locationService.start();
            }
        }
    }
}
