/*
 * Starts screens and dialogs directly that the program itself never reaches, and checks that each
 * shows its layout or behaves as it should. Host drives the screens on a phone-sized configuration
 * and is reset after every test. The binding screen runs against the backend. The dialogs are
 * shown over VipCodeActivity through a helper that sets their arguments and lets the transaction
 * settle.
 */
package com.telmelin;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalbenix.base.ui.ToastDialogFragment;
import com.dalbenix.common.dialog.ImageDialogFragment;
import com.dalbenix.third.app.ShareEntryActivity;
import com.dalbenix.third.app.qq.QQReceiveActivity;
import com.telmelin.module.CoursesOrderedActivity;
import com.telmelin.module.VerificationCodeActivity;
import com.telmelin.module.VipCodeActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens that no job of the running program reaches: the phone binding after a WeChat or Alipay
 * sign-in (which never succeeds here), screens nothing starts, ShareSDK's callback screens and
 * dialogs nothing shows. Each is started directly and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class ScreensWithoutAStarterTest {

    @After
    public void tearDown() {
        // Resets Host's shared state, so no screen or backend data carries into the next test.
        Host.reset();
    }

    @Test
    public void bindingAPhoneRefusesARegisteredNumberAndGoesOnToTheCode() {
        Host.startBackend();
        Host.launchLauncher();
        // Opened through its router path with no extras, as a sign-in would leave it.
        Host.open("/module/start/binding", Collections.<String, String>emptyMap());
        // This number is already registered with the backend, so the screen refuses it with a
        // toast and stays put.
        Host.type("phone_edit_text", "13800000001");
        Host.tap("next_button");
        assertEquals("手机号码已注册使用", Host.lastToast());
        // An unregistered number passes the check and moves on to the verification code screen.
        Host.type("phone_edit_text", "13912345678");
        Host.tap("next_button");
        assertTrue(Host.top() instanceof VerificationCodeActivity);
    }

    @Test
    public void screensAndDialogsThatNothingStartsShowTheirLayouts() {
        Host.launch(CoursesOrderedActivity.class);
        assertTrue(Host.view("refresh_layout").isShown());
        FragmentActivity vipCode = (FragmentActivity) Host.launch(VipCodeActivity.class);
        assertTrue(Host.view("iv_qrcode").isShown());

        // An empty bundle is enough for the image dialog to lay out its iv_image.
        show(vipCode, new ImageDialogFragment(), new Bundle());
        assertTrue(Host.view("iv_image").isShown());
        // Back dismisses the image dialog before the timed toast dialog is shown.
        Host.back();
        Bundle toast = new Bundle();
        toast.putString(ToastDialogFragment.KEY_TEXT, "已保存");
        // A duration of 3000 ms. The wait of 3 that follows is meant to outlast it, so the dialog
        // must be gone afterwards.
        toast.putLong(ToastDialogFragment.KEY_DURATION, 3000);
        DialogFragment timed = show(vipCode, new ToastDialogFragment(), toast);
        assertEquals("已保存", ((TextView) Host.view("toast_text")).getText().toString());
        Host.waitFor(3);
        assertFalse(timed.isAdded()); // gone when its time is up
        timed = show(vipCode, new ToastDialogFragment(), toast);
        // Another screen now covers vipCode, and the dialog's timer must still remove it in the
        // background.
        Host.launch(CoursesOrderedActivity.class); // its screen goes to the background
        Host.waitFor(3);
        assertFalse(timed.isAdded()); // gone there too
    }

    @Test
    public void shareCallbacksFromQqAndAlipayCloseAtOnce() throws InterruptedException {
        QQReceiveActivity qq = Robolectric.buildActivity(QQReceiveActivity.class).setup().get();
        assertTrue(qq.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("QQ客户端不可用", Host.lastToast());
        // The sleep is 3500 ms, half a second longer than the three seconds of repeated toasts, so
        // those timers are done before the next screen starts.
        Thread.sleep(3500); // its toast shows again and again for three seconds, from timers of its own
        assertTrue(Robolectric.buildActivity(ShareEntryActivity.class).setup().get().isFinishing());
    }

    /**
     * Arguments go on before show, because the dialog reads them once it is attached. Settling
     * runs the show transaction, so its views exist when the helper returns.
     */
    private static DialogFragment show(FragmentActivity activity, DialogFragment dialog, Bundle arguments) {
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        Host.settle();
        return dialog;
    }
}
