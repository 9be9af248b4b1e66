// Stands in for ShareSDK's SinaWeibo platform (ShareSDK is served by no registry): its name.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String a = "SinaWeibo";

    public SinaWeibo() {
        super(a);
    }
}
