/*
 * Posts a map as an HTML form over one OkHttpClient shared by all calls and returns the body as
 * text. Every failure becomes an unchecked RuntimeException that names the URL.
 */
package com.vivo.pay.sdk.util;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 以表单提交参数，返回响应体；请求失败时抛出异常
     */
    public static String postForm(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // try-with-resources closes the response on every path, including the throw for a non-2xx
        // status such as 404 or 500.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new RuntimeException("request fail, url = " + url + ", http code = " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException("request fail, url = " + url, e);
        }
    }
}
