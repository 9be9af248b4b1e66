/*
 * What a share shows: title, text, picture and link.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Four independent Strings with no checks; any may be null when unset. imageUrl and linkUrl are
 * not parsed or checked as URLs here, so a share screen must cope with a missing or malformed link
 * itself.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
