/*
 * Uploads any number of local images, one POST per file with the user id. Once every upload has
 * succeeded, it hands the listener the list of returned file ids. postPhotos clears list_urlID at
 * the start and the response callbacks fill it, so overlapping calls on one instance mix their
 * ids. Set the listener before calling.
 */
package com.jalsalin.lenovo.g_clerk.utils;

import android.content.Context;

import com.jalsalin.lenovo.g_clerk.model.Pic_Data;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//多上传图片
public class PostPhotoUtilsForMuch {
    private Context context;
    private List<String> list_url;
    private String uid;
    private List<String> list_urlID = new ArrayList<>();
    private GetMyUrl getMyUrl;

    public void setGetMyUrl(GetMyUrl getMyUrl) {
        this.getMyUrl = getMyUrl;
    }

    public void postPhotos(List<String> list_url, String uid, final Context context) {
        this.list_url = list_url;
        this.context = context;
        this.uid = uid;
        // A null or empty list only shows a prompt toast and sends nothing.
        if (list_url == null || list_url.size() == 0) {
            ToastUtils.showToast(context, "请选择图片");
        } else {
            list_urlID.clear();
            // Requests start back to back without waiting. Ids are therefore added in response
            // order, which may differ from path order.
            for (int i = 0; i < list_url.size(); i++) {
                OkHttpUtils.post().url("http://photo-host.example:8088/soms/api/uploadFile").addParams("userId", uid).addFile("file", list_url.get(i), new File(list_url.get(i))).build().execute(new GenericsCallback<Pic_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast(context, "服务器异常");
                    }

                    @Override
                    public void onResponse(Pic_Data pic_data, int i) {
                        if (pic_data.getStatus().equals("0")) {
                            ToastUtils.showToast(context, "上传图片成功");
                        } else {
                            ToastUtils.showToast(context, "上传图片失败");
                            return;
                        }
                        String myurl = pic_data.getData().getFileId() + "";
                        list_urlID.add(myurl);
                        // Completion is counted, not tracked per path. With three paths where one
                        // fails, only two ids arrive and the listener is never called.
                        if (list_urlID.size() >= list_url.size()) {
                            // The listener gets the shared list itself, which is cleared as soon
                            // as it returns, so it must copy any ids it keeps.
                            getMyUrl.Myurl(list_urlID);
                            list_urlID.clear();
                            return;
                        }
                    }
                });
            }
        }
    }

    public interface GetMyUrl {
        void Myurl(List<String> url);
    }
}
