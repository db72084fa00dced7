/*
 * Shows one patrol task item and submits its answer, with the screen picked by the "type1" extra:
 * 1 is a single-choice list, 2 a multi-choice list, 3 free text and 4 a photo. initView reads the
 * extras and hides every input view. initData then shows only the view for that type, and fetches
 * the item from selectAllByTaskId to fill it and bring back any earlier answer. On submit the
 * input is checked for the type. Types 1 to 3 post through POST_SUBMIT to insertResult, while type
 * 4 uploads the picked photo with PostPhotoUtils and passes the returned string to POST_PIC and
 * saveImg. Both posts set result code 88 and finish when the status is "0".
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.g_.adapter.PatrolTaskAdapter;
import com.jalsalin.lenovo.activity.g_.adapter.PatrolTasksAdapter;
import com.jalsalin.lenovo.activity.g_.model.PatrolTask2_Data;
import com.jalsalin.lenovo.activity.g_.model.PatrolTask_Data;
import com.jalsalin.lenovo.g_clerk.adapter.GridAdapter;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.photo.SelectHeadToolsNo;
import com.jalsalin.lenovo.g_clerk.utils.MyTakePhotoActivity;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_clerk.utils.PostPhotoUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.order.ImgDetialsActivity;
import com.jalsalin.lenovo.g_manager.view.MyGridView;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Photo picking comes from MyTakePhotoActivity: getTakePhoto feeds the picker dialog, and the
 * takeSuccess, takeFail and takeCancel overrides receive what it returns.
 */
public class PatrolTaskActivity extends MyTakePhotoActivity {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_des)
    TextView text_des;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gv_iden)
    MyGridView gvIden;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.edit_issueDetailed)
    EditText edit_issueDetailed;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Read from shared preferences in initView and sent with both the insertResult and saveImg
     * posts.
     */
    private String uid = "";
    private String type = "";
    private String inspectCode = "";
    private String title = "";
    /**
     * Taken unchanged from the extra and sent to insertResult under the parameter name
     * "optionStauts".
     */
    private String optionStatus = "";
    /**
     * Only the type 3 submit path sets this, so for other types insertResult receives the empty
     * initial value.
     */
    private String optionResult = "";
    private String planTaskId = "";
    private PatrolTaskAdapter patrolTaskAdapter;
    private PatrolTasksAdapter patrolTasksAdapter;
    private Toolbar toolbar;
    /**
     * Gets the same compressed path as list_url on each pick, and drops an entry on delete while
     * it holds any.
     */
    private ArrayList<String> pickedPaths;
    /**
     * Data source of the photo grid: the picked paths, or only the "000000" entry that marks the
     * add-photo cell when nothing is picked.
     */
    private ArrayList<String> imagePaths;
    private GridAdapter gridAdapter;
    /**
     * Compressed paths of the picked photos, the list handed to postPhotos and copied into
     * imagePaths for display.
     */
    private ArrayList<String> list_url;
    PostPhotoUtils postPhotoUtils = new PostPhotoUtils();
    /**
     * Holds the string the upload listener returns, which POST_PIC sends as imgId.
     */
    private String pic_idlist = "";
    /**
     * Parallel lists for type 2: each tap adds or removes a value and its key together, and submit
     * joins them into Multiselect and MultiselectID.
     */
    List<String> chosenValues = new ArrayList<>();
    List<String> chosenKeys = new ArrayList<>();
    /**
     * Single choice for type 1; an empty mRadio means nothing is picked, and the submit check
     * rejects that.
     */
    private String mRadio = "";
    private String mRadioID = "";
    /**
     * Built from chosenValues and chosenKeys on every submit click, so they stay empty for every
     * type but 2.
     */
    private String Multiselect = "";
    private String MultiselectID = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_task);
        ButterKnife.bind(this);
        // Stopped by whichever selectAllByTaskId callback initData starts for the type, on success
        // or error.
        startProgress("加载中");
        initView();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("任务项");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        type = intent.getStringExtra("type1");
        inspectCode = intent.getStringExtra("inspectCode");
        title = intent.getStringExtra("title");
        optionStatus = intent.getStringExtra("optionStatus");
        planTaskId = intent.getStringExtra("planTaskId");
        uid = (String) SharePreferencesUtils.get(this, "uid", "");
        // Both adapters are made up front, but only the one for type 1 or type 2 is ever attached
        // to the list.
        patrolTaskAdapter = new PatrolTaskAdapter();
        patrolTasksAdapter = new PatrolTasksAdapter();
        pickedPaths = new ArrayList<>();
        imagePaths = new ArrayList<>();
        list_url = new ArrayList<>();
        // Every input view starts hidden, and initData shows just the one the type needs.
        ll_edit.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        gvIden.setVisibility(View.GONE);
        initData();
        // Runs for every type and seeds the grid with the add cell, though the grid is visible
        // only for type 4.
        photoSet();
    }

    private void initData() {
        text_title.setText("任务子项：" + title);
        // Type 1: a single-choice list, whose saved choice is restored from the options marked
        // isChoose "1".
        if (type.equals("1")) {
            listView.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/selectAllByTaskId")

                    .addParams("inspectCode", inspectCode)
                    .addParams("planTaskId", planTaskId)
                    .build().execute(new GenericsCallback<PatrolTask_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    stopProgress();
                }

                @Override
                public void onResponse(PatrolTask_Data response, int id) {
                    stopProgress();
                    // Only status "0" fills the list; any other status leaves it empty, with
                    // progress already stopped.
                    if (response.getStatus().equals("0")) {
                        List<PatrolTask_Data.DataBean.ObjectBean> object = response.getData().getObject();
                        text_des.setText("任务描述：" + response.getData().getObject2().getDescription());
                        patrolTaskAdapter.setOptions(object);
                        listView.setAdapter(patrolTaskAdapter);

                        if (object.size() != 0) {


                            // The loop doesn't stop at the first match, so the last marked option
                            // wins: with items 1 and 3 marked, position 3 is selected and its
                            // value and key become mRadio and mRadioID.
                            for (int i = 0; i < object.size(); i++) {
                                if (object.get(i).getIsChoose().equals("1")) {
                                    patrolTaskAdapter.setSelectedPosition(i);
                                    mRadio = object.get(i).getOptionValue();
                                    mRadioID = object.get(i).getOptionKey();

                                }
                            }
                        } else {
                            patrolTaskAdapter.setSelectedPosition(-1);
                        }

                        // A tap replaces the single selection, and reads the same response list
                        // the adapter shows so the positions match.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                patrolTaskAdapter.setSelectedPosition(position);
                                mRadio = object.get(position).getOptionValue();
                                mRadioID = object.get(position).getOptionKey();

                            }
                        });
                    }

                }
            });
        }
        // Type 2: a multi-choice list; options already marked isChoose "1" are preloaded into the
        // chosen lists so an unchanged resubmit keeps them.
        if (type.equals("2")) {
            listView.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/selectAllByTaskId")
                    .addParams("inspectCode", inspectCode)
                    .addParams("planTaskId", planTaskId)
                    .build().execute(new GenericsCallback<PatrolTask_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    stopProgress();
                }

                @Override
                public void onResponse(PatrolTask_Data response, int id) {
                    stopProgress();
                    if (response.getStatus().equals("0")) {
                        final List<PatrolTask_Data.DataBean.ObjectBean> object = response.getData().getObject();
                        text_des.setText("任务描述：" + response.getData().getObject2().getDescription());
                        patrolTasksAdapter.setOptions(object);
                        listView.setAdapter(patrolTasksAdapter);
                        if (object.size() != 0) {
                            for (int i = 0; i < object.size(); i++) {
                                if (object.get(i).getIsChoose().equals("1")) {
                                    chosenValues.add(object.get(i).getOptionValue());
                                    chosenKeys.add(object.get(i).getOptionKey());
                                }
                            }
                        }
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tick icon is swapped directly on the tapped row's view
                                // rather than through the adapter.
                                ImageView image = (ImageView) view.findViewById(R.id.image);
                                String optionValue = object.get(position).getOptionValue();
                                String optionKey = object.get(position).getOptionKey();
                                // Membership is judged by value, and List.remove(Object) drops the
                                // first equal element, so keys and values stay paired only while
                                // each value and each key is distinct.
                                if (chosenValues.contains(optionValue)) {
                                    chosenValues.remove(optionValue);
                                    chosenKeys.remove(optionKey);
                                    image.setBackgroundResource(R.drawable.xuanz);
                                } else {
                                    chosenValues.add(optionValue);
                                    chosenKeys.add(optionKey);
                                    image.setBackgroundResource(R.drawable.xuanz_);
                                }

                            }
                        });
                    }
                }
            });
        }
        // Type 3 reads a PatrolTask2_Data: an inspectPlanTask with a length limit plus any earlier
        // optionResult, not an option list.
        if (type.equals("3")) {
            ll_edit.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/selectAllByTaskId")
                    .addParams("inspectCode", inspectCode)
                    .addParams("planTaskId", planTaskId)
                    .build().execute(new GenericsCallback<PatrolTask2_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    stopProgress();
                }

                @Override
                public void onResponse(PatrolTask2_Data response, int id) {
                    stopProgress();
                    if (response.getStatus().equals("0")) {
                        PatrolTask2_Data.DataBean.InspectPlanTaskBean inspectPlanTask = response.getData().getInspectPlanTask();
                        text_des.setText("任务描述：" + inspectPlanTask.getDescription());
                        int maxInput = inspectPlanTask.getMaxInput();
                        // LengthFilter caps the typed text at maxInput characters, and the hint
                        // states the same limit; for example, maxInput 200 gives the hint
                        // "请输入(200字符之内)".
                        InputFilter[] filters = {new InputFilter.LengthFilter(maxInput)};
                        edit_issueDetailed.setFilters(filters);
                        edit_issueDetailed.setHint("请输入(" + maxInput + "字符之内)");
                        // A saved answer is put into the field so it can be edited and sent again.
                        if (response.getData().getOptionResult() != null) {
                            edit_issueDetailed.setText("" + response.getData().getOptionResult());
                        }

                    }
                }
            });
        }
        // Type 4 shows the grid for picking a photo and treats an existing optionResult as an
        // image URL to preview.
        if (type.equals("4")) {
            gvIden.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/selectAllByTaskId")
                    .addParams("inspectCode", inspectCode)
                    .addParams("planTaskId", planTaskId)
                    .build().execute(new GenericsCallback<PatrolTask2_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    stopProgress();
                }

                @Override
                public void onResponse(PatrolTask2_Data response, int id) {
                    stopProgress();
                    if (response.getStatus().equals("0")) {
                        PatrolTask2_Data.DataBean.InspectPlanTaskBean inspectPlanTask = response.getData().getInspectPlanTask();
                        text_des.setText("任务描述：" + inspectPlanTask.getDescription());
                        // The isDestroyed check stops Glide from starting a load for an activity
                        // that closed while the request was running, which Glide refuses with an
                        // exception.
                        if (response.getData().getOptionResult() != null && !isDestroyed()) {
                            image.setVisibility(View.VISIBLE);
                            Glide.with(PatrolTaskActivity.this).load("" + response.getData().getOptionResult()).into(image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the preview opens ImgDetialsActivity with the same
                                    // URL under the "imgurl" extra.
                                    Intent intent = new Intent(PatrolTaskActivity.this, ImgDetialsActivity.class);
                                    intent.putExtra("imgurl", "" + response.getData().getOptionResult());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            });
        }
        String UID = (String) SharePreferencesUtils.get(PatrolTaskActivity.this, "uid", "");
        postPhotoUtils.postPhotos(list_url, UID, PatrolTaskActivity.this);
        postPhotoUtils.setGetMyUrl(new PostPhotoUtils.GetMyUrl() {
            @Override
            public void Myurl(String myurl) {
                pic_idlist = myurl;
                POST_SUBMIT();
            }
        });
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joined before the type checks so POST_SUBMIT sees the current multi-selection;
                // for type 1 chosenValues stays empty, so mRadio is what gets sent.
                Multiselect = new MyUtils().listToStrings(chosenValues);
                MultiselectID = new MyUtils().listToStrings(chosenKeys);
                // Each branch either shows a toast and returns, or submits; the types don't
                // overlap, so one click fires at most one branch.
                if(type.equals("1")){
                    if(mRadio.equals("")){
                        ToastUtils.showToast(PatrolTaskActivity.this,"请重新选择");
                        return;
                    }else{
                        POST_SUBMIT();
                    }
                }
                if(type.equals("2")){
                    if(Multiselect.equals("")){
                        ToastUtils.showToast(PatrolTaskActivity.this,"选择项不能为空");
                        return;
                    }else{
                        POST_SUBMIT();
                    }
                }
                // Read for every type but used only by type 3; trim makes input of only spaces
                // count as empty.
                String trim = edit_issueDetailed.getText().toString().trim();
                if(type.equals("3")){
                    if(trim.equals("")){
                        ToastUtils.showToast(PatrolTaskActivity.this,"请重输入");
                        return;
                    }else{
                        optionResult = trim;
                        POST_SUBMIT();
                    }
                }
                // Type 4 uploads the picked photo first, and saving waits for the listener to
                // return the upload result, which POST_PIC then sends as imgId.
                if(type.equals("4")){
                    String uid = (String) SharePreferencesUtils.get(PatrolTaskActivity.this, "uid", "");
                    postPhotoUtils.postPhotos(list_url, uid, PatrolTaskActivity.this);
                    postPhotoUtils.setGetMyUrl(new PostPhotoUtils.GetMyUrl() {
                        @Override
                        public void Myurl(String myurl) {
                            pic_idlist = myurl;
                            POST_PIC();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the uploaded image's id with inspectCode, planTaskId and uid to saveImg. A non-"0"
     * status only stops progress and leaves the screen open.
     */
    private void POST_PIC(){
        startProgress("加载中");
        OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/saveImg")

                .addParams("inspectCode", inspectCode)
                .addParams("planTaskId", planTaskId)
                .addParams("uid", uid)
                .addParams("imgId", pic_idlist)
                .build().execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopProgress();
                ToastUtils.showToast(PatrolTaskActivity.this, "服务器异常");
            }

            @Override
            public void onResponse(PostSuccess_Data response, int id) {
                stopProgress();
                if(response.getStatus().equals("0")){
                    ToastUtils.showToast(PatrolTaskActivity.this,"上传图片成功");
                    // Result code 88 tells the calling screen the item was saved; POST_SUBMIT uses
                    // the same code.
                    setResult(88);
                    finish();
                }
            }
        });
    }
    /**
     * Builds optionKey and optionValue from whichever selection is set, then sends them with
     * optionResult and optionStatus to insertResult.
     */
    private void POST_SUBMIT() {
        String optionKey = "";
        String optionValue = "";
        if(!mRadio.equals("")){
            optionValue = mRadio;
        }
        if(!mRadioID.equals("")){
            optionKey = mRadioID;
        }

        // Multi-choice wins over single choice when both are non-empty. For type 3 both stay empty
        // and only optionResult carries the answer.
        if(!Multiselect.equals("")){
            optionValue =Multiselect;
        }
        if(!MultiselectID.equals("")){
            optionKey = MultiselectID ;
        }

        OkHttpUtils.post().url("http://api.example:8088/soms/api/jw/insertResult")
                .addParams("uid", uid)
                .addParams("inspectCode", inspectCode)
                .addParams("planTaskId", planTaskId)
                .addParams("optionKey", optionKey)
                .addParams("optionValue", optionValue)
                .addParams("optionResult", optionResult)

                .addParams("optionStauts", optionStatus)
                .build().execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
            // POST_SUBMIT starts no progress, so a failure only shows a toast and stays on the
            // screen.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(PatrolTaskActivity.this, "服务器异常");
            }

            @Override
            public void onResponse(PostSuccess_Data response, int id) {
                if(response.getStatus().equals("0")){
                    ToastUtils.showToast(PatrolTaskActivity.this,"提交成功");
                    setResult(88);
                    finish();
                }
            }
        });
    }


    /**
     * Starts the grid with just the "000000" entry, which the adapter's data treats as the
     * add-photo cell.
     */
    private void photoSet() {
        imagePaths.add(0, "000000");
        gridAdapter = new GridAdapter();
        gridAdapter.setListUrls(imagePaths);//设置数据源
        gvIden.setAdapter(gridAdapter);

        gvIden.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell opens the picker; tapping a photo cell does nothing here.
                if (imagePaths.get(position).equals("000000")) { //当前选择项是添加项的时候
                    SelectHeadToolsNo tools = new SelectHeadToolsNo();
                    tools.openDialog(PatrolTaskActivity.this, getTakePhoto());
                    // A limit of one photo matches showImg, which reads only the first returned
                    // image.
                    tools.setLimit(1);//设置最大选择数量
                }

            }
        });
    }

    /**
     * Cancel and failure only defer to the base class and change no state here.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Appends the first image's compressed path to list_url and pickedPaths, then rebuilds the
     * grid from list_url.
     */
    private void showImg(ArrayList<TImage> images) {
        list_url.add(images.get(0).getCompressPath());
        pickedPaths.add(images.get(0).getCompressPath());
        Log.e("for", "images" + images.get(0).getCompressPath());
        loadAdpater(list_url);
    }

    /**
     * Rebuilds imagePaths from paths and adds the add cell back only when the list is empty. After
     * one pick, paths [p] gives a grid of just [p], so no more photos can be added until that one
     * is deleted.
     */
    private void loadAdpater(ArrayList<String> paths) {

        if (imagePaths.contains("000000")) {
            imagePaths.remove("000000");
        }
        imagePaths.clear();
        imagePaths.addAll(paths);
        if (imagePaths.size() < 1) {
            imagePaths.add("000000");
        }
        // A new adapter and delete listener are made on every rebuild, so the listener always
        // works on the current imagePaths.
        gridAdapter = new GridAdapter();
        gridAdapter.setListUrls(imagePaths);//设置数据源
        gvIden.setAdapter(gridAdapter);
        gridAdapter.setDelete(new GridAdapter.Delete() {
            @Override
            public void onclick(View v, int p) {

                //刷新界面  1，删除集合 2，删除 list_url里面的数据；
                imagePaths.remove(p);
                // Index p fits list_url too, because imagePaths was copied from it and holds no
                // add cell while photos exist.
                list_url.remove(p);
                if (pickedPaths.size() >= 1) {
                    pickedPaths.remove(p);
                }
                // Puts the add cell back once the last photo is deleted, so the picker can be
                // reached again.
                if (!imagePaths.contains("000000") && imagePaths.size() <1) {
                    imagePaths.add("000000");
                }
                gridAdapter.notifyDataSetChanged();

            }
        });
    }
}
