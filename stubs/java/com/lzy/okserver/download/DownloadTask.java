/*
 * Stands in for OkServer's com.lzy.okserver.download.DownloadTask: runs the request on a worker
 * thread and streams the answer into folder/fileName, telling each registered listener on the
 * main thread: onStart, onProgress as bytes arrive, then onFinish with the file or onError.
 * save() keeps no record here (there is no task database), so a task starts from the beginning.
 */
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final Progress progress = new Progress();
    private final Request<File, ? extends Request> request;
    private final String folder;
    private final List<DownloadListener> listeners = new ArrayList<>();

    public DownloadTask(Request<File, ? extends Request> request, String folder) {
        this.request = request;
        this.folder = folder;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void unRegister(String tag) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (tag.equals(listeners.get(i).tag)) {
                listeners.remove(i);
            }
        }
    }

    public void start() {
        // Each start runs on a new thread of its own, while OkDownload runs its tasks on a shared
        // thread pool that limits how many download at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DownloadTask").start();
    }

    private void download() {
        post(0, null);
        File file = null;
        try (Response response = request.getRawCall().execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            new File(folder).mkdirs();
            // If fileName was never set, the file is simply named "download"; OkDownload instead
            // takes the name from the response headers or the URL.
            file = new File(folder, progress.fileName != null ? progress.fileName : "download");
            progress.totalSize = body.contentLength();
            progress.currentSize = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    // A progress event is posted for every buffer read, up to 8192 bytes each,
                    // with none of the time-based throttling that OkDownload applies to progress
                    // updates.
                    post(1, null);
                }
            }
            if (progress.totalSize < 0) {
                progress.totalSize = progress.currentSize;
            }
            post(3, file);
        } catch (Throwable e) {
            progress.exception = e;
            post(2, null);
        }
    }

    /** what: 0 start, 1 progress, 2 error, 3 finish. */
    private void post(final int what, final File file) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    if (what == 0) {
                        listener.onStart(progress);
                    } else if (what == 1) {
                        listener.onProgress(progress);
                    } else if (what == 2) {
                        listener.onError(progress);
                    } else {
                        listener.onFinish(file, progress);
                    }
                }
            }
        });
    }
}
