/*
 * Stand-in for rxpicker's ImageItem (com.caimuhao.rxpicker.bean), not served: one picked image;
 * b() is its file path.
 */
package com.caimuhao.rxpicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String b() {
        return path;
    }
}
