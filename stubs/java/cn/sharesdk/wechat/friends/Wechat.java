// Stands in for ShareSDK's Wechat platform (ShareSDK is served by no registry): its name.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String a = "Wechat";

    public Wechat() {
        super(a);
    }
}
