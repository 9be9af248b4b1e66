/*
 * Stands in for iFlytek MSC's error (com.iflytek.cloud.SpeechError, not served): an exception with
 * an error code and a description.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
