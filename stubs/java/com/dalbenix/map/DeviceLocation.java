/*
 * Stands in for the device's position fix, which AMap's location client (GPS, cell and Wi-Fi plus
 * AMap's servers) gives on a phone. It reports the position named by the system property
 * "dalbenix.map.location" as "latitude,longitude,adCode,province,city,district" (the address parts
 * are what AMap's fix carries; missing parts are empty), or, when the property is unset, a point
 * in Hangzhou's Shangcheng district, the backend's seed city. The value "none" stands for a device that gets no fix: the listener
 * then receives a failed fix (ERROR_CODE_FAILURE_LOCATION). The property is read on every request,
 * so a start or a test may change it at any time. Fixes arrive on the main thread, as AMap's do.
 */
package com.dalbenix.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class DeviceLocation {
    public static final String PROPERTY = "dalbenix.map.location";
    private static final String DEFAULT = "30.28167631,120.21145821,330102,浙江省,杭州市,上城区";

    private DeviceLocation() {
    }

    /** Delivers one fix to the listener. */
    public static void requestFix(final AMapLocationListener listener) {
        final AMapLocation location = currentFix();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }

    static AMapLocation currentFix() {
        String setting = System.getProperty(PROPERTY, DEFAULT).trim();
        AMapLocation location = new AMapLocation("lbs");
        if ("none".equals(setting)) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position fix");
            return location;
        }
        String[] parts = (setting + ",,,,,").split(",", -1);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAdCode(parts[2].trim());
        location.setProvince(parts[3].trim());
        location.setCity(parts[4].trim());
        location.setDistrict(parts[5].trim());
        location.setAddress(parts[3].trim() + parts[4].trim() + parts[5].trim());
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return location;
    }
}
