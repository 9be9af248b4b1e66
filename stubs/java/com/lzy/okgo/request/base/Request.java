/*
 * Stands in for OkGo's com.lzy.okgo.request.base.Request: collects the parameters of one call and
 * runs it on OkHttp. execute(Callback) delivers onStart on the main thread, enqueues the call,
 * retries a failed connection up to retryCount times, converts the answer on OkHttp's thread
 * (404 and 5xx count as errors) and delivers onSuccess or onError, then onFinish, on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected HttpParams params = new HttpParams();
    protected int retryCount = OkGo.getInstance().getRetryCount();

    public Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R addUrlParams(String key, List<String> values) {
        params.putUrlParams(key, values);
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder, RequestBody body);

    /** The OkHttp call for this request, with the common headers. */
    public Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        if (headers != null) {
            builder.headers(Headers.of(headers.headersMap));
        }
        // The body goes to OkHttp as it is; OkGo wraps it to report upload progress, and the
        // callbacks here have no progress hooks.
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder, generateRequestBody()));
    }

    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = getRawCall();
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(e));
                    return;
                }
                call.enqueue(new CallbackBridge(callback));
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private class CallbackBridge implements okhttp3.Callback {
        private final Callback<T> callback;
        private int retried;

        CallbackBridge(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (!call.isCanceled() && retried < retryCount) {
                retried++;
                call.clone().enqueue(this);
                return;
            }
            deliver(callback, Response.<T>error(e));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                response.close();
                deliver(callback, Response.<T>error(new IOException("HTTP " + code + " " + response.message())));
                return;
            }
            try {
                T body = callback.convertResponse(response);
                deliver(callback, Response.success(body));
            } catch (Throwable e) {
                deliver(callback, Response.<T>error(e));
            } finally {
                response.close();
            }
        }
    }
}
