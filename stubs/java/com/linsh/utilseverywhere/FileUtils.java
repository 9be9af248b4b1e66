/*
 * Stand-in for Utils-Everywhere's FileUtils (com.linsh.utilseverywhere), not served.
 * a(file) deletes a file or a directory with its content; b(file) is the size in bytes of a file
 * or of everything in a directory.
 */
package com.linsh.utilseverywhere;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean a(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return !file.exists() || file.delete();
    }

    public static long b(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += b(child);
        }
        return size;
    }
}
