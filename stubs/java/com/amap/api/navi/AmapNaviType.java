/*
 * Stands in for AMap navi's route type enum (com.amap.api.navi.AmapNaviType). The navi jar that
 * holds it bundles its own map and location classes, which clash with the served 3dmap and
 * location jars, so only the values the app names are written here.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER,
    WALK
}
