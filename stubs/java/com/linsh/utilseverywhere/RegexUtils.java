/*
 * Stand-in for Utils-Everywhere's RegexUtils (com.linsh.utilseverywhere), not served.
 * a(text): whether the text is a mainland mobile number (11 digits, 1 then 3-9).
 */
package com.linsh.utilseverywhere;

public final class RegexUtils {
    private RegexUtils() {
    }

    public static boolean a(String text) {
        return text != null && text.matches("^1[3-9]\\d{9}$");
    }
}
