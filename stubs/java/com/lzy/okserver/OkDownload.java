/*
 * Stands in for OkServer's com.lzy.okserver.OkDownload (not served by any registry): makes the
 * DownloadTask for a request; files go to the "download" folder of external storage. Tasks are not
 * kept by their tag, so each request makes a new task.
 */
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownload {
    private static final String FOLDER = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        return new DownloadTask(request, FOLDER);
    }
}
