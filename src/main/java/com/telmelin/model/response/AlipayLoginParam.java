/*
 * Serializable holder for a single string, urlNeeded, which the setter stores as given and the
 * getter returns.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class AlipayLoginParam implements Serializable {
    private String urlNeeded;

    public String getUrlNeeded() {
        return urlNeeded;
    }

    public void setUrlNeeded(String urlNeeded) {
        this.urlNeeded = urlNeeded;
    }
}
