/*
 * The answer of an Alipay sign-in: resultStatus and memo as the SDK gives them, and the auth_code
 * and result_code read from its "key=value&..." result text.
 */
package com.dalbenix.third.alipay.entity;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String memo;
    private String authCode;
    private String resultCode;

    /**
     * Reads resultStatus and memo straight from the SDK map, then splits the result text on "&"
     * and keeps the value after each known key with every double quote removed. For example,
     * result_code="200"&auth_code="A1" gives resultCode 200 and authCode A1. Other keys are
     * skipped, a repeated key keeps its last value, and a missing result text leaves both null.
     */
    public AuthResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("auth_code=")) {
                    authCode = pair.substring("auth_code=".length()).replace("\"", "");
                } else if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length()).replace("\"", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Null when no auth_code pair was found.
     */
    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "AuthResult{resultStatus=" + resultStatus + ", memo=" + memo + ", authCode=" + authCode
                + ", resultCode=" + resultCode + "}";
    }
}
