package com.telmelin.login;

import com.lzy.okgo.OkGo;
import com.telmelin.module.LoginActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's own form: the button waits for an 11-digit number and a 6-character
 * password; the number's format is checked; then it drops the old token and opens home, with no
 * login request (its code sends none).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void formChecksNumberThenOpensHome() {
        Host.startBackend();
        Host.login("13900000001");
        Host.launchLauncher();
        Host.open("/module/login", Collections.<String, String>emptyMap());
        assertTrue(Host.top() instanceof LoginActivity);

        Host.type("et_phone", "12345678901");
        Host.type("et_password", "12345");
        assertFalse(Host.view("btn_login").isEnabled());
        Host.type("et_password", "123456");
        Host.tap("btn_login");
        assertEquals("请输入正确的手机号", Host.lastToast());
        assertTrue(Host.top() instanceof LoginActivity);

        // home opens without the old token: the server refuses its requests (401) -> register screen
        Host.type("et_phone", "13900000001");
        Host.tap("btn_login");
        assertNull(OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertTrue(Host.screenText(), Host.top() instanceof RegisterActivity);
    }
}
