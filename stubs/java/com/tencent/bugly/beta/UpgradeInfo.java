/*
 * Stands in for Bugly Beta's UpgradeInfo (com.tencent.bugly.beta, not usable): the published
 * version, with the fields VersionService reads.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    /** 1 = recommended, 2 = forced. */
    public int upgradeType;
    public int versionCode;
    public String versionName;
    public String newFeature;
    public String apkUrl;
}
