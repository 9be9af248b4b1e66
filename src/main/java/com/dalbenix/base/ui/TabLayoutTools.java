/*
 * Widens and spaces the tabs of a support TabLayout by reading its private "mTabStrip" field
 * through reflection and adjusting each child of that LinearLayout. Any reflection failure is only
 * logged, and the layout is then left as it was.
 */
package com.dalbenix.base.ui;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbenix.base.tools.log.Logger;

import java.lang.reflect.Field;

/**
 * 修饰TabLayout的tab
 * * 通过反射取得mTabStrip，修改其中各tab的左右间距
 * *
 */

public final class TabLayoutTools {
    public static void setIndicator(TabLayout tabs , int leftDip , int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, so a TabLayout subclass
            // does not declare "mTabStrip" here and nothing changes.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            Logger.e(e);
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                Logger.e(e);
            }

            // Converts dip to pixels with the system display metrics, and the int cast truncates:
            // 10 dip at density 1.5 gives 15 px, while 3 dip at density 1.5 gives 4.5, which
            // becomes 4.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            if (llTab != null) {
                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 makes every tab share the strip width equally. These
                    // new params replace any size or gravity the tab view had before.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        }
    }
}
