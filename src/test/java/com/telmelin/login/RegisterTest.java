/*
 * Walks a new number from the logged-out launcher to the main tabs, then checks what the backend
 * stored. A 40×40 PNG written into a temporary folder serves as the portrait. The sms helper reads
 * the code the backend generated, so no real message is needed, and the saved login token must map
 * to the new user's id.
 */
package com.telmelin.login;

import com.alibaba.fastjson.JSONObject;
import com.dalbenix.base.tools.PreferenceHelper;
import com.telmelin.module.HeadNickNameActivity;
import com.telmelin.module.MainActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.module.VerificationCodeActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registering with a phone number, from the logged-out start to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Reads the code the backend stored for the number; the other login tests share it. A number
     * that was never sent a code gives a NullPointerException.
     */
    static String sms(String phone) {
        return Backend.store().codes.get(phone).getString("code");
    }

    @Test
    public void registersFromPhoneNumberToMainTabs() throws Exception {
        File photo = folder.newFile("me.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        String url = Host.startBackend();
        Host.launchLauncher();
        assertTrue(Host.screenText(), Host.top() instanceof RegisterActivity);

        Host.type("input_edit", "13912345678");
        Host.tap("btn_next");
        assertTrue(Host.top() instanceof VerificationCodeActivity);
        Host.type("ed_code", sms("13912345678"));
        assertTrue(Host.top() instanceof HeadNickNameActivity);

        // The first tap brings up the permission request; once it is allowed, a second tap opens
        // the picture choice.
        Host.tap("iv_head");
        Host.allow();
        Host.tap("iv_head");
        Host.tapText("从手机相册选取");
        Host.pick(photo);
        Host.type("et_nickname", "小飞");
        Host.tap("btn_next");

        Host.tap("tv_female");
        Host.tap("tv_birth_day");
        Host.tap("btnSubmit");
        Host.tap("btn_next");

        Host.tapText("游泳");
        Host.tap("btn_confirm");
        assertTrue(Host.top() instanceof MainActivity);

        // The new user's id is not known ahead, so the user table is searched by phone number.
        JSONObject user = null;
        for (JSONObject u : Backend.store().users.values()) {
            if ("13912345678".equals(u.getString("phoneNumber"))) {
                user = u;
            }
        }
        assertEquals("小飞", user.getString("nickname"));
        assertTrue(user.getString("portrait").startsWith(url + "/upload/"));
        assertEquals(0, user.getIntValue("gender"));
        // The birthday picker was confirmed without scrolling, so the expected date is its
        // starting value: the first of January, thirty years before the current year.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01", user.getString("birthday"));
        assertEquals("2", user.getString("exerciseType"));
        String token = PreferenceHelper.getValue("key_login_info", "");
        assertEquals(user.getLong("id"), Backend.store().tokens.get(token));
    }
}
