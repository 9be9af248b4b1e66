/*
 * Entry points of the map library for screens that show no map: one position fix, input tips for
 * a place search, and a route to a gym handed to a map app. The fix and the tips come from the
 * location device and AMap's servers, which stand in stubs/java (DeviceLocation, PlaceTips); the
 * route is an AMap URI intent ("amapuri://route/plan/"), or a geo: intent where no app takes that.
 */
package com.dalbenix.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;

public class MapHelper {

    private MapHelper() {
    }

    /** Asks for one position fix; the listener gets it on the main thread. */
    public static void startLocation(Context context, AMapLocationListener listener) {
        DeviceLocation.requestFix(listener);
    }

    /** Asks for input tips of keyword, in city (only there when cityLimit); rCode 1000 is success. */
    public static void searchInputTips(Context context, String keyword, String city, boolean cityLimit,
                                       Inputtips.InputtipsListener listener) {
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        query.setCityLimit(cityLimit);
        PlaceTips.request(query, listener);
    }

    /** Same route as startNavigation; callback is the navi SDK's page callback, not used here. */
    public static void startNavi(Context context, LatLng start, String startName, LatLng end, String endName,
                                 AmapNaviType type, Object callback) {
        startNavigation(context, start, startName, end, endName, type, callback);
    }

    /** Opens a route from start to end in a map app: driving for DRIVER, else walking. */
    public static void startNavigation(Context context, LatLng start, String startName, LatLng end, String endName,
                                       AmapNaviType type, Object callback) {
        Uri route = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("slat", String.valueOf(start.latitude))
                .appendQueryParameter("slon", String.valueOf(start.longitude))
                .appendQueryParameter("sname", startName)
                .appendQueryParameter("dlat", String.valueOf(end.latitude))
                .appendQueryParameter("dlon", String.valueOf(end.longitude))
                .appendQueryParameter("dname", endName)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", type == AmapNaviType.DRIVER ? "0" : "2")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, route);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + end.latitude + "," + end.longitude
                    + "?q=" + end.latitude + "," + end.longitude + "(" + Uri.encode(endName) + ")"));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no map app on the device takes the route or the location
        }
    }
}
