/*
 * Stands in for iFlytek MSC's engine set-up (com.iflytek.cloud.SpeechUtility, not served): it
 * holds the parameters ("appid=...") the app starts the engine with; engines such as FaceDetector
 * are created only after it.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
