/*
 * Checks the third-party sign-in buttons on the register screen and on the login screen, and the
 * agreement link. Each attempt must end in its own toast while the same screen stays on top, and a
 * back press follows each WeChat attempt before the Alipay button is tapped. The agreement page is
 * checked through Robolectric's shadow of its web view, which records the last URL loaded.
 */
package com.telmelin.login;

import com.telmelin.module.HtmlActivity;
import com.telmelin.module.LoginActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and Alipay sign-in (neither can be had here) and the agreement link. */
@RunWith(RobolectricTestRunner.class)
public class OtherSignInTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void weChatAndAlipayEndInTheirRefusal() {
        Host.startBackend();
        Host.launchLauncher();
        Host.tap("iv_wechat");
        assertEquals("您还没有安装微信客户端", Host.lastToast());
        Host.back();
        Host.tap("iv_zhifubao");
        assertEquals("支付宝登录失败", Host.lastToast());
        assertTrue(Host.top() instanceof RegisterActivity);

        // The login screen is opened by its route path with no extras; it has its own pair of
        // buttons with different ids.
        Host.open("/module/login", Collections.<String, String>emptyMap());
        Host.tap("iv_weixin");
        assertEquals("您还没有安装微信客户端", Host.lastToast());
        Host.back();
        Host.tap("iv_alipay");
        assertEquals("支付宝登录失败", Host.lastToast());
        assertTrue(Host.top() instanceof LoginActivity);
    }

    @Test
    public void agreementOpensProtocolPage() {
        Host.startBackend();
        Host.launchLauncher();
        Host.tap("tv_agreement");
        assertTrue(Host.top() instanceof HtmlActivity);
        assertTrue(Host.screenText().contains("示例平台相关协议与隐私政策"));
        android.webkit.WebView web = (android.webkit.WebView) Host.view("web");
        assertEquals("file:///android_asset/protocol.html", shadowOf(web).getLastLoadedUrl());
    }
}
