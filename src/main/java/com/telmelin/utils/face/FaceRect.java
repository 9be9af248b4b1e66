/*
 * Holds one detected face: its bounding box, its landmark points in the index order set by
 * ParseResult, and a flag marking that addFace has already converted the eyebrow points into
 * offsets.
 */
package com.telmelin.utils.face;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceRect {
    private Rect rect;
    private Point[] landmarks;
    private boolean normalized = false;

    public FaceRect() {
        rect = new Rect();
    }


    @Override
    public String toString() {
        return rect.toString();
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }


    public Point[] getLandmarks() {
        // Returns the array itself, so addFace changes these points in place.
        return landmarks;
    }

    public void setLandmarks(Point[] landmarks) {
        this.landmarks = landmarks;
    }

    public boolean isNormalized() {
        // False until FaceCheckUtil.addFace converts the landmarks.
        return normalized;
    }

    public void setNormalized(boolean normalized) {
        this.normalized = normalized;
    }


}
