/*
 * Numeric helpers: an oscillation detector over integer series that FaceCheckUtil uses to
 * recognise actions, plus BigDecimal-based comparisons that return a negative, zero or positive
 * result.
 */
package com.telmelin.utils.face;

import java.math.BigDecimal;
import java.util.List;

public class MathUtil {

    private MathUtil() {

    }

    public static MathUtil getInstance() {
        // Each call returns a new object. No fields are held, so separate instances behave the
        // same.
        return new MathUtil();
    }

    // 判断一个序列在一段时间内达到指定幅度的来回变化次数是否达到阈值，次数不够返回false
    public boolean detectOscillation(List<Integer> series, int windowSizeThreshold, int amplitudeThreshold,
                                     boolean resetOnSmallSwing, int cosillationCountThreshold) {
        // A null, empty or single-element series never oscillates and yields false.
        if (series != null && series.size() > 0) {
            int cosillationCount = 0;
            int state = 0; // -1表示下降，1表示上升,0表示初始
            int lastTurnIndex = 0;
            int windowStartIndex = 0;
            boolean halfSwing = false; // 已出现一次幅度足够的转折

            for (int i = 1; i < series.size(); i++) {
                int ef = 0;
                // A zero step keeps the previous direction, so flat runs do not count as turns.
                if ((series.get(i) - series.get(i - 1)) > 0) {
                    ef = 1;
                }
                if ((series.get(i) - series.get(i - 1)) == 0) {
                    ef = state;
                }
                if ((series.get(i) - series.get(i - 1)) < 0) {
                    ef = -1;
                }

                if (state != ef) {

                    // A turn counts only if the leg since the previous turn is large enough. Two
                    // large legs in a row make one oscillation. Example: [0,5,0,5] with amplitude
                    // 3 and threshold 1 gives legs of 5 and 5, so it returns true at i=3. The
                    // final leg after the last turn is never measured.
                    if (Math.abs(series.get(i - 1) - series.get(lastTurnIndex)) >= amplitudeThreshold) {
                        if (halfSwing) {
                            cosillationCount++;
                            if (cosillationCount >= cosillationCountThreshold) {
                                return true;
                            }
                            halfSwing = false;
                            // The window restarts at the turn that completed this oscillation.
                            windowStartIndex = i - 1;
                        } else {
                            halfSwing = true;
                        }
                    } else if (resetOnSmallSwing) {
                        halfSwing = false;
                    }
                    lastTurnIndex = i - 1;
                }

                // After more than windowSizeThreshold samples with no new oscillation, the count
                // starts again from zero.
                if (i - windowStartIndex > windowSizeThreshold) {
                    cosillationCount = 0;
                }

                state = ef;
            }
        }
        return false;
    }

    /**
     * 比较两个以字符串形式表达的大数的大小，如果str1>str2返回值大于0 如果str1=str2返回值等于0 如果str1<str2返回值小于0
     *
     * @param str1 String
     * @param str2 String
     * @return int
     */
    public int compareDecimalStrings(String str1, String str2) {
        // A null or non-numeric string makes the BigDecimal constructor throw.
        BigDecimal bd1 = new BigDecimal(str1);
        BigDecimal bd2 = new BigDecimal(str2);
        return bd1.compareTo(bd2);
    }

    /**
     * 比较两个以int形式表达的大数的大小，如果num1>num2返回值大于0 如果num1=num2返回值等于0 如果num1<num2返回值小于0
     *
     * @param num1 int
     * @param num2 int
     * @return int
     */
    public int compareInts(int num1, int num2) {
        // Converting to BigDecimal gives the same sign as comparing the values directly.
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.compareTo(bd2);
    }

    /**
     * 比较两个以long形式表达的大数的大小，如果num1>num2返回值大于0 如果num1=num2返回值等于0 如果num1<num2返回值小于0
     *
     * @param num1 long
     * @param num2 long
     * @return int
     */
    public int compareLongs(long num1, long num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.compareTo(bd2);
    }


}
