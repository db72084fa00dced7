/*
 * Turns a response body into the type argument that a subclass gives GenericsCallback. The whole
 * body is read as text, returned unchanged when T is String, and otherwise handed to the
 * serializer.
 */
package com.jalsalin.lenovo.g_manager.g_base.http_utils;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 按子类声明的泛型类型解析返回的 JSON
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // T is read from the direct superclass, so the subclass must name a plain class, for
        // example new GenericsCallback<CityList_Data>(s){...}. A type variable or a List<X>
        // argument makes this cast fail.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, entityClass);
    }
}
