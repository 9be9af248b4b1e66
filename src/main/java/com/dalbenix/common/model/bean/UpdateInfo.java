/*
 * Serializable update notice with a title, a force-update flag and a list of description lines,
 * which toString prints on one line.
 */
package com.dalbenix.common.model.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateInfo implements Serializable {
    private String title;
    private boolean forceUpdate;
    private List<String> description;

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "title='" + title + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", description=" + description +
                '}';
    }
}
