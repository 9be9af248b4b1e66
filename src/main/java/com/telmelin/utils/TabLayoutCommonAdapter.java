/*
 * Fills a TabLayout with tabs whose custom views are TextViews and keeps their bold state and
 * colour in step with selection. Each setup method appends one tab per label, styles the first as
 * selected and the rest as unselected, then registers a listener that restyles a tab when it gains
 * or loses selection. setupTabs only supplies default colours to setupTabsWithColors.
 * setupWrappedTabs uses tighter vertical padding, and setupDefaultTabs uses fixed resource
 * colours, a larger text size and no padding.
 */
package com.telmelin.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.telmelin.R;
import com.dalbenix.base.tools.ResourcesUtils;

import java.util.List;

/**
 * TabLayout通用样式设置工具
 */
public class TabLayoutCommonAdapter {

    /**
     * 以 color_999999 为未选中颜色，color_ff5000 为选中颜色，添加TabLayout切换标签
     */
    public static void setupTabs(TabLayout tabLayout, List<String> tabLabels) {
        // Both colours are resolved once from the TabLayout's context and then captured by the
        // listener.
        setupTabsWithColors(tabLayout, tabLabels,
                ResourcesUtils.getColor(tabLayout.getContext(), R.color.color_999999),
                ResourcesUtils.getColor(tabLayout.getContext(), R.color.color_ff5000));
    }

    /**
     * 设置标签，并指定未选中和选中的颜色
     */
    public static void setupTabsWithColors(TabLayout tabLayout, List<String> tabLabels, @ColorInt int unselectedColor,
                                           @ColorInt int selectedColor) {
        // A null label list adds no tabs, but the selection listener is still registered.
        if (tabLabels != null) {
            for (int i = 0, j = tabLabels.size(); i < j; i++) {
                String label = tabLabels.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                Context context = tabLayout.getContext();
                TextView textView = new TextView(context);
                textView.setText(label);
                int dp10 = DensityUtil.a(context, 10f);
                textView.setPadding(dp10, dp10, dp10, dp10);
                textView.setTextSize(14);
                textView.setGravity(Gravity.CENTER);
                // The first tab is styled as selected here because the listener is added only
                // after the loop, so selection changes made while tabs are being added never reach
                // it.
                if (i == 0) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(selectedColor);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(unselectedColor);
                }
                tab.setCustomView(textView);
                // addTab appends, so calling a setup method twice on the same TabLayout doubles
                // the tabs.
                tabLayout.addTab(tab);
            }
        }
        // 选中切换时变更颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // These callbacks fire for every tab in the layout, so each tab must carry a TextView
            // custom view or the cast fails. Calling setup again adds another listener alongside
            // this one.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 文字加粗
                TextView customView = (TextView) tab.getCustomView();
                // For example, switching from tab 0 to tab 2 unbolds tab 0 in onTabUnselected and
                // bolds tab 2 here with selectedColor.
                customView.getPaint().setFakeBoldText(true);
                customView.setTextColor(selectedColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 文字不加粗
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextColor(unselectedColor);
            }

            // Reselecting a tab keeps its current style, so nothing is done.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 设置标签，并指定未选中和选中的颜色, 宽度自适应
     */
    public static void setupWrappedTabs(TabLayout tabLayout, List<String> tabLabels, @ColorInt int unselectedColor,
                                           @ColorInt int selectedColor) {
        if (tabLabels != null) {
            for (int i = 0, j = tabLabels.size(); i < j; i++) {
                String label = tabLabels.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                Context context = tabLayout.getContext();
                TextView textView = new TextView(context);
                textView.setText(label);
                int dp10 = DensityUtil.a(context, 10f);
                // Vertical padding is half the horizontal padding. For example, a dp10 of 30 gives
                // 30 left and right and 15 top and bottom, so these tabs are shorter than those
                // from setupTabsWithColors.
                textView.setPadding(dp10, dp10 / 2, dp10, dp10 / 2);
                textView.setTextSize(14);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The first tab is styled as selected for the same reason as in
                // setupTabsWithColors.
                if (i == 0) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(selectedColor);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(unselectedColor);
                }
                tab.setCustomView(textView);
                tabLayout.addTab(tab);
            }
        }
        // 选中切换时变更颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Restyling mirrors setupTabsWithColors: bold with selectedColor on select, plain with
            // unselectedColor on unselect.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 文字加粗
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                customView.setTextColor(selectedColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 文字不加粗
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextColor(unselectedColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Adds tabs with no padding and size 16 text, using color_333333 when selected and
     * color_999999 otherwise. These colours are fixed rather than passed in.
     */
    public static void setupDefaultTabs(TabLayout tabLayout, List<String> tabLabels) {
        if (tabLabels != null) {
            for (int i = 0, j = tabLabels.size(); i < j; i++) {
                String label = tabLabels.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                Context context = tabLayout.getContext();
                TextView textView = new TextView(context);
                textView.setText(label);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                // Colours are looked up from resources for each tab rather than once per call.
                if (i == 0) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextColor(ResourcesUtils.getColor(context, R.color.color_999999));
                }
                tab.setCustomView(textView);
                tabLayout.addTab(tab);
            }
        }
        // 选中切换时变更颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Colours are resolved from the tab view's own context on every selection change.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 文字加粗
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                customView.setTextColor(ResourcesUtils.getColor(customView.getContext(), R.color.color_333333));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 文字不加粗
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextColor(ResourcesUtils.getColor(customView.getContext(), R.color.color_999999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
