/*
 * Stand-in for Utils-Everywhere's FileSize (com.linsh.utilseverywhere.module.unit), not served.
 * a(bytes, unit): the size in KB (unit 1), MB (2) or GB (3); unit 0 keeps bytes.
 */
package com.linsh.utilseverywhere.module.unit;

public final class FileSize {
    private FileSize() {
    }

    public static float a(long bytes, int unit) {
        return (float) (bytes / Math.pow(1024, unit));
    }
}
