/*
 * Round-trips values of several kinds through PreferenceHelper's static store and checks that
 * removing and clearing take effect at once. getValue's result takes the type of the default
 * passed, so each read passes a default of the kind that was stored.
 */
package com.dalbenix.base.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * PreferenceHelper stores and reads values (initialised by the Application's start).
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void storesAndReadsValuesOfEachKind() {
        PreferenceHelper.insert("key_phone_number", "13800000000");
        PreferenceHelper.insert("key_count", 3);
        PreferenceHelper.insert("key_flag", true);
        // A list is stored as a value too, and comes back equal element by element.
        PreferenceHelper.insert("key_list", new ArrayList<>(Arrays.asList("a", "b")));

        assertEquals("13800000000", PreferenceHelper.getValue("key_phone_number", ""));
        // The int default makes the result an Integer, hence the comparison with
        // Integer.valueOf(3).
        assertEquals(Integer.valueOf(3), PreferenceHelper.getValue("key_count", 0));
        assertTrue(PreferenceHelper.getValue("key_flag", false));
        // The typed default lets the stored list come back as a List of String.
        List<String> list = PreferenceHelper.getValue("key_list", new ArrayList<String>());
        assertEquals(Arrays.asList("a", "b"), list);
        // A key that was never written yields the given default.
        assertEquals("none", PreferenceHelper.getValue("key_absent", "none"));
    }

    @Test
    public void removeAndClearDropValues() {
        PreferenceHelper.insert("a", "1");
        PreferenceHelper.insert("b", "2");
        PreferenceHelper.insert("c", "3");
        assertTrue(PreferenceHelper.contains("a"));

        PreferenceHelper.remove("a");
        assertFalse(PreferenceHelper.contains("a"));
        // remove takes several keys; passing one that was never stored alongside a real one still
        // removes the real one.
        PreferenceHelper.remove("b", "missing");
        assertFalse(PreferenceHelper.contains("b"));
        assertEquals("3", PreferenceHelper.getValue("c", ""));

        // clear drops every key, including c, which survived both removals.
        PreferenceHelper.clear();
        assertFalse(PreferenceHelper.contains("c"));
    }
}
