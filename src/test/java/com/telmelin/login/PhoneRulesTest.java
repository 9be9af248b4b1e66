/*
 * Checks the register screen's two refusals. A malformed number must toast and stay put before any
 * request is made, which the backend's still-empty code table proves. A wrong code must surface
 * the server's own message while the code screen stays on top.
 */
package com.telmelin.login;

import com.telmelin.module.RegisterActivity;
import com.telmelin.module.VerificationCodeActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the register screen refuses: a number of the wrong format, a wrong SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRulesTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void invalidNumberIsRefusedBeforeAnyRequest() {
        Host.startBackend();
        Host.launchLauncher();
        Host.type("input_edit", "12345678901");
        Host.tap("btn_next");
        assertEquals("请输入正确的手机号", Host.lastToast());
        assertTrue(Host.top() instanceof RegisterActivity);
        assertTrue(Backend.store().codes.isEmpty());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        Host.startBackend();
        Host.launchLauncher();
        Host.type("input_edit", "13912345678");
        Host.tap("btn_next");
        String right = RegisterTest.sms("13912345678");
        // The wrong code is chosen against the real one, so it can never match by chance: 000000,
        // or 111111 if the sent code happens to be 000000.
        Host.type("ed_code", right.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误或已过期", Host.lastToast());
        assertTrue(Host.top() instanceof VerificationCodeActivity);
    }
}
