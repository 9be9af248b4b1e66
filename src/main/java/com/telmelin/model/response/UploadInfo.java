/*
 * The URL an uploaded file is served at.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class UploadInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
