/*
 * Stands in for AMap's input-tips web service (the search jar's Inputtips asks AMap's servers,
 * which can't be had here). It answers every query as the client answers when the server can't be
 * reached: an empty list with AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION, delivered on
 * the main thread like the client's answers.
 */
package com.dalbenix.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;

public final class PlaceTips {

    private PlaceTips() {
    }

    public static void request(InputtipsQuery query, final Inputtips.InputtipsListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            }
        });
    }
}
