/*
 * Stands in for Bugly Beta's upgrade check (com.tencent.bugly.beta, not usable; its upgrade server
 * can't be had). The upgrade server is the one whose base URL the system property "bugly.server"
 * names (a start points it at the backend in stubs/): checkUpgrade asks its GET /app/version for
 * the newest published version ({data: {versionCode, versionName, newFeature, apkUrl[,
 * upgradeType]}}) and getUpgradeInfo returns it, or null when no server is set or the check failed.
 * The check runs on the caller's thread, so call it off the main thread (VersionService does).
 */
package com.tencent.bugly.beta;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Beta {
    public static final String SERVER_PROPERTY = "bugly.server";
    public static boolean autoCheckUpgrade = true;
    public static boolean enableNotification = true;
    private static volatile UpgradeInfo upgradeInfo;

    private Beta() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.isEmpty()) {
            upgradeInfo = null;
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/app/version").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONObject data = new JSONObject(body.toString("UTF-8")).getJSONObject("data");
            UpgradeInfo info = new UpgradeInfo();
            info.upgradeType = data.optInt("upgradeType", 1);
            info.versionCode = data.getInt("versionCode");
            info.versionName = data.getString("versionName");
            info.newFeature = data.optString("newFeature");
            info.apkUrl = data.getString("apkUrl");
            upgradeInfo = info;
        } catch (Exception e) {
            upgradeInfo = null;
        }
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
