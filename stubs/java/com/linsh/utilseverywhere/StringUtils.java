/*
 * Stand-in for Utils-Everywhere's StringUtils (com.linsh.utilseverywhere), not served.
 * a(text) and isEmpty(text): null or empty; a(texts...): every one of them non-empty.
 */
package com.linsh.utilseverywhere;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean a(String text) {
        return isEmpty(text);
    }

    public static boolean a(String... texts) {
        for (String text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }
}
