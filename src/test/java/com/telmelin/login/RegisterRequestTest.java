/*
 * Calls UserService.register directly for three login types and reads back, from the backend's
 * user table, which third-party account ids were stored. Each call first plants its own SMS code
 * for a fresh number, so the registration is not refused. The expected strings join the WeChat
 * union id and the Alipay user id with a slash, with null where nothing was kept.
 */
package com.telmelin.login;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.service.UserService;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** UserService.register picks its endpoint by the request's login type (2 phone, 3 WeChat, 4 Alipay). */
@RunWith(RobolectricTestRunner.class)
public class RegisterRequestTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void registrationGoesToTheEndpointOfItsLoginType() {
        Host.startBackend();
        Host.launchLauncher();
        assertEquals("null/null", register(2, "13911110002"));
        assertEquals("union-3/null", register(3, "13911110003"));
        assertEquals("null/2088004", register(4, "13911110004"));
    }

    /** Registers a new number with that login type; gives the user's WeChat / Alipay accounts. */
    private static String register(int loginType, String phone) {
        JSONObject sms = new JSONObject(); // the SMS code the registration is proved by
        sms.put("code", "123456");
        sms.put("requestId", "r" + phone);
        sms.put("expires", System.currentTimeMillis() + 60000);
        // The planted code expires a minute later; the request reads it back through
        // RegisterTest.sms, so it carries exactly the 123456 just stored.
        Backend.store().codes.put(phone, sms);
        RegisterRequest request = new RegisterRequest();
        request.setLoginType(loginType);
        request.setPhoneNumber(phone);
        request.setCode(RegisterTest.sms(phone));
        request.setUnionid("union-3");
        request.setAlipayUserId("2088004");
        final List<TokenInfo> answer = new ArrayList<>();
        new UserService().register(request, new ResultCallback<TokenInfo>(Host.top()) {
            @Override
            public void onReturnModel(TokenInfo data) {
                answer.add(data);
            }
        });
        // Settling lets the request finish and its callback fill answer before it is read; with no
        // answer, get(0) would throw.
        Host.settle();
        long id = Backend.store().tokens.get(answer.get(0).getAccessToken());
        JSONObject user = Backend.store().users.get(id);
        return user.getString("wxUnionId") + "/" + user.getString("aliUserId");
    }
}
