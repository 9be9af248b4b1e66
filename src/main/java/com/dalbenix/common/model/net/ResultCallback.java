/*
 * Turns each HTTP response into a ResponseResult, then dispatches it. Code 1 goes to onData,
 * onList or onRawResponse, and any other code goes to handleHttpStatus, which may open the login
 * screen and toasts the server message. A loading dialog is shown from onStart and hidden in
 * onFinish and onError, unless the callback is built silent. Subclasses override the empty hooks,
 * and the type they are declared with decides what data is parsed into.
 */
package com.dalbenix.common.model.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;
import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.library.network.callbak.SerializableCallback;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.PhoneUtil;
import com.dalbenix.base.tools.ReflectUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.dialog.LoadingDialog;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public abstract class ResultCallback<T> extends SerializableCallback {
    private LoadingDialog loadingDialog;
    // Shared across callbacks so the login screen is opened only once
    private static boolean loginRedirected;
    private Context context;
    /**
     * Target type for data and items, taken by ReflectUtils from the runtime subclass;
     * handleResponse parses each JSON object into it.
     */
    private Class<? extends Serializable> dataClass;
    private ResponseResult<T> result;
    private boolean silent;

    @Override
    public Object convertResponse(Response response) throws Throwable {
        return parseResponse(response);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast relies on convertResponse returning the ResponseResult built by parseResponse.
        handleResponse((ResponseResult<T>) o);
    }

    /**
     * With silent true no dialog is built, so showLoading and hideLoading do nothing. An empty or
     * null message falls back to the default loading text.
     */
    public ResultCallback(Context cxt, String message, boolean silent) {
        super(ResponseResult.class);
        mConverter = new JsonConverter<>(ResponseResult.class);
        context = cxt;
        this.silent = silent;
        // Resolved once here; handleResponse calls dataClass methods on every response, so it must
        // not be null.
        dataClass = ReflectUtils.getGenericClass(getClass());
        if (!silent) {
            loadingDialog = LoadingDialog.getBuilder(cxt)
                    .setMessage(TextUtils.isEmpty(message) ? "加载中..." : message)
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
    }

    private void showLoading() {
        // The dialog is shown only if it exists and the context Activity passes
        // ActivityStackManager's check.
        if (loadingDialog != null && !silent && ActivityStackManager.getInstance().checkActivity((Activity) context)) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && ActivityStackManager.getInstance().checkActivity((Activity) context)) {
            loadingDialog.dismiss();
        }
    }

    public ResultCallback(Context cxt) {
        this(cxt, null, false);
    }

    /**
     * Stores the result first so handleHttpStatus can read its message. On code 1, data wins over
     * items: with data null and items holding two objects, onList gets two parsed targets, and
     * with both null no hook is called.
     */
    public void handleResponse(ResponseResult<T> result) {
        Logger.d("crash", "onSuccess mTarget:" + dataClass.getSimpleName());
        this.result = result;
        if (result.getCode() == 1) {
            // A callback whose type resolves to ResponseResult itself skips parsing and gets only
            // onRawResponse.
            if (TextUtils.equals(dataClass.getName(), ResponseResult.class.getName())) {
                onRawResponse();
            } else {
                JSONObject data = result.getData();
                List<JSONObject> items = result.getItems();
                if (data != null) {
                    T target = (T) JSON.parseObject(data.toString(), dataClass);
                    onData(target);
                } else if (items != null) {
                    List<T> targets = new ArrayList<>();
                    for (JSONObject item : items) {
                        targets.add((T) JSON.parseObject(item.toString(), dataClass));
                    }
                    onList(targets);
                }
            }
        } else {
            handleHttpStatus(result.getCode());
        }
    }

    public void onData(T t) {

    }

    public void onList(@NonNull List<T> result) {

    }

    public void onRawResponse() {

    }

    /**
     * For 401 or 403 it opens the login route only if a LoginActivity class exists under the app
     * package, that class is not on top, and no callback has redirected before. Every code then
     * logs the stored message and toasts it to a live Activity. This is skipped when
     * handleResponse never set a result.
     */
    public void handleHttpStatus(int code) {
        if (code == 401 || code == 403) {
            String pkgName = BaseApplication.getPkgName();
            Class loginActivityClass = null;
            try {
                loginActivityClass = Class.forName(pkgName + ".module.LoginActivity");
            } catch (ClassNotFoundException e) {
                Logger.e(e);
            }
            if (!(loginActivityClass == null || ActivityStackManager.getInstance().isAtTop(loginActivityClass) || loginRedirected)) {
                try {
                    ARouter.getInstance().build("/module/login").navigation();
                    // Set only after navigation returns without InitException, so a failed attempt
                    // lets a later 401 try again.
                    loginRedirected = true;
                    Logger.d("zxl", "StartHelper is start LoginActivity");
                } catch (InitException e) {
                    Logger.e(e);
                }
            }
        }
        if (result != null) {
            Logger.e(result.getMessage());
            if (context instanceof Activity && ActivityStackManager.getInstance().checkActivity((Activity) context)) {
                Toasty.normal(context, result.getMessage()).show();
            }
        }
    }

    @Override
    public void onStart(Request request) {
        // Without a network the request is not retried and no dialog is shown.
        if (!PhoneUtil.isNetworkConnected(context)) {
            request.retryCount(0);
        } else {
            showLoading();
        }
    }

    @Override
    public void onFinish() {
        hideLoading();
    }

    @Override
    public void onError(com.lzy.okgo.model.Response response) {
        hideLoading();
        if (!PhoneUtil.isNetworkConnected(context)) {
            Toast toast = Toasty.normal(context, "网络未连接,请稍后再试!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Throwable throwable = response.getException();
            if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                Logger.e(throwable.getMessage());
                Toast toast = Toasty.normal(context, "连接服务器失败,请稍后再试!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Logger.e(throwable.getMessage());
                Toast toast = Toasty.normal(context, "连接服务器失败,请稍后再试", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Overridable parsing step; the default uses the inherited converter, set to a JsonConverter
     * for ResponseResult in the constructor.
     */
    public ResponseResult<T> parseResponse(Response response) throws Throwable {
        return (ResponseResult<T>) super.convertResponse(response);
    }
}
