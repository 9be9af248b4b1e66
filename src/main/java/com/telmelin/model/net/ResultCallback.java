/*
 * Base OkGo callback that reads every server reply as a ResponseResult, shows and hides a loading
 * dialog around the request, and routes the outcome to one of several hooks. The order is onStart
 * (offline check, dialog), then onSuccess or onError, then onFinish (dialog dismissed). onSuccess
 * splits a successful reply into one parsed model, a parsed list or a bare success, and sends a
 * failing code to onRequestFail. onRequestFail also opens the register route on 401 or 403. The
 * parse target comes from the concrete subclass's type, and the class is abstract, so callers
 * always subclass it.
 */
package com.telmelin.model.net;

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
import com.dalbenix.common.model.net.JsonConverter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telmelin.module.LoginActivity;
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

public abstract class ResultCallback<T> extends SerializableCallback<ResponseResult<T>> {
    private LoadingDialog mLoadingDialog;
    private Context mContext;
    /**
     * Last reply handed to onSuccess. onRequestFail reads its message, so a call to onRequestFail
     * before any reply shows no toast.
     */
    private ResponseResult<T> mResult;
    private boolean isHiddenLoading;
    /**
     * Static, so every callback in the process shares it. Once one 401/403 has opened the register
     * route, no other callback opens it again until setIsStartLogin(false) is called.
     */
    private static boolean isStartLogin;
    /*记录泛型的类型*/
    private Class<? extends Serializable> mTarget;

    public ResultCallback(Context context, String message, boolean isHiddenLoading) {
        super(ResponseResult.class);
        // Sets the inherited converter to a JsonConverter for ResponseResult, so replies are read
        // as that wrapper type.
        mConverter = new JsonConverter<>(ResponseResult.class);
        this.mContext = context;
        this.isHiddenLoading = isHiddenLoading;
        // Resolved once from the concrete subclass and reused by onSuccess to parse data and
        // items, and by the log lines.
        mTarget = ReflectUtils.getGenericClass(getClass());
        // With loading hidden, no dialog is built, so mLoadingDialog stays null and the show and
        // dismiss helpers do nothing. A null or empty message falls back to the default text.
        if (!isHiddenLoading) {
            mLoadingDialog = LoadingDialog.getBuilder(context)
                    .setMessage(TextUtils.isEmpty(message) ? "加载中..." : message)
                    .setCancelable(true)
                    .setCancelOutside(false).create();
        }
    }

    private void loadingDialogShow() {
        Logger.e("loadingTest", mTarget.getSimpleName() + ":start Show");
        // Shows the dialog only if it exists, is not already up, loading is not hidden and the
        // activity passes the stack check, so a repeated onStart does not stack dialogs.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && !isHiddenLoading && ActivityStackManager.getInstance().checkActivity((Activity) mContext)) {
            mLoadingDialog.show();
            Logger.e("loadingTest", mTarget.getSimpleName() + ":Showing");
        }
    }

    private void loadingDialogDismiss() {
        Logger.e("loadingTest", mTarget.getSimpleName() + ":start dismiss");
        // Checks isShowing, so when onError and then onFinish both call this, the dialog is
        // dismissed only once.
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && ActivityStackManager.getInstance().checkActivity((Activity) mContext)) {
            mLoadingDialog.dismiss();
            Logger.e("loadingTest", mTarget.getSimpleName() + ":dismiss");
        }
    }

    public ResultCallback(Context context, boolean isHiddenLoading) {
        this(context, null, isHiddenLoading);
    }

    public ResultCallback(Context context) {
        this(context, null, false);
    }

    /**
     * 请求成功时调用此方法,在此方法中做了几件事
     * 1.解析result中的公共部分,如data, items等
     * 2.通过反射来确定result中的泛型,简单的实例化返回
     * 3.通过公共部分中的字段再次解析成自定义类型
     * 如果需要做比较复杂的解析,可以重写此方法
     * 如果不需要这些功能则无需处理
     *
     * @param result
     */
    @Override
    public void onSuccess(ResponseResult<T> result) {
        Logger.d("crash", "onSuccess mTarget:" + mTarget.getSimpleName());
        this.mResult = result;
        // A delivered reply can still carry a failing business code; that case goes to
        // onRequestFail with the code instead of any model hook.
        if (result.isSuccess()) {
            T abstractModel;
            /*如果泛型结果为ResponseResult,说明只需要校验响应码,无需处理data和items*/
            if (!TextUtils.equals(mTarget.getName(), ResponseResult.class.getName())) {
                JSONObject obj = result.getData();
                List<JSONObject> array = result.getItems();
                // data takes priority over items. A non-empty object is parsed once into mTarget,
                // while an empty object {} falls through to items.
                if (obj != null && obj.size() > 0) {
                    abstractModel = (T) JSON.parseObject(obj.toString(), mTarget);
                    onReturnModel(abstractModel);
                } else if (array != null) {
                    List<T> list = new ArrayList<>();
                    for (JSONObject o : array) {
                        abstractModel = (T) JSON.parseObject(o.toString(), mTarget);
                        list.add(abstractModel);
                    }
                    onReturnArray(list);
                }
            } else {
                // Reached when the subclass's type is ResponseResult itself, meaning only the
                // response code matters.
                onRequestSuccess();
            }
        } else {
            onRequestFail(result.getCode());
        }
    }

    /**
     * 数据解析成实体类后,会回调此方法
     *
     * @param data
     */
    public void onReturnModel(T data) {
    }

    /**
     * 当数据返回一个集合时,会调用此方法
     *
     * @param datas
     */
    public void onReturnArray(@NonNull List<T> datas) {
    }

    /**
     * 只返回响应码的请求,成功返回此方法
     */
    public void onRequestSuccess() {
    }

    /**
     * 请求成功,但是code异常...此时提示异常信息
     */
    public void onRequestFail(int stateCode) {
        // 401 and 403 open the register route, unless LoginActivity is already at the top of the
        // stack or another callback has already opened it.
        if (stateCode == 401 || stateCode == 403) {
            if (!ActivityStackManager.getInstance().isAtTop(LoginActivity.class) && !isStartLogin) {
                try {
                    ARouter.getInstance().build("/module/register").navigation();
                    // Set only after navigation returns without InitException, so a routing
                    // failure leaves the flag clear for the next attempt.
                    isStartLogin = true;
                    Logger.d("auth", "StartHelper is start LoginActivity");
                } catch (InitException e) {
                    Logger.e(e);
                }
            }
        }
        // The toast follows every failing code, 401 and 403 included, and uses the server's
        // message from the stored reply.
        if (mResult != null) {

            Logger.e(mResult.getMessage());
            // Toasts only when the context is an Activity that still passes the stack check, so a
            // closed screen gets no message.
            if (mContext instanceof Activity && ActivityStackManager.getInstance().checkActivity((Activity) mContext)) {
                Toasty.normal(mContext, mResult.getMessage()).show();
            }
        }
    }

    /**
     * 请求数据之前
     *
     * @param request
     */
    @Override
    public void onStart(Request<ResponseResult<T>, ? extends Request> request) {
        if (!PhoneUtil.isNetworkConnected(mContext)) {
            // When offline, retries are turned off so a failure is reported at once, and no dialog
            // is shown.
            request.retryCount(0);
        } else {
            loadingDialogShow();
        }
    }

    /**
     * 请求结束后
     */
    @Override
    public void onFinish() {
        // Dismisses the dialog whether the request succeeded or failed.
        loadingDialogDismiss();
    }

    /**
     * 请求失败调用
     *
     * @param results
     */
    @Override
    public void onError(Response<ResponseResult<T>> results) {
        //关闭等待条
        loadingDialogDismiss();
        // The connectivity check comes first, so an offline failure gets its own message and
        // returns before the exception is read.
        Toast toast;
        //判断网络是否连接
        if (!PhoneUtil.isNetworkConnected(mContext)) {
            toast = Toasty.normal(mContext, "网络未连接,请稍后再试!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        Throwable throwable = results.getException();
        // Timeouts and refused connections get a message ending in an exclamation mark, and every
        // other exception gets the same text without it. Both are logged.
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            Logger.e(throwable.getMessage());
            toast = Toasty.normal(mContext, "连接服务器失败,请稍后再试!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Logger.e(throwable.getMessage());
            toast = Toasty.normal(mContext, "连接服务器失败,请稍后再试", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 转换数据的时候调用
     *
     * @param response
     * @return
     * @throws Throwable
     */
    @Override
    public ResponseResult<T> convertResponse(okhttp3.Response response) throws Throwable {
        // Returns the parent's conversion unchanged; a subclass can override this to adjust the
        // parsed reply.
        ResponseResult<T> result = super.convertResponse(response);
        return result;
    }

    /**
     * Sets the shared login-redirect flag. It must be cleared before another 401/403 can open the
     * register route.
     */
    public static void setIsStartLogin(boolean isStartLogin) {
        ResultCallback.isStartLogin = isStartLogin;
    }

    public static boolean isIsStartLogin() {
        return isStartLogin;
    }
}
