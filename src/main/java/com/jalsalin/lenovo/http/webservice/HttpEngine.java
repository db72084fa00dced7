package com.jalsalin.lenovo.http.webservice;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.concurrent.TimeUnit;

/**
 * 旧版协议：把 JSON 发到 SystemConfig.IP
 */
public class HttpEngine {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpEngine instance;
    private final OkHttpClient client = new OkHttpClient();

    private HttpEngine() {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
    }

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
}
