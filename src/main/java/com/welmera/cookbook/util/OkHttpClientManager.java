/*
 * The three public request methods build a form, multipart or GET request and all pass it to
 * enqueue on one shared static client. enqueue runs the call on OkHttp's threads and turns each
 * outcome into a Runnable for post. post creates a main-looper Handler on first use and queues the
 * callback on it.
 */
package com.welmera.cookbook.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * okhttp 2.7.5 异步请求的简单封装。回调总在主线程，恰好一次：
 * onResponse(响应体字符串) 仅在 HTTP 2xx 时；网络异常或非 2xx 时 onError。
 * 参数值为 null 时按 "" 发送。
 */
public class OkHttpClientManager {

    /**
     * One client serves every request, so they all share its dispatcher and connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Created on first use inside the synchronized post.
     */
    private static Handler handler;

    /** POST 表单参数 (application/x-www-form-urlencoded) */
    public static void postAsyn(String url, Map<String, String> params, ResultCallback<String> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /** POST multipart/form-data：表单字段 params 加一个文件字段 fileKey */
    public static void postFileAsyn(String url, Map<String, String> params, String fileKey, File file,
                                    ResultCallback<String> callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // The content type is guessed from the file extension, for example "a.jpg" gives
        // image/jpeg. Unknown extensions fall back to application/octet-stream. file must not be
        // null, because getName is called on it.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // okhttp 的头部只收 ASCII：文件名里的中文等换成 '_'
        String name = file.getName().replaceAll("[^\\x20-\\x7e]", "_");
        builder.addFormDataPart(fileKey, name,
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /** GET，参数已在 url 的查询串里 */
    public static void getAsyn(String url, ResultCallback<String> callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    private static void enqueue(final Request request, final ResultCallback<String> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendError(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx response has its body closed, then becomes an IOException such as
                    // "HTTP 404", which the catch below sends to onError.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // string reads the whole body on the OkHttp thread, before the switch to the
                    // main thread. A read failure here also ends in the catch.
                    final String body = response.body().string();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // Failures are reported with the request captured in enqueue.
                    sendError(request, e, callback);
                }
            }
        });
    }

    private static void sendError(final Request request, final Exception e, final ResultCallback<String> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * Synchronized because failures and responses can arrive on several OkHttp threads at once;
     * this keeps a single Handler from being created.
     */
    private static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    /**
     * Within this class T is always String, the raw response body.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
