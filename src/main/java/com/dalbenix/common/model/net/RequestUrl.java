/*
 * Holds one process-wide base URL; setBaseUrl replaces it for every later getBaseUrl caller.
 */
package com.dalbenix.common.model.net;

public class RequestUrl {
    private static String baseUrl = "http://192.168.0.133:8081/api/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        RequestUrl.baseUrl = baseUrl;
    }
}
