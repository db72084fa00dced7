/*
 * Shows a two-pane knowledge list: the left pane lists knowledge categories and the right pane
 * lists the subjects of the chosen category, and one POST request fills both. onCreateView
 * inflates and binds the views, initView attaches the category adapter to the shared left list,
 * and initData turns off pull-to-refresh before it sends the first request. Each successful
 * response refills left in place and puts a new adapter into the right pane. It also installs
 * click listeners: a left click stores that category's knowledgeType in type and requests again,
 * and a right click opens KnowledgeDetailsActivity with that subject's content.
 */
package com.jalsalin.lenovo.g_manager.main.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.KnowledgeAdapter;
import com.jalsalin.lenovo.g_manager.adapter.MyTextAdapter_k;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Currency_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CurrencyFragment extends Fragment {
    @BindView(R.id.listview_right)
    ListViewForScrollView listview_right;
    @BindView(R.id.listview_left)
    ListViewForScrollView listview_left;
    @BindView(R.id.refreshLayout_o)
    SwipeRefreshLayout refreshLayout_o;


    /**
     * Sent as knowledgeType. It is empty on the first request, then holds the knowledgeType of the
     * last clicked left item, so every later request asks for that category.
     */
    private String type = "";
    private KnowledgeAdapter adapter;
    /**
     * The same list instance is handed to KnowledgeAdapter, so each response clears and refills it
     * and calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<String> left = new ArrayList();
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment_industry layout, which must contain every id bound below or binding
        // fails.
        view = inflater.inflate(R.layout.fragment_industry, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        adapter = new KnowledgeAdapter(left);
        // Highlights row 0 before any data has arrived; the first request is sent with an empty
        // type.
        adapter.setSelectedPosition(0);
        listview_left.setAdapter(adapter);
        initData();
    }


    private void initData() {
//        此处不支持下拉刷新
        refreshLayout_o.setEnabled(false);
        Post_AllData();
    }

    /**
     * @desc:请求所有数据
     **/
    private void Post_AllData() {
        // contractCode is always sent as "0" here, while IndustryFragment reads it from
        // preferences.
        OkHttpUtils.post()
                .url("http://www.knowledge-server.example:8088/soms/api/ji/showKnowledge")
                .addParams("contractCode", "0")
                .addParams("knowledgeType", "" + type)
                .build()
                .execute(new GenericsCallback<Currency_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment has left its activity, when
                        // getActivity returns null, so the toast is skipped in that case.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(final Currency_Data response, int id) {
                        // Only status "0" updates the panes; any other status leaves the lists as
                        // they were.
                        if (response.getStatus().equals("0")) {
                            final Currency_Data.DataBean data = response.getData();
                            final List<Currency_Data.DataBean.ObjectBean> object = data.getObject();
                            left.clear();
                            for (int i = 0; i < object.size(); i++) {
                                left.add(object.get(i).getValue());
                            }
                            adapter.notifyDataSetChanged();
                            // The listener is replaced on every response so that it closes over
                            // this response's object list; a clicked position indexes that list,
                            // which matches left because left was filled from it in the same
                            // order.
                            listview_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    adapter.setSelectedPosition(position);
                                    // Storing the category and then calling Post_AllData reloads
                                    // both panes for it; the highlight moves at once, before the
                                    // new response arrives.
                                    type = String.valueOf(object.get(position).getKnowledgeType());
                                    adapter.notifyDataSetChanged();
                                    Post_AllData();
                                }
                            });
                            final List<Currency_Data.DataBean.Object2Bean> object2 = data.getObject2();
                            // Unlike left, the right pane gets a new list and a new adapter on
                            // each response.
                            List<String> right = new ArrayList<>();
                            for (int i = 0; i < object2.size(); i++) {
                                right.add(object2.get(i).getSubject());
                            }
                            listview_right.setAdapter(new MyTextAdapter_k(right));

                            // Captures this response's object2, so position 0 opens the content of
                            // the first subject shown, and so on.
                            listview_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent detail = new Intent(getActivity(), KnowledgeDetailsActivity.class);
                                    detail.putExtra("content", object2.get(position).getContent());
                                    startActivity(detail);
                                }
                            });
                        }

                    }
                });
    }
}
