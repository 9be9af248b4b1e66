/*
 * Walks the mine tab's screens through Host with a member logged in, checking what each screen
 * shows against the store and what each sends back. Every test begins on the mine tab after the
 * backend start, the login and the launch, and Host.reset runs after it. The avatar test writes a
 * real PNG and then waits on the store's file count, because the upload follows compression off
 * the main thread. Other tests read the WebView shadow's last loaded URL, the last intent sent out
 * of the program, or the last toast. The share test decodes the shown QR code with ZXing to check
 * the link it carries.
 */
package com.telmelin.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.linsh.utilseverywhere.FileUtils;
import com.telmelin.module.HtmlActivity;
import com.telmelin.module.MessageActivity;
import com.telmelin.module.PersonDataActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.module.ShareActivity;
import com.telmelin.module.VideoActivity;
import com.telmelin.support.Host;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre's jobs, each from the program's start against the backend, with a
 * member logged in: profile and avatar, settings and cache, account security, messages, HTML and
 * video pages, the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void start() {
        Host.startBackend();
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("我的");
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Reads a TextView's text by id; it throws ClassCastException if the id names another kind of
     * view.
     */
    private static String text(String id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndUploadsTheNewAvatar() throws Exception {
        Host.tap("iv_setting");
        Host.tap("tv_person_data");
        assertTrue(Host.top() instanceof PersonDataActivity);
        // The profile shows the logged-in user's name and birthday as the store keeps them.
        assertEquals("跑步的鱼", text("ed_name"));
        assertEquals("1996-03-03", text("tv_birthday_content"));

        File photo = File.createTempFile("photo", ".png");
        // A blank 40 by 40 PNG is enough for the picker; its content is never checked.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // Records the store's file count first, so each upload is checked as exactly one more
        // file.
        int before = Backend.store().files.size();
        Host.tap("tv_head_label");
        Host.tapText("从手机相册选取");
        Host.pick(photo);
        awaitFiles(before + 1);
        assertEquals(before + 1, Backend.store().files.size());

        // 拍照: the photo goes out once the camera has written it and returned
        Host.tap("tv_head_label");
        Host.tapText("拍照");
        // The camera intent carries the output Uri. The test plays the camera by copying the photo
        // under picPath, named after that Uri's last segment, and then returning it.
        Uri output = Host.lastExternal().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Constant.picPath, output.getLastPathSegment());
        Files.copy(photo.toPath(), shot.toPath());
        Host.pick(shot);
        awaitFiles(before + 2);
        assertEquals(before + 2, Backend.store().files.size());
    }

    /** The picture is compressed off the main thread before it goes out: waits for the upload. */
    private static void awaitFiles(int count) {
        // Calls Host.settle until the store holds count files or ten seconds pass. On timeout it
        // returns quietly, and the caller's assertEquals reports the shortfall.
        for (long end = System.currentTimeMillis() + 10000; Backend.store().files.size() < count
                && System.currentTimeMillis() < end; ) {
            Host.settle();
        }
    }

    @Test
    public void settingsShowTheVersionAndClearTheCache() throws Exception {
        FileUtils.a(new File(Constant.picPath));
        FileUtils.a(new File(Constant.imagePath));
        // With one 3072-byte file the settings show 3072 / 1024 = 3.0KB.
        File cached = new File(Constant.picPath, "cached.jpg");
        // Creates the directory if needed, so the write below has somewhere to go.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        Host.tap("iv_setting");
        assertEquals("1.0", text("tv_version_code"));
        assertEquals("3.0KB", text("tv_cache_size"));

        // Clearing asks for confirmation; after it, the file is gone and the size reads 0B.
        Host.tap("tv_cache");
        Host.tap("btn_confirm");
        assertFalse(cached.exists());
        assertEquals("0B", text("tv_cache_size"));
    }

    @Test
    public void securityShowsThePhoneBindsNothingWithoutTheAppsAndLogsOut() {
        Host.tap("iv_setting");
        Host.tap("tv_safe");
        assertEquals("13900000001", text("tv_phone_content"));

        // Both bindings fail with a toast and both rows stay at 去绑定.
        Host.tap("tv_wechat");
        assertEquals("您还没有安装微信客户端", Host.lastToast());
        Host.tap("tv_alipay");
        assertEquals("支付宝登录失败", Host.lastToast());
        assertEquals("去绑定", text("tv_alipay_content"));
        assertEquals("去绑定", text("tv_wechat_content"));

        // Logging out leads to the register screen, empties the backend's tokens and leaves the
        // program logged out.
        Host.tap("btn_logout");
        assertTrue(Host.top() instanceof RegisterActivity);
        assertTrue(Backend.store().tokens.isEmpty());
        assertFalse(BusinessHelper.isLoggedIn());
    }

    @Test
    public void securityShowsAnAccountTheServerHoldsAsBound() {
        // Gives user 4 a WeChat union id in the store before the screen loads. That alone makes
        // WeChat show as bound, while Alipay, with nothing set, still offers binding.
        Backend.store().users.get(4L).put("wxUnionId", "union-4");
        Host.tap("iv_setting");
        Host.tap("tv_safe");
        assertEquals("已绑定", text("tv_wechat_content"));
        assertEquals("去绑定", text("tv_alipay_content"));
    }

    @Test
    public void messagesScreenOpensFromTheMineTab() {
        Host.tap("iv_news");
        assertTrue(Host.top() instanceof MessageActivity);
        assertTrue(Host.screenText().contains("消息通知"));
        assertTrue(Host.screenText().contains("暂无消息"));
    }

    @Test
    public void htmlPagesOpenFromSettingsAndFromAWebUrl() {
        Host.tap("iv_setting");
        Host.tap("tv_agreement");
        assertTrue(Host.top() instanceof HtmlActivity);
        // The agreement loads a page from the app's assets; the web case below opens the route
        // with extras naming the source, the title and the address instead.
        assertEquals("file:///android_asset/protocol.html", shadowOf((WebView) Host.view("web")).getLastLoadedUrl());
        Host.back();

        Map<String, String> extras = new HashMap<>();
        extras.put("key_html_from", "network");
        extras.put("key_title", "网页");
        extras.put("key_content", "http://www.example.com/");
        Host.open("/module/html", extras);
        assertEquals("网页", text("toolbar_title"));
        assertEquals("http://www.example.com/", shadowOf((WebView) Host.view("web")).getLastLoadedUrl());
    }

    @Test
    public void videoPageLoadsItsUrl() {
        Map<String, String> extras = new HashMap<>();
        extras.put("key_title", "视频");
        extras.put("key_content", "https://video.example/v/1");
        // The video route takes the same title and content extras and loads the content as its
        // URL.
        Host.open("/module/video", extras);
        assertTrue(Host.top() instanceof VideoActivity);
        assertEquals("视频", text("toolbar_title"));
        assertEquals("https://video.example/v/1", shadowOf((WebView) Host.view("web")).getLastLoadedUrl());
    }

    @Test
    public void shareScreenShowsTheServersLinkAsAQrCode() throws Exception {
        Host.tap("content_share");
        assertTrue(Host.top() instanceof ShareActivity);
        Bitmap qr = ((BitmapDrawable) ((ImageView) Host.view("iv_qrcode")).getDrawable()).getBitmap();
        int w = qr.getWidth();
        int h = qr.getHeight();
        int[] pixels = new int[w * h];
        // Copies the bitmap into one ARGB int per pixel, width times height, which is what
        // RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        // Checks only the end of the link: the download path with user 4 as inviter.
        assertTrue(link, link.endsWith("/app/download/app-1.1.0.apk?inviter=4"));
    }

    @Test
    public void aGymIsSharedFromItsDetailThroughTheShareDialog() {
        // Opens gym 1's detail through ARouter and lets it settle before the share icon is tapped.
        ARouter.getInstance().build("/module/gym/detail").withLong("key_gym_id", 1L).navigation(Host.top());
        Host.settle();
        Host.tap("iv_share");
        assertTrue(Host.screenText().contains("分享到"));
        Host.tap("ll_wechat");
        // Sharing to WeChat ends in this toast, and the share dialog closes.
        assertEquals("Sharing is not available", Host.lastToast());
        assertFalse(Host.screenText().contains("分享到"));
    }
}
