/*
 * Runs Alipay payment and sign-in through the Alipay SDK. Each SDK call blocks, so it runs on a
 * worker thread and its answer is handed to the callback on the main thread: a payment succeeds
 * only with resultStatus 9000, a sign-in only with resultStatus 9000 and result_code 200.
 */
package com.dalbenix.third.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.dalbenix.third.alipay.entity.AuthResult;

import java.util.Map;

public class AliPayApi {

    public static void pay(final Activity activity, final String orderInfo, final OnAliPayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus"));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    public static void auth(final Activity activity, final String authInfo, final onAliPayAuthCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AuthResult authResult = new AuthResult(new AuthTask(activity).authV2(authInfo, true));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(authResult.getResultStatus()) && "200".equals(authResult.getResultCode())
                                && !TextUtils.isEmpty(authResult.getAuthCode())) {
                            callback.onAuthResult(authResult);
                        } else {
                            callback.onAuthFailure();
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnAliPayCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * The screens name the two outcomes differently, so each name hands on to the next:
     * onAuthResult to onAuthSuccess, onAuthFailure to onAuthFailed to onAuthFail.
     */
    public static abstract class onAliPayAuthCallback {
        public void onAuthResult(AuthResult authResult) {
            onAuthSuccess(authResult);
        }

        public void onAuthSuccess(AuthResult authResult) {
        }

        public void onAuthFailure() {
            onAuthFailed();
        }

        public void onAuthFailed() {
            onAuthFail();
        }

        public void onAuthFail() {
        }
    }
}
