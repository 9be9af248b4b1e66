/*
 * Answer of sending a verification code: the id the code was sent under.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class VerficationCodeInfo implements Serializable {
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
