/*
 * Runs the WeChat and Alipay helpers with no WeChat app installed and no Alipay service to reach,
 * and checks each ends in the failure form its callers handle. WeChat payment posts a failure
 * event, and WeChat sign-in shows a toast. Alipay payment and sign-in report failure to their
 * callbacks, which arrive later through the main looper. awaitMain waits for those before the
 * assertions run.
 */
package com.dalbenix.third;

import android.app.Activity;
import android.os.Looper;

import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.common.DialogTestSupport;
import com.dalbenix.common.DialogTestSupport.Messages;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.alipay.entity.AuthResult;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXPayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Without the WeChat app and with no Alipay to reach, payments end unpaid and sign-ins fail, in
 * the forms the screens handle.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndSignInTest {
    /**
     * A plain Activity serves as the context for the payment and sign-in calls. JUnit makes a new
     * test instance per method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Polls up to 200 times at 10 ms apiece, about two seconds. Each pass runs the main looper,
     * and the loop stops as soon as one outcome is recorded, so the result is seen without waiting
     * the full time.
     */
    private static void awaitMain(List<String> outcomes) throws InterruptedException {
        for (int i = 0; i < 200 && outcomes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void weChatPaymentWithoutTheAppIsPostedAsFailed() {
        // The listener collects posted event messages by key. It is unregistered in finally, so a
        // failed assertion does not leave it registered for later tests.
        Messages messages = DialogTestSupport.listen();
        try {
            WeChatApi.pay(activity, new WXPayInfo("1900000109", "wx201410272009395522657a690389285100", "Sign=WXPay",
                    "1101000000140429eb40476f8896f4c9", "1398746574", "7FFECB600D7157C5AA49810D2D8F28BC2811827B"));
            // The failure event carries the SDK's BaseResp, and its ERR_UNSUPPORT code marks the
            // missing app. No success event may be posted alongside it.
            BaseResp resp = (BaseResp) messages.last("key_wechat_pay_fail").getMessageBody();
            assertEquals(BaseResp.ErrCode.ERR_UNSUPPORT, resp.errCode);
            assertEquals(null, messages.last("key_wechat_pay_success"));
        } finally {
            EventBusHelper.unregister(messages);
        }
    }

    @Test
    public void weChatSignInWithoutTheAppSaysSo() {
        WeChatApi.login(activity);
        // The toast is checked by its text inside the custom layout's toast_text view.
        assertTrue(ShadowToast.showedCustomToast("您还没有安装微信客户端", com.dalbenix.base.R.id.toast_text));
    }

    @Test
    public void alipayPaymentEndsUnpaid() throws InterruptedException {
        final List<String> outcomes = new ArrayList<>();
        AliPayApi.pay(activity, "app_id=2015052600090779&biz_content=%7B%7D", new AliPayApi.OnAliPayCallback() {
            @Override
            public void onSuccess() {
                outcomes.add("paid");
            }

            @Override
            public void onFailure() {
                outcomes.add("failed");
            }
        });
        awaitMain(outcomes);
        assertEquals(Arrays.asList("failed"), outcomes);
    }

    @Test
    public void alipaySignInFailureReachesEachNameTheScreensUse() throws InterruptedException {
        final List<String> outcomes = new ArrayList<>();
        // This callback and the one below use different method names for the same outcomes. Both
        // are driven, and each must get its failure call.
        AliPayApi.auth(activity, "apiname=com.alipay.account.auth", new AliPayApi.onAliPayAuthCallback() {
            @Override
            public void onAuthResult(AuthResult authResult) {
                outcomes.add("signed in");
            }

            @Override
            public void onAuthFailure() {
                outcomes.add("failure");
            }
        });
        awaitMain(outcomes);
        // An empty order string must fail too, not hang or succeed.
        AliPayApi.auth(activity, "", new AliPayApi.onAliPayAuthCallback() {
            @Override
            public void onAuthSuccess(AuthResult authResult) {
                outcomes.add("signed in");
            }

            @Override
            public void onAuthFail() {
                outcomes.add("fail");
            }
        });
        // The same wait as awaitMain, but it runs until the second outcome arrives, because the
        // first is already in the list.
        for (int i = 0; i < 200 && outcomes.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("failure", "fail"), outcomes);
    }
}
