/*
 * Shows the detail of one inspection order. It takes the order id from the host
 * PtrolDetailsActivity and posts it to the order-detail endpoint. When the reply status is "0", it
 * fills the header text views and gives the returned item list to a PatrolLisAdapter set on the
 * list. loadData must create the adapter before POST_DATA runs, because the response callback uses
 * it. PtrolDInformationFragment_ViewBinding fills the annotated view fields.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_manager.adapter.PatrolLisAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseFragment;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.ItPatrolisDetails_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PtrolDInformationFragment extends BaseFragment {
    @BindView(R.id.listForScroll_task)
    ListViewForScrollView listForScroll_task;
    /**
     * Order id sent as the "id" parameter; it stays empty until loadData copies it from the host
     * activity.
     */
    private String pID ="";

    @BindView(R.id.text_pID)
    TextView text_pID;
    @BindView(R.id.text_planTitle)
    TextView planTitle;
    @BindView(R.id.contractName)
    TextView contractName;
    @BindView(R.id.branchName)
    TextView branchName;
    @BindView(R.id.inspectEngineerName)
    TextView inspectEngineerName;
    @BindView(R.id.inspectTime)
    TextView inspectTime;
    @BindView(R.id.text_status)
    TextView text_status ;

    private PatrolLisAdapter patrolLisAdapter;
    /**
     * Posts the order id. Only when the reply status is "0" does it write the order object into
     * the header views and the second list (getObject2) into the adapter; any other status leaves
     * the views as laid out.
     */
    private void POST_DATA() {
        OkHttpUtils
                .post()
                .url("http://www.soms-server.example:8088/soms/api/jw/selectOrderDetail")
                .addParams("id", pID)
                .build()
                .execute(new GenericsCallback<ItPatrolisDetails_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the views keep their layout text.
                        Log.e("===","");
                    }

                    @Override
                    public void onResponse(ItPatrolisDetails_Data response, int id) {

                        if (response.getStatus().equals("0")) {
                            ItPatrolisDetails_Data.DataBeanX.ObjectBean object = response.getData().getObject();
                            text_pID.setText(""+pID);
                            planTitle.setText(""+object.getPlanTitle());
                            contractName.setText(object.getContractCode()+"："+object.getContractName());
                            branchName.setText(""+object.getBranchName());
                            inspectEngineerName.setText(""+object.getInspectEngineerName());
                            // An inspect time of 0 counts as unset, so the field keeps its layout
                            // text instead of showing the value from gettime.
                            if (object.getInspectTime() !=0){
                                inspectTime.setText(""+new MyUtils().gettime(object.getInspectTime()));
                            }
                            text_status.setText(""+new MyUtils().getInspectStatus(object.getInspectStatus()));
                            List<ItPatrolisDetails_Data.DataBeanX.Object2Bean> object2 = response.getData().getObject2();
                            // The list is handed to the adapter before the adapter is attached to
                            // the list view.
                            patrolLisAdapter.setPatrolLis(object2);
                            listForScroll_task.setAdapter(patrolLisAdapter);
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_patrol_list_details;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // The cast requires this fragment to be hosted by PtrolDetailsActivity; the id comes from
        // that activity's "id_code" intent extra.
        pID = ((PtrolDetailsActivity)getActivity()).getCode();
        // Created here, before the request, because onResponse calls setPatrolLis on it.
        patrolLisAdapter = new PatrolLisAdapter();
        listForScroll_task.setFocusable(false);
        POST_DATA();
    }


}
