/*
 * Answer of the verification code check.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class VaildInfo implements Serializable {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
