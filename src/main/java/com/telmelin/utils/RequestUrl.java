/*
 * Holds one mutable base URL shared by all callers. buildUrl appends the endpoint as it is with no
 * separator, so endPoint must begin with a slash, as in "/user".
 */
package com.telmelin.utils;

/**
 * 请求链接
 */
public class RequestUrl {

    /**
     * 基础请求链接
     */
    private static String baseUrl = "http://api.example:10186";

    /**
     * 设置基础请求链接
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 获取基础请求链接
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String buildUrl(String endPoint) {
        return baseUrl + endPoint;
    }
}
