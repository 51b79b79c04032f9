/*
 * Runs HttpRequests.get on a shared thread pool and delivers the outcome to a ResultCallback on
 * the main thread. request builds a main-Looper Handler, then queues a Runnable that performs the
 * blocking call and packs the status code and body text into a Bundle for that Handler. Status 200
 * goes to onSuccess and every other code goes to onFailure.
 */
package com.selnetix.community.httpUtils.async;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selnetix.community.httpUtils.HttpRequests;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class AsyncRequest {
    private static final long KEEP_ALIVE_SECONDS = 5;
    /**
     * With 4 processors the pool has 5 core threads and a maximum of 9; threads above the core
     * count end after 5 idle seconds.
     */
    public static final int CPU_COUNT = Runtime.getRuntime()
            .availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static void request(final String url, final String endPoint,
                               final String requestKey, final Map<String, String> headers,
                               final Map<String, String> params, final String requestTag,
                               final ResultCallback callback) {

        // Because this Handler is bound to the main Looper, the callback methods run on the UI
        // thread no matter which thread calls request.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                int code = bundle.getInt("code");
                String result = bundle.getString("result");

                switch (code) {
                    case HttpStatus.SC_OK:
                        // Success reports statusCode 0, not 200, and passes requestTag in the
                        // endPoint slot.
                        callback.onSuccess(0, requestTag, result);
                        break;
                    default:
                        callback.onFailure(code, requestTag, result);
                        break;
                }
            }
        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    HttpResponse response = HttpRequests.get(url, endPoint,
                            requestKey, headers, params);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", response.getStatusLine()
                            .getStatusCode());
                    bundle.putString("result",
                            EntityUtils.toString(response.getEntity()));
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // This bundle holds no code, so getInt returns 0 and the callback gets
                    // onFailure(0, requestTag, fixed message).
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", "网络请求失败");
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
        };

        THREAD_POOL_EXECUTOR.execute(runnable);
    }
}
