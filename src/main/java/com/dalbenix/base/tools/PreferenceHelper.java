/*
 * Static wrapper that forwards each call to Hawk; initialize sets it up with NoEncryption, so
 * stored values are not encrypted.
 */
package com.dalbenix.base.tools;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.List;

public final class PreferenceHelper {
    public static void initialize(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }

    public static <T> void insert(String key, T value) {
        Hawk.put(key, value);
    }

    public static <T> void insert(String key, List<T> value) {
        Hawk.put(key, value);
    }

    public static <T> T getValue(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static void remove(String key) {
        // Checks contains first, whereas the varargs remove below forwards every key without
        // checking.
        if (contains(key)) Hawk.delete(key);
    }

    public static void remove(String... keys) {
        for (String key : keys) {
            Hawk.delete(key);
        }
    }

    public static void clear() {
        Hawk.deleteAll();
    }

    public static boolean contains(String key) {
        return Hawk.contains(key);
    }

}
