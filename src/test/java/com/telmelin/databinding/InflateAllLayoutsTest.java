/*
 * Reflects over every R.layout constant, maps each name to a binding class with bindingClassOf,
 * and for each layout that has one: inflates it, checks the binding's type, checks that every
 * non-static final view or included-binding field is set, and runs the first bind. Failures are
 * collected rather than thrown, so one run reports every broken layout at once. The number of
 * layouts matched is then compared with a fixed total, so a layout that gains or loses its binding
 * class changes the result.
 */
package com.telmelin.databinding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout that DataBinderMapper maps (a layout whose binding class, named after it, lies in
 * one of the three databinding packages) inflates through DataBindingUtil.inflate into a binding
 * of that class, every view and included binding it keeps is found, and its first bind runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InflateAllLayoutsTest {
    /**
     * Tried in this order, and the first package with a matching class wins, so a same-named class
     * in a later package is never reached.
     */
    private static final String[] PACKAGES = {
            "com.telmelin.databinding.", "com.dalbenix.base.databinding.", "com.dalbenix.common.databinding."};

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> bindingClass = bindingClassOf(layout.getName());
            // Layouts with no binding class are skipped and left out of the count.
            if (bindingClass == null) {
                continue;
            }
            layouts++;
            try {
                // getInt(null) reads the static id constant. parent supplies layout params but the
                // root is not attached, so the same FrameLayout can serve every layout.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
                if (!bindingClass.isInstance(binding)) {
                    failures.add(layout.getName() + ": got " + binding);
                    continue;
                }
                for (Field field : bindingClass.getDeclaredFields()) {
                    int m = field.getModifiers();
                    // Only fields holding views or included bindings are checked; among those, the
                    // final instance fields are the ones filled from the inflated tree.
                    boolean kept = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (kept && Modifier.isFinal(m) && !Modifier.isStatic(m)) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(layout.getName() + ": " + field.getName() + " is null");
                        }
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                failures.add(layout.getName() + ": " + e);
            }
        }
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        assertEquals(108, layouts);
    }

    /**
     * Turns a snake-case name into PascalCase plus "Binding", for example activity_apply_record
     * becomes ActivityApplyRecordBinding. Empty parts from doubled or edge underscores are
     * skipped, so a__b gives AB. Returns null when no package holds the class.
     */
    private static Class<?> bindingClassOf(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name + "Binding");
            } catch (ClassNotFoundException ignored) {
                // not in this package
            }
        }
        return null;
    }
}
