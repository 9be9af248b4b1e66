/*
 * Stands in for OkGo's com.lzy.okgo.model.Progress: the state of one download.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String fileName;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;
}
