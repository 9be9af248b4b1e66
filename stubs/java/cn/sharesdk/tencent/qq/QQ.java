// Stands in for ShareSDK's QQ platform (ShareSDK is served by no registry): its name.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String a = "QQ";

    public QQ() {
        super(a);
    }
}
