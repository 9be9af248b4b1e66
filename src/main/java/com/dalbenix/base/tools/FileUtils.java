/*
 * File helpers on paths: existence, directory creation and emptying a directory.
 */
package com.dalbenix.base.tools;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createMkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself.
     */
    public static void deleteDirAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
