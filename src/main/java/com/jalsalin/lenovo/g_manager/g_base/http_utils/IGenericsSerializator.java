/*
 * Contract for turning a response string into an instance of a class.
 */
package com.jalsalin.lenovo.g_manager.g_base.http_utils;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> clazz);

}
