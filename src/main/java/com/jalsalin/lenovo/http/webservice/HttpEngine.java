/*
 * Sends requests in an older JSON protocol: one lazily created client posts each Requester,
 * serialised by Gson, to SystemConfig.IP. Every outcome becomes a Handler message, so callers pass
 * a Handler to getInstance().send and read the message's what and obj.
 */
package com.jalsalin.lenovo.http.webservice;

import android.os.Handler;

import com.google.gson.Gson;
import com.jalsalin.lenovo.config.SystemConfig;
import com.jalsalin.lenovo.entity.RequestExceptBean;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.ResponseExceptBean;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 旧版协议：把 JSON 发到 SystemConfig.IP
 */
public class HttpEngine {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpEngine instance;
    private final OkHttpClient client = new OkHttpClient();

    private HttpEngine() {
        // A connect or read that takes over 15 seconds fails and ends up in onFailure as a network
        // error.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
    }

    /**
     * synchronized so two threads calling at once cannot each create a client.
     */
    public static synchronized HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    public Request createRequest(String url, String json) {
        return new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
    }

    public Call createRequestCall(Request request) {
        return client.newCall(request);
    }

    /**
     * 把请求发到 SystemConfig.IP，应答交给 handler：what 1 网络异常，2 HTTP 错误，3 服务器的 JSON
     */
    public void send(Requester requester, final Handler handler) {
        final Gson gson = new Gson();
        // enqueue runs the call on OkHttp's own threads; results reach the caller only through
        // handler, so the handler's looper decides which thread handles them.
        createRequestCall(createRequest(SystemConfig.IP, gson.toJson(requester))).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                RequestExceptBean bean = new RequestExceptBean();
                // st 0 marks a failure with no HTTP status, unlike the real code sent with what 2.
                bean.st = 0;
                bean.msg = "网络异常";
                handler.obtainMessage(1, gson.toJson(bean)).sendToTarget();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory, and the body can be read only
                    // once.
                    handler.obtainMessage(3, response.body().string()).sendToTarget();
                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    // For example, a 404 becomes st 404 with the server's reason phrase as msg.
                    bean.st = response.code();
                    bean.msg = response.message();
                    handler.obtainMessage(2, gson.toJson(bean)).sendToTarget();
                }
            }
        });
    }
}
