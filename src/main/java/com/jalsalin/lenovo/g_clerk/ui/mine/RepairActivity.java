/*
 * Runs a repair-request form. On creation it fetches the user's shop, name, phone and the list of
 * issue types, fills the header views and the type spinner, and sets up a photo grid whose
 * placeholder cell opens the photo picker. Picked photos arrive through takeSuccess, are appended
 * to list_url and shown in the grid, where a delete callback removes the same index from the
 * parallel lists. The submit button first uploads any photos through PostPhotoUtils. Once the
 * upload hands back a file id string, the form checks type, summary, details and phone, then posts
 * them together with that string.
 */
package com.jalsalin.lenovo.g_clerk.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.adapter.GridAdapter;
import com.jalsalin.lenovo.g_clerk.adapter.RepairSpinnerAdapter;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.model.Repair_Data;
import com.jalsalin.lenovo.g_clerk.photo.SelectHeadToolsNo;
import com.jalsalin.lenovo.g_clerk.utils.MyTakePhotoActivity;
import com.jalsalin.lenovo.g_clerk.utils.PostPhotoUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.view.MyGridView;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RepairActivity extends MyTakePhotoActivity {
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_shop)
    TextView text_shop;
    @BindView(R.id.edit_issueResume)
    EditText edit_issueResume;
    @BindView(R.id.edit_issueDetailed)
    EditText edit_issueDetailed;
    @BindView(R.id.gv_iden)
    MyGridView gvIden;


    /**
     * Read once in initView and used by both requests and the photo upload; an empty string when
     * no uid is stored.
     */
    String UID;
    int flag = 0;
    private RepairSpinnerAdapter repairSpinnerAdapter;
    private PostPhotoUtils postPhotoUtils = new PostPhotoUtils();
    /**
     * Local compressed paths of the picked photos, handed to the uploader; after each pick
     * imagePaths is rebuilt from it, so the two stay index-aligned.
     */
    private ArrayList<String> list_url;//上传的List
    /**
     * Mirror of list_url: filled in showImg and trimmed by the grid's delete callback.
     */
    private ArrayList<String> pickedPaths;
    /**
     * Result of the photo upload, sent as qiniuFileIdArray; set to an empty string when no photo
     * was picked.
     */
    private String pic_idlist;
    /**
     * Id of the issue type selected in the spinner. It stays 0 until the type list has loaded and
     * the spinner reports a selection, and 0 blocks submission.
     */
    int issueType = 0;


    /**
     * Views are bound before initView because the photo grid setup and the network reply both
     * touch the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);

        initView();
    }


    /**
     * The lists must exist before photoSet adds the placeholder and before any photo result
     * arrives. initData only starts an asynchronous request, so its reply always lands after
     * photoSet has run.
     */
    protected void initView() {
        UID = (String) SharePreferencesUtils.get(RepairActivity.this, "uid", "");

        pickedPaths = new ArrayList<>();
        imagePaths = new ArrayList<>();//GridView 显示
        list_url = new ArrayList<>();//传参
        repairSpinnerAdapter = new RepairSpinnerAdapter();
        initData();
        photoSet();


    }



    /**
     * 获取数据
     */
    private void initData() {
        POST_LOD();
    }

    /**
     * photo提交
     */
    private void POST_PIC() {
        // With no photos, submission goes on at once with an empty id string. Otherwise the
        // upload's callback calls POST_SUBMIT once it delivers the id string.
        if (list_url.size() == 0 || list_url.equals("")) {
            pic_idlist = "";
            POST_SUBMIT();
        } else {
            postPhotoUtils.postPhotos(list_url, UID, RepairActivity.this);
            postPhotoUtils.setGetMyUrl(new PostPhotoUtils.GetMyUrl() {
                @Override
                public void Myurl(String myurl) {
                    pic_idlist = myurl;
                    POST_SUBMIT();
                }
            });
        }
    }

    /**
     * 接口数据提交
     * */
    private void POST_SUBMIT() {
        // Without this guard a null upload result would be sent as the text "null", because "" +
        // null concatenates that word.
        if(pic_idlist == null){
            pic_idlist = "";
        }
        // Checks run in a fixed order (type, summary, details, phone). The first failure shows its
        // toast and sends nothing.
        if (issueType == 0) {
            ToastUtils.showToast(RepairActivity.this, "请选择问题类型");
        } else {
            String issueResume = edit_issueResume.getText().toString().trim();
            if (TextUtils.isEmpty(issueResume) || issueResume.equals("")) {
                ToastUtils.showToast(RepairActivity.this, "请输入问题简述");
            } else {
                String issueDetailed = edit_issueDetailed.getText().toString().trim();
                if (TextUtils.isEmpty(issueDetailed) || issueDetailed.equals("")) {
                    ToastUtils.showToast(RepairActivity.this, "请输入问题详述");
                } else {
                    // This local name shadows the EditText field, which is why the right-hand side
                    // goes through this.edit_phone.
                    String edit_phone = this.edit_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(edit_phone) || edit_phone.equals("")) {
                        ToastUtils.showToast(RepairActivity.this, "电话号码不能为空");
                    } else {
                        OkHttpUtils
                                .post()
                                .url("http://api.example:8088/soms/api/storeKeeperRepair")
                                .addParams("userId", "" + UID)
                                .addParams("issueType", "" + issueType)
                                .addParams("issueResume", "" + issueResume)
                                .addParams("issueDetailed", "" + issueDetailed)
                                .addParams("phone", "" + edit_phone)
                                .addParams("qiniuFileIdArray", "" + pic_idlist)
                                .build()
                                .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("==========", "");
                                        ToastUtils.showToast(RepairActivity.this, "服务器异常");
                                    }

                                    @Override
                                    public void onResponse(PostSuccess_Data response, int id) {
                                        // Status "0" shows success and closes the screen. Status
                                        // "1" keeps the screen open with an unapproved-user
                                        // message, and any other status shows nothing.
                                        if (response.getStatus().equals("0")) {
                                            ToastUtils.showToast(RepairActivity.this, "提交数据成功！！");
                                            finish();
                                        }
                                        if (response.getStatus().equals("1")) {
                                            ToastUtils.showToast(RepairActivity.this, "用户未通过审核");
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Loads the form defaults for UID: shop, user name, a prefilled editable phone, and the issue
     * types that feed the spinner. Errors are ignored, so the spinner stays empty, issueType stays
     * 0, and submission is refused with the choose-type toast.
     */
    private void POST_LOD() {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/getRepairParm")
                .addParams("userId", UID)
                .build()
                .execute(new GenericsCallback<Repair_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Repair_Data response, int id) {
                        if (response.getStatus().equals("0")) {
                            Repair_Data.DataBean data = response.getData();
                            // Concatenating with "" makes a null field show as the text "null"
                            // instead of throwing.
                            text_shop.setText(data.getBranchName()+"");
                            text_name.setText(data.getUserName()+"");
                            edit_phone.setText(data.getPhone()+"");
                            // Declared final so the selection listener can map a spinner position
                            // back to a type id.
                            final List<Repair_Data.DataBean.IssueTypeBean> config = data.getIssueType();
                            repairSpinnerAdapter.setConfig(config);
                            Spinner01.setAdapter(repairSpinnerAdapter);
                            Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // position is used directly as an index into config, so row n
                                    // of the spinner yields the id of the n-th issue type.
                                    issueType = config.get(position).getId();
                                    Log.e("========", "" + issueType);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Back closes the screen; the submit view starts the upload-then-submit chain in POST_PIC.
     */
    @OnClick({R.id.text_back, R.id.text_goset})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_back:
                finish();
                break;
            case R.id.text_goset:
                POST_PIC();
                break;
        }
    }

    /**
     * photo参数
     */
    private ArrayList<String> imagePaths;

    /**
     * Replaced by a new instance in loadAdpater each time a photo is picked.
     */
    private GridAdapter gridAdapter;

    /**
     * Seeds the grid with the "000000" placeholder as its only cell. Tapping a cell holding that
     * marker opens the picker dialog, limited to one image; taps on real photos do nothing here.
     */
    private void photoSet() {
        imagePaths.add(0, "000000");
        gridAdapter = new GridAdapter();
        gridAdapter.setListUrls(imagePaths);
        gvIden.setAdapter(gridAdapter);
        gvIden.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imagePaths.get(position).equals("000000")) {
                    SelectHeadToolsNo tools = new SelectHeadToolsNo();
                    tools.openDialog(RepairActivity.this, getTakePhoto());
                    tools.setLimit(1);
                }
            }
        });
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * The result goes to the base class first, then the picked image is shown.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * 拍照返回结果
     */
    private void showImg(ArrayList<TImage> images) {
        // Only the first image of the result is used, which matches the picker limit of 1.
        list_url.add(images.get(0).getCompressPath());
        pickedPaths.add(images.get(0).getCompressPath());
        Log.e("for", "images" + images.get(0).getCompressPath());
        loadAdpater(list_url);

    }

    /**
     * Rebuilds imagePaths from paths. After one pick, paths holds one path, so imagePaths becomes
     * that single entry and the placeholder is gone; only an empty paths list brings the
     * placeholder back. A fresh adapter and delete callback are installed on every call.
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

        gridAdapter = new GridAdapter();
        gridAdapter.setListUrls(imagePaths);
        gvIden.setAdapter(gridAdapter);

        gridAdapter.setDelete(new GridAdapter.Delete() {
            @Override
            public void onclick(View v, int p) {
                // p indexes both imagePaths and list_url, which hold the same paths in the same
                // order. Deleting the only photo empties imagePaths, so the placeholder is added
                // back and the grid offers the picker again.
                imagePaths.remove(p);
                list_url.remove(p);
                if (pickedPaths.size() >= 1) {
                    pickedPaths.remove(p);
                }
                if (!imagePaths.contains("000000") && imagePaths.size() < 1) {
                    imagePaths.add("000000");
                }
                gridAdapter.notifyDataSetChanged();
            }

        });

    }
}
