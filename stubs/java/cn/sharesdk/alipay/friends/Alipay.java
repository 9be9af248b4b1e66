// Stands in for ShareSDK's Alipay platform (ShareSDK is served by no registry): its name.
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {
    public static final String a_5 = "Alipay";

    public Alipay() {
        super(a_5);
    }
}
