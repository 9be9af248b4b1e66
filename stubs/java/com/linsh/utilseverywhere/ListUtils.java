/*
 * Stand-in for Utils-Everywhere's ListUtils (com.linsh.utilseverywhere), not served.
 * a(list): whether the list is null or empty.
 */
package com.linsh.utilseverywhere;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean a(List<?> list) {
        return list == null || list.isEmpty();
    }
}
