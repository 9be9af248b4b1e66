// Stands in for ARouter's dex scan (ClassUtils.getFileNameByPackageName): lists the classes of a package from the class path.
package com.telmelin.support;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Robolectric has no APK to scan, so the route tables are found among the directories and jars
 * named by java.class.path instead.
 */
@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {

    /**
     * Builds the set of fully qualified class names under packageName, subpackages and nested
     * classes included, from every class path entry: directories are walked through collect, jar
     * files are filtered by entry name, and other entries such as a missing path add nothing. A
     * class found in two entries counts once in the set.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // The trailing slash keeps a sibling package such as "a/bc/" from matching the prefix of
        // package "a.b".
        String path = packageName.replace('.', '/') + "/";
        Set<String> classNames = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                collect(new File(file, path), packageName, classNames);
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path) && name.endsWith(".class")) {
                            // Cutting the six characters of ".class" and turning slashes into dots
                            // maps the jar entry "a/b/c/X.class" to "a.b.c.X".
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void collect(File dir, String packageName, Set<String> classNames) {
        // listFiles gives null when this class path directory lacks the package's folder, so that
        // entry contributes nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, packageName + "." + name, classNames);
            } else if (name.endsWith(".class")) {
                classNames.add(packageName + "." + name.substring(0, name.length() - 6));
            }
        }
    }
}
