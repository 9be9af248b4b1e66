// Stands in for ShareSDK's ShareContentCustomizeCallback (ShareSDK is served by no registry): lets the app set each platform's share parameters.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void a(Platform platform, Platform.ShareParams params);
}
