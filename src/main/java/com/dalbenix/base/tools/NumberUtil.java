/*
 * Rounds numbers half-up to a given count of decimals, two by default, from a double or from
 * numeric text. Results come back as a double or as a string. Any failure is logged and yields
 * zero.
 */
package com.dalbenix.base.tools;

import com.dalbenix.base.tools.log.Logger;

import java.math.BigDecimal;

public final class NumberUtil {

    public static double numberScale(double value) {
        return numberScale(value, 2);
    }

    public static double numberScale(double value, int scale) {
        double result;
        try {
            // valueOf goes through the double's shortest decimal text, so 2.675 stays 2.675 and
            // rounds to 2.68 rather than carrying binary error. NaN or infinity throws here and
            // returns 0.
            BigDecimal b0 = BigDecimal.valueOf(value);
            result = b0.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            result = 0;
            Logger.d(e);
        }
        return result;
    }

    public static String numberScaleString(double value) {
        return numberScaleString(value, 2);
    }

    public static String numberScaleString(double value, int scale) {
        String result;
        try {
            BigDecimal b0 = BigDecimal.valueOf(value);
            // The string keeps the full scale, so 1.5 gives "1.50" and -2.5 at scale 0 gives "-3".
            result = b0.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            result = "0";
            Logger.d(e);
        }
        return result;
    }

    public static double numberScale(String value) {
        return numberScale(value, 2);
    }

    public static double numberScale(String value, int scale) {
        double result;
        try {
            // A null, empty or non-numeric string throws here, so such input returns 0 instead of
            // failing the caller.
            BigDecimal b0 = new BigDecimal(value);
            result = b0.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            result = 0;
            Logger.d(e);
        }
        return result;
    }

    public static String numberScaleString(String value) {
        return numberScaleString(value, 2);
    }

    public static String numberScaleString(String value, int scale) {
        String result;
        try {
            BigDecimal b0 = new BigDecimal(value);
            result = b0.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            result = "0";
            Logger.d(e);
        }
        return result;
    }
}
