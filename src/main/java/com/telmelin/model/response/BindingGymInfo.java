/*
 * Answer of binding the user to a gym: status is true when it was bound.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class BindingGymInfo implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
