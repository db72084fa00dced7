/*
 * Implements IGenericsSerializator with one Gson instance per serializer, reused for every
 * transform call.
 */
package com.jalsalin.lenovo.g_manager.g_base.http_utils;

import com.google.gson.Gson;

/**
 * 用 Gson 把 JSON 转成对象
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> clazz) {
        return mGson.fromJson(response, clazz);
    }
}
