/*
 * Stores values in PreferenceHelper under caller keys and keeps a list of every key written, saved
 * under KEY_GLOBAL_VALUES, so all of them can be removed together. insert and remove keep that
 * list in step with the stored values. getValue reads straight through without checking the list.
 * clear deletes each listed key and then the list itself.
 */
package com.dalbenix.base.tools;

import com.dalbenix.base.tools.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class GlobalHelper {

    public static final String KEY_GLOBAL_VALUES = "key_global_values";

    private GlobalHelper() {}

    public static GlobalHelper getInstance(){
        return new GlobalHelper();
    }

    public <T> void insert(String key, T apparent) {
        // The key is appended and the list rewritten only on its first insert, so repeated inserts
        // leave a single entry.
        List<String> keys = PreferenceHelper.getValue(KEY_GLOBAL_VALUES, new ArrayList<String>());
        if(!keys.contains(key)) {
            keys.add(key);
            PreferenceHelper.insert(KEY_GLOBAL_VALUES, keys);
        }
        PreferenceHelper.insert(key, apparent);
    }

    public <T> T getValue(String key, T defaultValue) {
        return PreferenceHelper.getValue(key, defaultValue);
    }

    public void remove(String key) {
        List<String> keys = PreferenceHelper.getValue(KEY_GLOBAL_VALUES, new ArrayList<String>());
        if(keys.contains(key)) {
            keys.remove(key);
            PreferenceHelper.remove(key);
            PreferenceHelper.insert(KEY_GLOBAL_VALUES, keys);
        }
    }

    public void clear() {
        try {
            List<String> keys = PreferenceHelper.getValue(KEY_GLOBAL_VALUES, new ArrayList<String>());
            for(String key:keys) {
                PreferenceHelper.remove(key);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        PreferenceHelper.remove(KEY_GLOBAL_VALUES);
    }
}
