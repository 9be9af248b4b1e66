/*
 * Stands in for OkServer's com.lzy.okserver.OkDownload (not served by any registry): makes the
 * DownloadTask for a request; files go to the "download" folder of external storage. Each request
 * makes a new task, kept under its tag until the next request with that tag.
 */
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static final String FOLDER = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;

    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = new DownloadTask(request, FOLDER);
        INSTANCE.tasks.put(tag, task);
        return task;
    }

    public DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }
}
