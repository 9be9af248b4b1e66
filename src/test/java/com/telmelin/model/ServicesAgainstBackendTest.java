/*
 * Calls the app's service classes directly against a local backend and records each outcome in a
 * callback. The callback captures the model, the list, the success flag, the failure code and any
 * transport error. await sends a call and keeps idling the main looper until onFinish marks the
 * callback done, failing after ten seconds or on a transport error. Each test starts with a fresh
 * backend, the base URL pointed at it and no login token.
 */
package com.telmelin.model;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderRequest;
import com.telmelin.model.response.BodyBuildingRecordInfo;
import com.telmelin.model.response.OrderInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.response.VaildInfo;
import com.telmelin.model.response.VerficationCodeInfo;
import com.telmelin.model.service.BodybuildingService;
import com.telmelin.model.service.CardService;
import com.telmelin.model.service.OrderService;
import com.telmelin.model.service.UploadService;
import com.telmelin.model.service.UserService;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.RequestUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services, through the real OKGoHelper / OkGo stand-in and ResultCallback, against the backend
 * of stubs/backend started on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAgainstBackendTest {
    private static final String PHONE = "13800000001";

    private Context context;
    private String baseUrl;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Port 0 leaves the port choice to the backend; the returned base URL is what the requests
        // and the upload URL check use.
        baseUrl = Backend.start(0);
        RequestUrl.setBaseUrl(baseUrl);
        // Clearing the token makes each test start logged out, so a token left by an earlier test
        // cannot authorise the 401 case.
        BusinessHelper.clearLoginToken();
    }

    @After
    public void tearDown() {
        Backend.stop();
        // the next test's Application initialises ARouter again (destroy works in debug mode only)
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void loginWithTheSentCodeThenAnAuthorisedCall() {
        String token = login(PHONE);
        assertFalse(token.isEmpty());

        // The empty braces make an anonymous subclass, which Rec needs because it is abstract.
        Rec<UserInfo> user = await(new Rec<UserInfo>(context) {
        }, cb -> new UserService().getUserInfo(cb));
        assertEquals(PHONE, user.model.getPhoneNumber());
        // failCode keeps its initial -1 unless onRequestFail runs, so -1 here means no failure was
        // reported.
        assertEquals(-1, user.failCode);
    }

    @Test
    public void withoutTokenTheServerAnswers401AndTheRegisterScreenOpens() {
        // The flag is static state of ResultCallback, so it is reset first in case an earlier test
        // left it set.
        ResultCallback.setIsStartLogin(false);
        Rec<UserInfo> user = await(new Rec<UserInfo>(context) {
        }, cb -> new UserService().getUserInfo(cb));
        assertEquals(401, user.failCode);
        assertNull(user.model);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the register screen was not opened", next);
        assertEquals("com.telmelin.module.RegisterActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWrongVerificationCodeIsRefused() {
        UserService users = new UserService();
        Rec<VerficationCodeInfo> sent = await(new Rec<VerficationCodeInfo>(context) {
        }, cb -> users.sendCode(PHONE, "2", "", cb));
        String code = Backend.store().codes.get(PHONE).getString("code");
        // The wrong code is derived from the real one so it can never match: 000000, or 111111
        // when the real code is 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        Rec<VaildInfo> check = await(new Rec<VaildInfo>(context) {
        }, cb -> users.checkCode(PHONE, wrong, cb));
        // A refused code arrives as failure code 0 with no model, unlike the 401 path.
        assertEquals(0, check.failCode);
        assertNull(check.model);
        Rec<TokenInfo> login = await(new Rec<TokenInfo>(context) {
        }, cb -> users.login(PHONE, wrong, 2, sent.model.getRequestId(), cb));
        assertEquals(0, login.failCode);
        assertNull(login.model);

        Rec<VaildInfo> right = await(new Rec<VaildInfo>(context) {
        }, cb -> users.checkCode(PHONE, code, cb));
        assertTrue(right.model.isValid());
    }

    @Test
    public void recordsPageByPreMinId() {
        login(PHONE);
        BodybuildingService records = new BodybuildingService();
        // Twelve records give one full page of ten and a remainder of two.
        for (int i = 0; i < 12; i++) {
            Rec<ResponseResult> added = await(new Rec<ResponseResult>(context) {
            }, cb -> records.addRecord("2025-06-01 08:00:00", 1, "", cb));
            assertTrue(added.succeeded);
        }

        Rec<BodyBuildingRecordInfo> first = await(new Rec<BodyBuildingRecordInfo>(context) {
        }, cb -> records.recordList(0, cb));
        assertEquals(10, first.list.size());
        // Starting at Long.MAX_VALUE, each id must be smaller than the one before, so the page is
        // in strictly falling id order and minId ends as its smallest id.
        long minId = Long.MAX_VALUE;
        for (BodyBuildingRecordInfo info : first.list) {
            assertTrue(info.getId() < minId);
            minId = info.getId();
        }
        long preMinId = minId;
        Rec<BodyBuildingRecordInfo> second = await(new Rec<BodyBuildingRecordInfo>(context) {
        }, cb -> records.recordList(preMinId, cb));
        assertEquals(2, second.list.size());
        for (BodyBuildingRecordInfo info : second.list) {
            assertTrue(info.getId() < preMinId);
        }
    }

    @Test
    public void anOrderIsCreatedThenCancelled() {
        login(PHONE);
        OrderService orders = new OrderService();
        OrderRequest request = new OrderRequest();
        request.setCardId(2);
        request.setPayWay(1);
        Rec<OrderResultInfo> placed = await(new Rec<OrderResultInfo>(context) {
        }, cb -> new CardService().cardPlaceAnOrder(request, cb));
        long orderId = placed.model.getOrderId();
        assertTrue(orderId > 0);
        assertFalse(placed.model.getAlipayOrderInfo().isEmpty());

        Rec<ResponseResult> cancel = await(new Rec<ResponseResult>(context) {
        }, cb -> orders.orderCancel(orderId, cb));
        assertTrue(cancel.succeeded);
        Rec<OrderInfo> detail = await(new Rec<OrderInfo>(context) {
        }, cb -> orders.orderDetail(orderId, cb));
        assertEquals("已取消", detail.model.getPayStatusText());
        // A second cancel of the same order is refused: there is no success call, and the failure
        // code is 0 rather than a transport error.
        Rec<ResponseResult> again = await(new Rec<ResponseResult>(context) {
        }, cb -> orders.orderCancel(orderId, cb));
        assertFalse(again.succeeded);
        assertEquals(0, again.failCode);
    }

    @Test
    public void anUploadAnswersTheUrlItIsServedAt() throws Exception {
        byte[] bytes = "a picture".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("portrait", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);

        Rec<UploadInfo> upload = await(new Rec<UploadInfo>(context) {
        }, cb -> new UploadService().uploadFile(file, false, cb));
        assertEquals(1, upload.list.size());
        String url = upload.list.get(0).getUrl();
        assertTrue(url, url.startsWith(baseUrl + "/"));
        // The served URL is fetched with the client OkGo holds, so the bytes come back from the
        // same backend that took the upload.
        try (okhttp3.Response served = OkGo.getInstance().getOkHttpClient()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, served.code());
            assertArrayEquals(bytes, served.body().bytes());
        }
    }

    /** Sends a code to the phone, logs in with it and keeps the token as the app does. */
    private String login(String phone) {
        UserService users = new UserService();
        Rec<VerficationCodeInfo> sent = await(new Rec<VerficationCodeInfo>(context) {
        }, cb -> users.sendCode(phone, "2", "", cb));
        // The code the backend generated is read straight from its store, and the request id from
        // the send answer goes with it.
        String code = Backend.store().codes.get(phone).getString("code");
        Rec<TokenInfo> login = await(new Rec<TokenInfo>(context) {
        }, cb -> users.login(phone, code, 2, sent.model.getRequestId(), cb));
        // A refused login leaves model null, so the failure code goes into the message.
        assertNotNull("login refused: " + login.failCode, login.model);
        BusinessHelper.saveLoginToken(login.model.getAccessToken());
        return login.model.getAccessToken();
    }

    private interface Call<T> {
        void send(Rec<T> callback);
    }

    /** Sends the call and runs the main looper until the callback has finished. */
    private static <T> Rec<T> await(Rec<T> callback, Call<T> call) {
        call.send(callback);
        long end = System.currentTimeMillis() + 10000;
        while (!callback.finished) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            idleMainLooper();
        }
        assertNull("transport error", callback.error);
        return callback;
    }

    private static void idleMainLooper() {
        // Idling runs the callbacks already posted to the main looper; the short sleep gives work
        // off the main thread time to post its result.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A ResultCallback as the screens write it (each subclass fixes T); it keeps what it is handed. */
    private abstract static class Rec<T> extends ResultCallback<T> {
        /**
         * model, list and succeeded are each set by the matching ResultCallback hook. failCode
         * starts at -1, so the 0 and 401 passed to onRequestFail are told apart from no failure.
         */
        T model;
        List<T> list;
        boolean succeeded;
        int failCode = -1;
        Throwable error;
        boolean finished;

        Rec(Context context) {
            super(context, true);
        }

        @Override
        public void onReturnModel(T data) {
            model = data;
        }

        @Override
        public void onReturnArray(List<T> datas) {
            list = datas;
        }

        @Override
        public void onRequestSuccess() {
            succeeded = true;
        }

        @Override
        public void onRequestFail(int stateCode) {
            failCode = stateCode;
            // Each override records first and then calls super, so the app's own handling still
            // runs; the 401 test relies on this to see the register screen open.
            super.onRequestFail(stateCode);
        }

        @Override
        public void onError(Response<ResponseResult<T>> results) {
            // A transport error keeps its exception, which await then reports as a failure.
            error = results.getException();
            super.onError(results);
        }

        @Override
        public void onFinish() {
            // finished is set only after super.onFinish returns, so await never stops before the
            // app's own finishing work is done.
            super.onFinish();
            finished = true;
        }
    }
}
