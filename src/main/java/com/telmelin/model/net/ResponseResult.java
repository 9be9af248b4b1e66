/*
 * The app's reply envelope: the library's ResponseResult plus the success flag the server sends
 * beside the code. ResultCallback hands data or items on only when success is true.
 */
package com.telmelin.model.net;

public class ResponseResult<T> extends com.dalbenix.common.model.net.ResponseResult<T> {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
