/*
 * The token a login or registration answers with.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class TokenInfo implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
