/*
 * Plain serializable holder for the result of an app-update check: whether a newer version exists,
 * whether installing it is mandatory, the release notes, the version string and the download
 * address. The getters and setters only copy fields, and nothing links the two flags or validates
 * the values.
 */
package com.telmelin.model.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private boolean forceUpdate; //是否强制更新
    private boolean newVersion;    //true:有更新
    private String updateDescription;  //更新内容描述
    private String version;  //版本号
    private String clientUrl;   //下载地址

    public String getClientUrl() {
        return clientUrl;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists all five fields for logging. A null string field prints inside the quotes as
        // 'null', which looks the same as the text "null".
        return "VersionInfo{" +
                "clientUrl='" + clientUrl + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", newVersion=" + newVersion +
                ", updateDescription='" + updateDescription + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
