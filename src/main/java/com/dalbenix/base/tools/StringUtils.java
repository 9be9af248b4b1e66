/*
 * Small string checks: emptiness, digits only, and the mainland mobile number form.
 */
package com.dalbenix.base.tools;

import java.util.regex.Pattern;

public final class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumeric(String str) {
        return !isEmpty(str) && str.matches("\\d+");
    }

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean checkMobileFormat(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
