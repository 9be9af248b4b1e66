/*
 * Pins NumberUtil's half-up rounding and its text form with fixed inputs, comparing doubles with a
 * delta of zero so each result must match exactly.
 */
package com.dalbenix.base.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * NumberUtil rounds half up (two places unless told otherwise); bad input gives zero.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {

    @Test
    public void roundsHalfUp() {
        // The double nearest 2.675 lies just below it, so 2.68 is expected only if rounding starts
        // from the number's decimal text rather than its exact binary value.
        assertEquals(2.68, NumberUtil.numberScale(2.675), 0);
        // Half up rounds away from zero for negatives: -2.5 at zero places gives -3.0.
        assertEquals(-3.0, NumberUtil.numberScale(-2.5, 0), 0);
        assertEquals(1.23, NumberUtil.numberScale("1.234"), 0);
        assertEquals(1.3, NumberUtil.numberScale("1.25", 1), 0);
    }

    @Test
    public void textKeepsTheScale() {
        assertEquals("1.50", NumberUtil.numberScaleString(1.5));
        assertEquals("-3", NumberUtil.numberScaleString(-2.5, 0));
        // Integer text still gets the two default places, "99" becoming "99.00".
        assertEquals("99.00", NumberUtil.numberScaleString("99"));
    }

    @Test
    public void badInputGivesZero() {
        assertEquals(0, NumberUtil.numberScale("abc"), 0);
        assertEquals(0, NumberUtil.numberScale((String) null), 0);
        assertEquals(0, NumberUtil.numberScale(Double.NaN), 0);
        // Empty text gives "0" with no decimal places, unlike the padded forms above.
        assertEquals("0", NumberUtil.numberScaleString(""));
    }
}
