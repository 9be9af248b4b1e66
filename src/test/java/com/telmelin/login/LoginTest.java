/*
 * Logs in through the launcher's phone form: the number is typed, a code is requested, and the
 * code the backend stored for that number is typed back, which must land on the main tabs. A
 * restart then depends only on what was persisted, so the main screen must come back without
 * logging in again.
 */
package com.telmelin.login;

import com.dalbenix.base.tools.PreferenceHelper;
import com.telmelin.module.MainActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.support.Host;
import com.telmelin.utils.BusinessHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A registered number logs in with its SMS code and stays logged in after a restart. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void logsInWithCodeAndStaysLoggedInAfterRestart() {
        Host.startBackend();
        Host.launchLauncher();
        Host.type("input_edit", "13900000001");
        Host.tap("btn_next");
        Host.type("ed_code", RegisterTest.sms("13900000001"));
        assertTrue(Host.top() instanceof MainActivity);
        // The token kept under key_login_info must map, in the backend's token table, to user id
        // 4.
        assertEquals(Long.valueOf(4), Backend.store().tokens.get(PreferenceHelper.getValue("key_login_info", "")));

        Host.restart();
        assertTrue(Host.screenText(), Host.top() instanceof MainActivity);
        assertTrue(BusinessHelper.isLoggedIn());
        assertTrue(Host.screenText(), Host.top() instanceof MainActivity);
    }
}
