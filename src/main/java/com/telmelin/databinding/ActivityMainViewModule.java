/*
 * Builds the main tabbed screen and keeps it in step with the user's tab choice. init first closes
 * the other activities. It then starts a background thread that restarts VersionService every 15
 * seconds when needed, and resumes push with a random sequence. It binds a three-page lazy pager
 * and three bottom-navigation items, and 200 ms later restyles the tab views by reflection. The
 * tab listener is registered last; it moves the pager, records the position in GlobalHelper under
 * "global_main_position", recolours the status bar and posts EventBus messages for the chosen
 * page. selectTab drives the same pager and bar from outside.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jaeger.library.StatusBarUtil;
import com.linsh.utilseverywhere.ServiceUtils;
import com.telmelin.R;
import com.telmelin.module.MainActivity;
import com.telmelin.module.fragment.FindFragment;
import com.telmelin.module.fragment.HomeFragment;
import com.telmelin.module.fragment.MineFragment;
import com.telmelin.service.VersionService;
import com.telmelin.utils.LimitTimeCacheHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.GlobalHelper;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.viewpager.lazy.LazyFragmentPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ActivityMainViewModule extends BaseViewModule<MainActivity, ActivityMainBinding> {

    /**
     * Only init changes this, setting it to true through setInitialized; nothing shown here reads
     * it.
     */
    private boolean initialized = false;

    public ActivityMainViewModule(MainActivity activity, ActivityMainBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        //关闭其他Activity
        ActivityStackManager.getInstance().finishOtherActivity(mPresenter.getClass());
        ARouter.getInstance().inject(this);

        // The checker runs on its own thread, so init continues right away and the loop starts
        // checking before the pager is built.
        startVersionCheck();

        setInitialized(true);
        //记录底部导航位置
        GlobalHelper.getInstance().insert("global_main_position", 0);
        try {
            //恢复推送服务并设置别名
            JPushInterface.resumePush(mPresenter.getApplicationContext());
            // Math.random() is in [0,1), so the cast gives 0 to 99,999,999; for example
            // 0.123456789 × 100000000 gives 12345678. The same number goes to preferences and to
            // setAlias.
            int sequence = (int) (Math.random() * 100000000);
            PreferenceHelper.insert("key_sequence", sequence);
            // The alias is the stored "key_user_id" as text, and "" when none is stored. Any
            // exception in this block is only logged, so a push failure never stops the pager and
            // navigation setup below.
            JPushInterface.setAlias(mContext, sequence, String.valueOf(PreferenceHelper.getValue("key_user_id", "")));
        } catch (Exception e) {
            Logger.e("zxl", e);
        }

        // 设置适配器
        mViewDataBinding.setAdapter(new LazyFragmentPagerAdapter(mPresenter.getSupportFragmentManager()) {

            @Override
            protected Object getItem(ViewGroup container, int position) {
                // The lazy adapter asks for a page only when it is needed, and the page is built
                // by createFragment.
                return createFragment(container, position);
            }

            // Positions must follow the order of the navigation items: 0 home, 1 find, 2 mine. Any
            // other position leaves the fragment null.
            protected Fragment createFragment(ViewGroup container, int position) {
                Fragment fragment = null;
                //根据位置找到对应的Fragment
                switch (position) {
                    case 0:
                        fragment = Fragment.instantiate(mContext, HomeFragment.class.getName());
                        break;
                    case 1:
                        fragment = Fragment.instantiate(mContext, FindFragment.class.getName());
                        break;
                    case 2:
                        fragment = Fragment.instantiate(mContext, MineFragment.class.getName());
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must equal both the number of cases in createFragment and the number of
                // navigation items added below.
                return 3;
            }
        });
        // 保留全部页面
        mViewDataBinding.viewPager.setOffscreenPageLimit(3);

        // The order of additions sets each tab's index, and that index is what onTabSelected
        // passes to the pager.
        ArrayList<BottomNavigationItem> bottomNavigationItems = new ArrayList<>();
        // 设置导航栏数据
        bottomNavigationItems.add(
                new BottomNavigationItem(R.drawable.icon_homeb, "首页").setInactiveIconResource(R.drawable.icon_home).setActiveColorResource(R.color.color_e64935).setInActiveColorResource(R.color.color_999999));
        bottomNavigationItems.add(
                new BottomNavigationItem(R.drawable.icon_nearb, "发现").setInactiveIconResource(R.drawable.index_find).setActiveColorResource(R.color.color_e64935).setInActiveColorResource(R.color.color_999999));
        bottomNavigationItems.add(
                new BottomNavigationItem(R.drawable.icon_mineb, "我的").setInactiveIconResource(R.drawable.icon_mine).setActiveColorResource(R.color.color_e64935).setInActiveColorResource(R.color.color_999999));

        mViewDataBinding.setNavigationItems(bottomNavigationItems);

        // postDelayed defers the restyle and the "refresh_home" post by 200 ms on the UI thread,
        // so both run after init has returned.
        mViewDataBinding.bottomNavigationBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gap 3, icon 28 and text size 10 feed the calculations traced in
                // styleBottomNavigation.
                styleBottomNavigation(mViewDataBinding.bottomNavigationBar, 3, 28, 10);
                EventBusHelper.post(EventBusMessage.assembleMessage("refresh_home", ""));
            }
        }, 200);
        //底部导航栏切换监听
        setupTabListener();
    }

    /**
     * Each selection first switches the pager, then stores the position, then applies per-tab
     * status-bar changes and EventBus posts, so receivers see the new page already current.
     */
    private void setupTabListener() {
        mViewDataBinding.bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Passing false switches pages without a scroll animation.
                mViewDataBinding.viewPager.setCurrentItem(position, false);
                //设置位置索引
                GlobalHelper.getInstance().insert("global_main_position", position);
                switch (position) {
                    case 0:
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older
                        // devices skip the whole recolouring.
                        if (Build.VERSION.SDK_INT >= 23) {
                            //状态栏使用深色图标
                            mPresenter.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            //修改状态栏颜色
                            StatusBarUtil.a(mPresenter, ResourcesUtils.getColor(mContext, R.color.white), 0);
                        }
                        // Home posts "home" and "home_map_show"; the find tab posts
                        // "home_map_hide" instead, and the two always come in pairs.
                        EventBusHelper.post(EventBusMessage.assembleMessage("home", ""));
                        EventBusHelper.post(EventBusMessage.assembleMessage("home_map_show", ""));
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= 23) {
                            //状态栏使用深色图标
                            mPresenter.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            //修改状态栏颜色
                            StatusBarUtil.a(mPresenter, ResourcesUtils.getColor(mContext, R.color.white), 0);
                        }
                        // The find tab posts three messages in a fixed order: "key_pick_find",
                        // then "home_map_hide", then "start_location".
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_find", ""));
                        EventBusHelper.post(EventBusMessage.assembleMessage("home_map_hide", ""));
                        EventBusHelper.post(EventBusMessage.assembleMessage("start_location", ""));
                        break;
                    case 2:
                        // On the mine tab the status-bar colour is set on every version, but the
                        // toolbar colour only from API 23.
                        mPresenter.setStatusBar(ResourcesUtils.getColor(mContext, R.color.color_282c46));
                        if (Build.VERSION.SDK_INT >= 23) {
                            mPresenter.setToolbarColor(ResourcesUtils.getColor(mContext, R.color.color_282c46));
                        }
                        EventBusHelper.post(EventBusMessage.assembleMessage("mine", ""));
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
                // Unselect and reselect events are only logged; tapping the current tab again
                // triggers nothing else.
                Logger.d("onTabUnselected");
            }

            @Override
            public void onTabReselected(int position) {
                Logger.d("onTabReselected");
            }
        });
    }

    /**
     * Moves the pager first, without animation, and then selects the bar's tab at the same
     * position, which runs the tab listener (position stored, status bar, page events).
     */
    public void selectTab(int position){
        mViewDataBinding.viewPager.setCurrentItem(position, false);
        mViewDataBinding.bottomNavigationBar.selectTab(position);
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    // 通过反射调整底部导航栏各个Tab的布局
    private void styleBottomNavigation(BottomNavigationBar bar, int grap, int icon, int text) {
        Class barClass = bar.getClass();
        Field[] declaredFields = barClass.getDeclaredFields();
        for (Field field : declaredFields) {
            // Access is opened on every field before its name is compared; only the matching one
            // is read.
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout linearLayout = (LinearLayout) field.get(bar);
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View view = linearLayout.getChildAt(i);
                        view.setBackgroundColor(ResourcesUtils.getColor(mContext, R.color.float_transparent));

                        // Every tab container gets a full-width height taken from DensityUtil.a
                        // with 56, replacing its own layout params.
                        FrameLayout.LayoutParams layoutParams =
                                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.a(mContext, 56));
                        //动态修改容器布局高度,以及背景颜色
                        FrameLayout container = (FrameLayout) view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setBackgroundColor(ResourcesUtils.getColor(mContext, R.color.float_transparent));
                        container.setLayoutParams(layoutParams);

                        container.setPadding(DensityUtil.a(mContext, 12),
                                DensityUtil.a(mContext, 0),
                                DensityUtil.a(mContext, 12),
                                DensityUtil.a(mContext, 0));

                        //动态修改文本大小,以及边距
                        TextView textView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text);
                        // Turning font padding off makes the padding set below the only space
                        // under the text.
                        textView.setIncludeFontPadding(false);
                        textView.setBackgroundColor(ResourcesUtils.getColor(mContext, R.color.float_transparent));
                        // The float cast keeps the half: with gap 3 this subtracts 1.5, not 1.
                        textView.setPadding(0, 0, 0, DensityUtil.a(mContext, 20 - text - (float) grap / 2));

                        //图标大小以及边距，已经布局方式
                        ImageView imageView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams imageLayoutParams =
                                new FrameLayout.LayoutParams(DensityUtil.a(mContext, icon), DensityUtil.a(mContext, icon));
                        // Integer division: gap 3 gives a margin of 1, passed as pixels with no
                        // conversion.
                        imageLayoutParams.setMargins(0, 0, 0, grap / 2);
                        // Pins the icon to the bottom centre of its frame, so the margin above
                        // sets its distance from the bottom edge.
                        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        imageView.setLayoutParams(imageLayoutParams);
                    }
                } catch (IllegalAccessException e) {
                    Logger.e(e);
                }
            }
        }
    }

    private void startVersionCheck() {
        try {
            //定时检查VersionService是否在运行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The loop runs while the activity is non-null and still tracked by
                        // ActivityStackManager; it ends at the first check after the activity
                        // leaves the stack.
                        while (mPresenter != null && ActivityStackManager.getInstance().checkActivity(mPresenter)) {
                            // Expired entries are removed before the read, so an expired
                            // "key_update_show" flag reads as the default false.
                            LimitTimeCacheHelper.getInstance().removeExpired();
                            boolean showDialog = LimitTimeCacheHelper.getInstance().get("key_update_show", false);
                            Logger.d("version", "mainView " + " showDialog:" + showDialog);
                            //如果当前没有弹出dialog，并且VersionService没有启动
                            if (!showDialog && !ServiceUtils.a(VersionService.class)) {
                                Logger.d("version", "VersionService restart by MainActivity");
                                Intent intent = new Intent(mPresenter, VersionService.class);
                                mPresenter.startService(intent);
                            }
                            // 15 × 1000 = 15,000 ms between checks; an interrupt here throws and
                            // ends the thread through the catch below.
                            Thread.sleep(15 * 1000);
                        }
                    } catch (Throwable throwable) {
                        Logger.d(throwable);
                    }
                }
            }).start();
        } catch (Exception e) {
            Logger.d(e);
        }
    }
}
