// Stands in for ShareSDK's OnekeyShare (ShareSDK is served by no registry): no share platform can be reached here, so showing the share lets the app fill in its parameters and then reports the share as not done.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    /** Disables single sign-on for the share. */
    public void a() {
    }

    /** Title. */
    public void a(String title) {
        params.d(title);
    }

    /** Title URL. */
    public void b(String titleUrl) {
        params.e(titleUrl);
    }

    /** Text. */
    public void c(String text) {
        params.a(text);
    }

    /** Image URL. */
    public void d(String imageUrl) {
        params.c(imageUrl);
    }

    /** Link URL. */
    public void e(String url) {
        params.f(url);
    }

    /** Comment. */
    public void f(String comment) {
    }

    /** Site URL. */
    public void g(String siteUrl) {
        params.g(siteUrl);
    }

    /** The platform to share to, by name. */
    public void h(String platform) {
        this.platform = platform;
    }

    /** Shares silently, without the editing page. */
    public void b() {
    }

    public void a(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /**
     * Shows the share: the customize callback fills in the platform's parameters, then the share
     * is reported as not done.
     */
    public void a(Context context) {
        if (customizeCallback != null) {
            customizeCallback.a(new Platform(platform), params);
        }
        Toast.makeText(context, "Sharing is not available", Toast.LENGTH_SHORT).show();
    }
}
