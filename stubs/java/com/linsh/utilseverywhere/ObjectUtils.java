/*
 * Stand-in for Utils-Everywhere's ObjectUtils (com.linsh.utilseverywhere), not served.
 * a(object): the object as text for a log line.
 */
package com.linsh.utilseverywhere;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static String a(Object object) {
        return String.valueOf(object);
    }
}
