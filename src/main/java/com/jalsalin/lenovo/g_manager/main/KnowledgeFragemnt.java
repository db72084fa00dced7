/*
 * Shows a fragment with two tabs of knowledge entries, each with a left list of categories and a
 * right list of subjects, both filled from the same showKnowledge POST. The whole tab queries
 * contract code "0" with the category in type, while the other tab queries the contract code
 * stored in shared preferences with the category in type1. Each response refills the left list
 * behind its adapter, gives the right list a new adapter, and rewires both click listeners. A
 * category click stores its type and re-posts, and a subject click opens the details screen with
 * that entry's content. Both requests run on the first load and again each time the fragment is
 * shown.
 */
package com.jalsalin.lenovo.g_manager.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.KnowledgeAdapter;
import com.jalsalin.lenovo.g_manager.adapter.KnowledgeAdapterW;
import com.jalsalin.lenovo.g_manager.adapter.MyTextAdapter_k;
import com.jalsalin.lenovo.g_manager.g_base.BaseFragment;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.main.knowledge.KnowledgeDetailsActivity;
import com.jalsalin.lenovo.g_manager.model.Currency_Data;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KnowledgeFragemnt extends BaseFragment {
    @BindView(R.id.listview_left)
    ListViewForScrollView listview_left;
    @BindView(R.id.listview_right)
    ListViewForScrollView listview_right;
    @BindView(R.id.ll_whole)
    LinearLayout ll_whole;
    @BindView(R.id.listview_left1)
    ListViewForScrollView listview_left1;
    @BindView(R.id.listview_right1)
    ListViewForScrollView listview_right1;
    @BindView(R.id.ll_which)
    LinearLayout ll_which;
    @BindView(R.id.text_whole)
    TextView text_whole;
    @BindView(R.id.text_which)
    TextView text_which;
    @BindView(R.id.line_whole)
    TextView line_whole;
    @BindView(R.id.line_which)
    TextView line_which;
    @BindView(R.id.text_empty1)
    TextView text_empty;
    @BindView(R.id.line1)
    View line;

    /**
     * Category sent as knowledgeType for the whole tab; empty until a category is clicked, so the
     * first request sends an empty string.
     */
    private String type = "";
    private String type1 = "";
    /**
     * Backing lists given to the two category adapters; they are cleared and refilled in place,
     * never replaced, so each adapter keeps seeing its own list.
     */
    private List<String> left = new ArrayList<>();
    private List<String> left1 = new ArrayList<>();

    private KnowledgeAdapter adapter;
    private KnowledgeAdapterW adapter2;
    /**
     * Re-read from shared preferences on every Post_WData call, with an empty default.
     */
    private String contractCode = "";

    @Override
    protected void initView() {
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_knowledge_g;
    }

    @Override
    protected void loadData() {
        // Adapters are built over the still-empty lists with row 0 marked selected, so the first
        // category shows as selected once data arrives.
        adapter = new KnowledgeAdapter(left);
        adapter2 = new KnowledgeAdapterW(left1);
        adapter.setSelectedPosition(0);
        adapter2.setSelectedPosition(0);
        listview_left.setAdapter(adapter);
        listview_left1.setAdapter(adapter2);

        // The two requests are independent; each response updates only its own tab's views.
        Post_AllData();
        Post_WData();
    }

    /**
     * 按当前合同加载知识分类与列表
     **/
    public void Post_WData() {
        // Reading the code on each call means a stored contract changed elsewhere is used on the
        // next reload.
        contractCode = (String) SharePreferencesUtils.get(getActivity(), "contractCode", "");
        OkHttpUtils
                .post()
                .url("http://www.server.example:8088/soms/api/ji/showKnowledge")
                .addParams("contractCode", contractCode)
                .addParams("knowledgeType", type1 + "")
                .build()
                .execute(new GenericsCallback<Currency_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The fragment may already be detached when the request fails; the toast
                        // is skipped in that case.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(Currency_Data response, int id) {
                        // Status "0" shows this tab's lists and fills them, status "2" hides them
                        // and shows the empty text, and any other status leaves the views
                        // unchanged.
                        if (response.getStatus().equals("0")) {
                            line.setVisibility(View.VISIBLE);
                            listview_right1.setVisibility(View.VISIBLE);
                            listview_left1.setVisibility(View.VISIBLE);
                            text_empty.setVisibility(View.GONE);
                            Currency_Data.DataBean data = response.getData();
                            final List<Currency_Data.DataBean.ObjectBean> object = data.getObject();
                            // Clearing first makes a repeated response replace the categories
                            // instead of appending to them.
                            left1.clear();
                            for (int i = 0; i < object.size(); i++) {
                                left1.add(object.get(i).getValue());
                            }
                            adapter2.notifyDataSetChanged();
                            // A new listener is set on each response so it captures this
                            // response's object list; clicking row 2 sets type1 to that entry's
                            // knowledgeType as text, for example "5", and the next request sends
                            // knowledgeType=5.
                            listview_left1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The selection is marked before the reload, so the highlight
                                    // moves at once while the request is still pending.
                                    adapter2.setSelectedPosition(position);
                                    type1 = object.get(position).getKnowledgeType() + "";
                                    adapter2.notifyDataSetChanged();
                                    // The new response rebuilds both this tab's category list and
                                    // its subject list for the chosen category.
                                    Post_WData();
                                }
                            });

                            final List<Currency_Data.DataBean.Object2Bean> object2 = data.getObject2();
                            List<String> right = new ArrayList<>();
                            for (int i = 0; i < object2.size(); i++) {
                                right.add(object2.get(i).getSubject());
                            }
                            // The subject list gets a fresh adapter per response rather than an
                            // updated shared list.
                            listview_right1.setAdapter(new MyTextAdapter_k(right));
                            listview_right1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), KnowledgeDetailsActivity.class);
                                    // The position indexes the object2 list captured from the same
                                    // response that built the adapter, so rows and entries line
                                    // up.
                                    intent.putExtra("content", object2.get(position).getContent());
                                    startActivity(intent);
                                }
                            });
                        } else if (response.getStatus().equals("2")) {
                            line.setVisibility(View.GONE);
                            listview_right1.setVisibility(View.GONE);
                            listview_left1.setVisibility(View.GONE);
                            text_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Loads the whole tab the same way as Post_WData, but with contract code fixed to "0"; only
     * status "0" changes its views.
     */
    private void Post_AllData() {
        OkHttpUtils
                .post()
                .url("http://www.server.example:8088/soms/api/ji/showKnowledge")
                .addParams("contractCode", "0")
                .addParams("knowledgeType", type + "")
                .build()
                .execute(new GenericsCallback<Currency_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(Currency_Data response, int id) {
                        if (response.getStatus().equals("0")) {
                            Currency_Data.DataBean data = response.getData();
                            final List<Currency_Data.DataBean.ObjectBean> object = data.getObject();
                            left.clear();
                            for (int i = 0; i < object.size(); i++) {
                                left.add(object.get(i).getValue());
                            }
                            adapter.notifyDataSetChanged();
                            listview_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    adapter.setSelectedPosition(position);
                                    // Kept in the field, so later reloads, including the one on
                                    // becoming visible, reuse this category.
                                    type = object.get(position).getKnowledgeType() + "";
                                    adapter.notifyDataSetChanged();
                                    Post_AllData();
                                }
                            });
                            final List<Currency_Data.DataBean.Object2Bean> object2 = data.getObject2();
                            List<String> right = new ArrayList<>();
                            for (int i = 0; i < object2.size(); i++) {
                                right.add(object2.get(i).getSubject());
                            }
                            listview_right.setAdapter(new MyTextAdapter_k(right));
                            listview_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), KnowledgeDetailsActivity.class);
                                    intent.putExtra("content", object2.get(position).getContent());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Switches tabs: colours the chosen tab's text and underline blue, resets the other, and shows
     * only the chosen tab's container; no request is made because both tabs are loaded together.
     */
    @OnClick({R.id.text_whole, R.id.text_which})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_whole:
                text_whole.setTextColor(getResources().getColor(R.color.g_blue));
                text_which.setTextColor(getResources().getColor(R.color.black));
                line_whole.setBackgroundResource(R.color.g_blue);
                line_which.setBackgroundResource(R.color.main_white);
                ll_whole.setVisibility(View.VISIBLE);
                ll_which.setVisibility(View.GONE);
                break;
            case R.id.text_which:
                text_whole.setTextColor(getResources().getColor(R.color.black));
                text_which.setTextColor(getResources().getColor(R.color.g_blue));
                line_whole.setBackgroundResource(R.color.main_white);
                line_which.setBackgroundResource(R.color.g_blue);
                ll_whole.setVisibility(View.GONE);
                ll_which.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        // Relies on super having set actionBar; hides its bottom line and sets the centre title.
        actionBar.isShowBottemLine(false).setBarCenter("知识", 0, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("======", hidden + "");
        super.onHiddenChanged(hidden);
        // Reloads both tabs when shown again; type, type1 and the adapters' selected rows persist,
        // so each tab reloads the category it last showed.
        if (!hidden) {
            Post_AllData();
            Post_WData();
        }
    }
}
