/*
 * Reads assets/province.json into one UTF-8 string. If the asset cannot be opened or read, the
 * trace is printed and "[]" is returned, so a JSON array parser gets an empty list instead of an
 * exception.
 */
package com.jalsalin.lenovo.g_clerk.city;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 里的省市数据
 */
public class JsonFileReader {

    public static String getJson(Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("province.json")) {
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream. With a 4096-byte buffer it does not return 0, so
            // the loop stops only at the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decoding happens once after all bytes are collected, so a multi-byte character split
            // across two reads is not broken.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        }
    }
}
