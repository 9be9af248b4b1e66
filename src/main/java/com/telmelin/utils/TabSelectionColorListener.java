/*
 * Recolours tabs on selection change, using color_3296fa for the selected tab and color_b4b4b4 for
 * the rest, and leaves the bold state untouched. Each tab's custom view must be a TextView, and
 * the initial colours must be set by whatever code adds the tabs.
 */
package com.telmelin.utils;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.tools.ResourcesUtils;

final class TabSelectionColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView customView = (TextView) tab.getCustomView();
        customView.setTextColor(ResourcesUtils.getColor(customView.getContext(), R.color.color_3296fa));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView customView = (TextView) tab.getCustomView();
        customView.setTextColor(ResourcesUtils.getColor(customView.getContext(), R.color.color_b4b4b4));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
