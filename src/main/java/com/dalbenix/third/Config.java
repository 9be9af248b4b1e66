/*
 * Holds the WeChat app id and secret as public static fields that other classes read.
 */
package com.dalbenix.third;

public final class Config {

    public static String appId = "YOUR_WECHAT_APP_ID";

    public static String appSecret = "YOUR_WECHAT_APP_SECRET";

}
