// Stands in for ShareSDK's WechatMoments platform (ShareSDK is served by no registry): its name.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String a = "WechatMoments";

    public WechatMoments() {
        super(a);
    }
}
