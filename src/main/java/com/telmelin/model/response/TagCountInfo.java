/*
 * A tag and how often it was given.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * tagCount is 0 when unset. Nothing here keeps tag names unique, so two entries may share a
 * tagName.
 */
public class TagCountInfo implements Serializable {
    private String tagName;
    private int tagCount;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }
}
