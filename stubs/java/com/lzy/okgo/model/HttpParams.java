/*
 * Stands in for OkGo's com.lzy.okgo.model.HttpParams: text parameters (query string or form
 * fields) and file parameters (multipart parts), each key holding one or more values.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams implements Serializable {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** A later value under the same key replaces the earlier ones. */
    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void putUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            urlParamsMap.put(key, new ArrayList<>(values));
        }
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            fileParamsMap.put(key, new ArrayList<>(files));
        }
    }
}
