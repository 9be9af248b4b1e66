/*
 * Answer of the account check: whether the account is registered.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class RegisteredInfo implements Serializable {
    private boolean registered;

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
