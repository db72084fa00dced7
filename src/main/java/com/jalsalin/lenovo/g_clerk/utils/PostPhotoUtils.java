/*
 * Uploads one to three local image files in a single multipart POST along with the user id, then
 * reports the file id returned by the server to a listener. Callers register the GetMyUrl listener
 * with setGetMyUrl before calling postPhotos, because a successful response calls it directly.
 * Success and failure are shown as toasts through the Context passed to postPhotos.
 */
package com.jalsalin.lenovo.g_clerk.utils;

import android.content.Context;

import com.jalsalin.lenovo.g_clerk.model.Pic_Data;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

//封装上传图片的
public class PostPhotoUtils {
    private Context context;
    private ArrayList<String> list_url;
    private String myurl_list;
    private String uid;
    public PostPhotoUtils() {

    }

        private GetMyUrl getMyUrl;
     public void setGetMyUrl(GetMyUrl getMyUrl){
         this.getMyUrl=getMyUrl;
     }
    public GetMyUrl getGetMyUrl(){
        return getMyUrl;
    }

    public void postPhotos(ArrayList<String> list_url, String uid, final Context context) {
        this.list_url = list_url;
        this.context = context;
        this.uid = uid;
        // An empty list sends no request and shows no toast.
        if (list_url.size()==0){}else {
            PostFormBuilder urlPostFormBuilder = OkHttpUtils.post().url("http://photo-host.example:8088/soms/api/uploadFile").addParams("userId", uid);
            // Each path goes under the same form field "file" and is also used as the file name.
            // The separate size checks match exactly one, two or three paths.
            if(list_url.size()==1){
                urlPostFormBuilder.addFile("file", this.list_url.get(0), new File(this.list_url.get(0)));

            }
            if(list_url.size()==2){
                urlPostFormBuilder.addFile("file", this.list_url.get(0), new File(this.list_url.get(0)));
                urlPostFormBuilder.addFile("file", this.list_url.get(1), new File(this.list_url.get(1)));

            }
            if(list_url.size()==3){
                urlPostFormBuilder.addFile("file", this.list_url.get(0), new File(this.list_url.get(0)));
                urlPostFormBuilder.addFile("file", this.list_url.get(1), new File(this.list_url.get(1)));
                urlPostFormBuilder.addFile("file", this.list_url.get(2), new File(this.list_url.get(2)));

            }
            // The response is parsed into Pic_Data by the JSON serializator before either callback
            // runs.
            urlPostFormBuilder.build().execute(new GenericsCallback<Pic_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network or parsing failures only show a toast; the listener is not called.
                    ToastUtils.showToast(context, "服务器异常");
                }

                @Override
                public void onResponse(Pic_Data pic_data, int i) {
                    // Status "0" means success. Any other status shows a failure toast and returns
                    // without calling the listener.
                    if (pic_data.getStatus().equals("0")) {
                        ToastUtils.showToast(context, "上传图片成功");
                    } else {
                        ToastUtils.showToast(context, "上传图片失败");
                        return;
                    }
                    // Concatenating with "" turns the id, whatever type getFileId returns, into
                    // the string the listener receives.
                    String myurl = pic_data.getData().getFileId() + "";

                    getMyUrl.Myurl(myurl);
                }
            });

        }


    }

    /**
     * Listener that receives the uploaded file's id as a string.
     */
    public interface GetMyUrl {
        void Myurl(String url);
    }
}
