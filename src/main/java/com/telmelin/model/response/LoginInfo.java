/*
 * Answer of binding a phone number.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class LoginInfo implements Serializable {
}
