/*
 * Provides map helpers: selecting the top-level regions from the full region list, an immutable
 * coordinate type that range-checks and rounds longitude, and a distance between two coordinates.
 * calculateDistance reads the public LngLat fields directly, so any rounding applied at
 * construction carries into the distance.
 */
package com.telmelin.utils;

import android.text.TextUtils;

import com.telmelin.model.response.RegionInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Title: AMapUtils
 * <p>
 * Description: 地图相关工具类
 * </p>
 */
public class AMapUtils {

  /**
   * Description: 获取地区中的顶级地区列表（父级编码为"0"）
   */
  public static List<RegionInfo> getRootRegions() {
    List<RegionInfo> rootRegions = new ArrayList<>();
    List<RegionInfo> totalRegions = BusinessHelper.getRegionList(null, null);
    // A new list is built on each call and is empty when no region has parent code "0".
    // TextUtils.equals treats a null parent code as unequal, so those regions are skipped.
    for (RegionInfo regionInfo: totalRegions) {
      if (TextUtils.equals("0", regionInfo.getParentCode())) {
        rootRegions.add(regionInfo);
      }
    }
    return rootRegions;
  }

  /**
   * Title:LngLat
   * <p>
   * Description:以度为单位的经纬度
   * </p>
   */
  public static final class LngLat implements Cloneable{
    /**
     * Locale.US symbols keep '.' as the decimal separator, so Double.parseDouble can read the
     * formatted text back under any device locale.
     */
    private static DecimalFormat coordinateFormat = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
    public final double latitude;   //纬度
    public final double longitude;  //经度

    /**
     * 初始化LngLat，会校验经纬度范围，并对经度进行格式化处理，控制其小数点后长度
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @throws IllegalArgumentException 如果经纬度不合要求将会抛出IllegalArgumentException
     */
    public LngLat(double longitude, double latitude) {
      this(longitude, latitude, true);
    }

    /**
     * @param longitude  经度
     * @param latitude   纬度
     * @param formatLnLat 是否校验经纬度范围并对经度进行格式化处理（控制小数点后长度）
     * @throws IllegalArgumentException 如果经纬度不合要求将会抛出IllegalArgumentException
     */
    public LngLat(double longitude, double latitude, boolean formatLnLat) {
      if (formatLnLat) {
        // Longitude must lie in [-180, 180), so 180 itself throws, while both latitude bounds are
        // inclusive. NaN fails every comparison and also throws.
        if (-180 <= longitude && longitude < 180) {
          this.longitude = roundCoordinate(longitude);
        } else {
          throw new IllegalArgumentException("the longitude range [-180, 180].");
        }
        if (latitude < -90 || latitude > 90) {
          throw new IllegalArgumentException("the latitude range [-90, 90].");
        }
        this.latitude = latitude;
      } else {
        // The unchecked path stores both values as given, with no range test or rounding.
        this.latitude = latitude;
        this.longitude = longitude;
      }
    }

    /**
     * Rounds to six decimals using the formatter's default half-even mode, e.g. 116.3974279
     * becomes 116.397428.
     */
    private static double roundCoordinate(double value) {
      return Double.parseDouble(coordinateFormat.format(value));
    }

    /**
     * The copy goes through the validating constructor, so it is re-rounded. Copying an unchecked
     * instance that holds out-of-range values throws IllegalArgumentException.
     */
    public LngLat copy() {
      return new LngLat(longitude, latitude);
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      long temp;
      temp = Double.doubleToLongBits(latitude);
      result = prime * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(longitude);
      result = prime * result + (int) (temp ^ (temp >>> 32));
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      LngLat other = (LngLat) obj;
      // Compares bit patterns, as hashCode does, so NaN equals NaN while 0.0 and -0.0 differ.
      if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(other.latitude)) {
        return false;
      }
      if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(other.longitude)) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return copy();
    }
  }

  /*
   * 通过经纬度坐标计算两点间距离
   */
  public static double calculateDistance(AMapUtils.LngLat lngLat1, AMapUtils.LngLat lngLat2) {
    if (lngLat1 == null || lngLat2 == null) {
      throw new IllegalArgumentException("非法坐标值，不能为null");
    }
    double d1 = lngLat1.longitude;
    double d2 = lngLat1.latitude;
    double lng2 = lngLat2.longitude;
    double lat2 = lngLat2.latitude;
    // This multiplier converts the degree values to radians before the trig calls.
    double radiansPerDegree = 0.01745329251994329;
    d1 *= radiansPerDegree;
    d2 *= radiansPerDegree;
    lng2 *= radiansPerDegree;
    lat2 *= radiansPerDegree;
    double sinLng1 = Math.sin(d1);
    double sinLat1 = Math.sin(d2);
    double cosLng1 = Math.cos(d1);
    d1 = Math.cos(d2);
    d2 = Math.sin(lng2);
    double sinLat2 = Math.sin(lat2);
    double cosLng2 = Math.cos(lng2);
    double cosLat2 = Math.cos(lat2);
    // Each array is a unit vector (cos lat cos lng, cos lat sin lng, sin lat). d1 and d2 are
    // reused above to hold the cosine of the first latitude and the sine of the second longitude.
    double[] vector1 = new double[3];
    double[] vector2 = new double[3];
    vector1[0] = (cosLng1 * d1);
    vector1[1] = (d1 * sinLng1);
    vector1[2] = sinLat1;
    vector2[0] = (cosLat2 * cosLng2);
    vector2[1] = (cosLat2 * d2);
    vector2[2] = sinLat2;
    d1 = Math.sqrt((vector1[0] - vector2[0]) * (vector1[0] - vector2[0])
        + (vector1[1] - vector2[1]) * (vector1[1] - vector2[1])
        + (vector1[2] - vector2[2]) * (vector1[2] - vector2[2]));
    // asin(chord/2) is half the central angle, which the constant scales to a distance. For
    // example, (0,0) and (90,0) give a chord of about 1.4142, a half-angle of about 0.7854 and a
    // result of about 1.0008E7.
    return Math.asin(d1 / 2.0) * 1.27420015798544E07;
  }
}
