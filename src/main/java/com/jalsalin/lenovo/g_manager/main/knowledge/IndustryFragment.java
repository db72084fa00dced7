/*
 * Shows the same two-pane knowledge list as CurrencyFragment, a category pane on the left and a
 * subject pane on the right, filled by one POST request. Unlike that fragment, it sends the
 * contractCode saved in shared preferences, reloads on pull-to-refresh, and shows an empty-state
 * text when the status is "2". Post_AllData is the single entry point for loading: the first view
 * setup calls it, and so do the refresh handler and clicks on a category. The left list is shared
 * with its adapter and refilled in place, while the right pane gets a new adapter on each
 * response.
 */
package com.jalsalin.lenovo.g_manager.main.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.KnowledgeAdapter;
import com.jalsalin.lenovo.g_manager.adapter.MyTextAdapter_k;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Currency_Data;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 行业知识
 */

public class IndustryFragment extends Fragment {
    @BindView(R.id.listview_right)
    ListViewForScrollView listview_right;
    @BindView(R.id.listview_left)
    ListViewForScrollView listview_left;
    @BindView(R.id.refreshLayout_o)
    SwipeRefreshLayout refreshLayout_o;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_empty)
    TextView text_empty;

    /**
     * Sent as knowledgeType; empty until a left item is clicked, then kept for every later
     * request, refreshes included.
     */
    private String type = "";
    /**
     * Read again at the start of each request, so a value saved to preferences later takes effect
     * on the next load.
     */
    private String contractCode = "";
    private KnowledgeAdapter adapter;
    /**
     * Owned jointly with KnowledgeAdapter: responses change this list and then notify the adapter.
     */
    private List<String> left = new ArrayList();
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_industry, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        adapter = new KnowledgeAdapter(left);
        adapter.setSelectedPosition(0);
        listview_left.setAdapter(adapter);
        initData();
    }


    private void initData() {
        Post_AllData();
        refreshLayout_o.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms on the main thread, then sends a new request and stops the spinner
                // at once, so the spinner stops before the response arrives rather than when it
                // does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Post_AllData();
                        if (refreshLayout_o.isRefreshing()) {
                            refreshLayout_o.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * @desc:请求所有数据
     **/
    public void Post_AllData() {
        // Falls back to an empty string when no contractCode has been saved.
        contractCode = (String) SharePreferencesUtils.get(getActivity(), "contractCode", "");

        OkHttpUtils.post()
                .url("http://www.knowledge-server.example:8088/soms/api/ji/showKnowledge")
                .addParams("contractCode", contractCode)
                .addParams("knowledgeType", "" + type)
                .build()
                .execute(new GenericsCallback<Currency_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(final Currency_Data response, int id) {
                        // Status "0" brings back the divider and both lists and hides the empty
                        // text, undoing any earlier status "2" view.
                        if (response.getStatus().equals("0")) {
                            line.setVisibility(View.VISIBLE);
                            listview_right.setVisibility(View.VISIBLE);
                            listview_left.setVisibility(View.VISIBLE);
                            text_empty.setVisibility(View.GONE);
                            final Currency_Data.DataBean data = response.getData();
                            final List<Currency_Data.DataBean.ObjectBean> object = data.getObject();
                            left.clear();
                            for (int i = 0; i < object.size(); i++) {
                                left.add(object.get(i).getValue());
                            }
                            adapter.notifyDataSetChanged();
                            // Replaced on each response so that a clicked position indexes this
                            // response's object list, whose order matches left.
                            listview_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    adapter.setSelectedPosition(position);
                                    // The chosen category's knowledgeType becomes the filter for
                                    // this reload and for every refresh after it.
                                    type = String.valueOf(object.get(position).getKnowledgeType());
                                    adapter.notifyDataSetChanged();
                                    Post_AllData();
                                }
                            });
                            final List<Currency_Data.DataBean.Object2Bean> object2 = data.getObject2();
                            // Unlike left, the right pane gets a new list and adapter each time.
                            List<String> right = new ArrayList<>();
                            for (int i = 0; i < object2.size(); i++) {
                                right.add(object2.get(i).getSubject());
                            }
                            listview_right.setAdapter(new MyTextAdapter_k(right));

                            // Captures this response's object2, so a tapped row opens the content
                            // of the subject shown at that position.
                            listview_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent detail = new Intent(getActivity(), KnowledgeDetailsActivity.class);
                                    detail.putExtra("content", object2.get(position).getContent());
                                    startActivity(detail);
                                }
                            });
                        } else if (response.getStatus().equals("2")) {
                            line.setVisibility(View.GONE);
                            listview_right.setVisibility(View.GONE);
                            listview_left.setVisibility(View.GONE);
                            text_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 监听碎片的显示隐藏
     **/
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Logs the hidden state only; nothing is reloaded when the fragment is shown or hidden.
        Log.e("======2", hidden + "");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only; becoming visible does not trigger a request.
        Log.e("======3", isVisibleToUser + "");
    }
}
