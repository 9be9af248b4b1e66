/*
 * Inflates each screen's data-binding layout with one shared, app-themed inflater, sets a single
 * variable on it, flushes the pending bindings, and checks that the variable reached the views. A
 * shared listener records the id of every clicked view, and assertClicks compares that list with
 * the ids it was given, in order. assertAdapter checks that the shared adapter is the first
 * sub-adapter of the list's DelegateAdapter. The main-screen test checks the pager's adapter by
 * identity and the bottom bar by a visible tab label.
 */
package com.telmelin.databinding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.telmelin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The variables the screens set reach the views: the click listener (or view module) gets the
 * clicks of every view whose id the screen's onClick handles, the adapter ends up in the list, and
 * the main screen's pager gets its adapter and its bottom bar the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingVariablesTest {
    private LayoutInflater inflater;
    /**
     * Ids in click order. assertClicks clears the list before tapping, so clicks from one binding
     * never count toward the next.
     */
    private final List<Integer> clicked = new ArrayList<>();
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicked.add(v.getId());
        }
    };
    /**
     * Only this adapter's identity matters: assertAdapter compares it with assertSame and never
     * lays out rows, so the layout id and view holder are never used.
     */
    private final BaseAdapter adapter = new BaseAdapter(null) {
        @Override
        protected int getItemLayoutId(int viewType) {
            return 0;
        }

        @Override
        protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding) {
            return null;
        }
    };

    @Before
    public void setUp() {
        // The ContextThemeWrapper applies the app theme during inflation, so layouts that resolve
        // theme attributes inflate under Robolectric. The inflater is rebuilt before every test.
        inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void clickListenerReachesTheViewsTheScreensHandle() {
        ActivityApplyRecordBinding applyRecord = inflate(R.layout.activity_apply_record);
        applyRecord.setClickListener(listener);
        assertClicks(applyRecord, R.id.btn_reapply);

        ActivityBindingGymBinding bindingGym = inflate(R.layout.activity_binding_gym);
        bindingGym.setClickListener(listener);
        assertClicks(bindingGym, R.id.iv_other_side);

        ActivityClassListBinding classList = inflate(R.layout.activity_class_list);
        classList.setClickListener(listener);
        assertClicks(classList, R.id.btn_new_class);

        ActivityCommentBinding comment = inflate(R.layout.activity_comment);
        comment.setViewModule(listener);
        // Two ids here: both views must forward to the same listener, and the recorded list must
        // equal the ids exactly, so a missing or doubled click fails.
        assertClicks(comment, R.id.iv_other_side, R.id.btn_submit);

        ActivityEnterGymBinding enterGym = inflate(R.layout.activity_enter_gym);
        enterGym.setViewModule(listener);
        assertClicks(enterGym, R.id.btn_new);

        ActivityInterestBinding interest = inflate(R.layout.activity_interest);
        interest.setViewModule(listener);
        assertClicks(interest, R.id.btn_confirm);

        ActivityMapBinding map = inflate(R.layout.activity_map);
        map.setClickListener(listener);
        assertClicks(map, R.id.iv_other_side);

        FragmentFindBinding find = inflate(R.layout.fragment_find);
        find.setClickListener(listener);
        assertClicks(find, R.id.iv_map, R.id.tv_map);

        DialogBottomStoreBinding store = inflate(R.layout.dialog_bottom_store);
        store.a(listener);
        assertClicks(store, R.id.iv_close);
    }

    @Test
    public void adapterEndsUpInTheList() {
        ActivityApplyRecordBinding applyRecord = inflate(R.layout.activity_apply_record);
        applyRecord.setAdapter(adapter);
        assertAdapter(applyRecord, applyRecord.recyclerView);

        ActivityBindingGymBinding bindingGym = inflate(R.layout.activity_binding_gym);
        bindingGym.setAdapter(adapter);
        assertAdapter(bindingGym, bindingGym.recyclerView);

        ActivityClassListBinding classList = inflate(R.layout.activity_class_list);
        classList.setAdapter(adapter);
        assertAdapter(classList, classList.recyclerView);

        ActivityCommentBinding comment = inflate(R.layout.activity_comment);
        comment.setAdapter(adapter);
        assertAdapter(comment, comment.recyclerView);

        ActivityEnterGymBinding enterGym = inflate(R.layout.activity_enter_gym);
        enterGym.setAdapter(adapter);
        assertAdapter(enterGym, enterGym.recyclerView);

        ActivityInterestBinding interest = inflate(R.layout.activity_interest);
        interest.setAdapter(adapter);
        assertAdapter(interest, interest.recyclerView);

        ActivityMapBinding map = inflate(R.layout.activity_map);
        map.setAdapter(adapter);
        // In this layout the bound list is the searchResultList field rather than recyclerView.
        assertAdapter(map, map.searchResultList);

        FragmentFindBinding find = inflate(R.layout.fragment_find);
        find.setAdapter(adapter);
        assertAdapter(find, find.recyclerView);

        DialogBottomStoreBinding store = inflate(R.layout.dialog_bottom_store);
        store.a(adapter);
        assertAdapter(store, store.recyclerView);

        // An item layout, not a screen, that still carries its own adapter variable for a nested
        // list.
        ItemCommentsBinding comments = inflate(R.layout.item_comments);
        comments.setAdapter(adapter);
        assertAdapter(comments, comments.recyclerView);
    }

    @Test
    public void mainScreenGetsItsPagesAndTabs() {
        ActivityMainBinding main = inflate(R.layout.activity_main);
        // A pager with zero pages. Only its identity is checked against viewPager.getAdapter(), so
        // its content never matters.
        PagerAdapter pages = new PagerAdapter() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the label. Exactly one
        // match for the middle tab's label shows the items were built once, neither missing nor
        // duplicated.
        ArrayList<BottomNavigationItem> tabs = new ArrayList<>();
        tabs.add(new BottomNavigationItem(android.R.drawable.ic_menu_today, "首页"));
        tabs.add(new BottomNavigationItem(android.R.drawable.ic_menu_search, "发现"));
        tabs.add(new BottomNavigationItem(android.R.drawable.ic_menu_myplaces, "我的"));
        main.setAdapter(pages);
        main.setNavigationItems(tabs);
        // Bindings apply lazily on the next frame. Without this flush, the setters have not yet
        // reached viewPager or bottomNavigationBar.
        main.executePendingBindings();

        assertSame(pages, main.viewPager.getAdapter());
        ArrayList<View> shown = new ArrayList<>();
        main.bottomNavigationBar.findViewsWithText(shown, "发现", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /**
     * The generic return lets each call site take its concrete binding class without a cast. The
     * FrameLayout supplies layout params only; attachToParent is false, so the root stays
     * detached.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
    }

    private void assertClicks(ViewDataBinding binding, int... ids) {
        // Flushes the pending setter first, so the listener is on the views before they are
        // tapped.
        binding.executePendingBindings();
        clicked.clear();
        // performClick runs the listener synchronously, so clicked is complete when the loop ends.
        // An id missing from the layout gives null here and fails with a NullPointerException.
        for (int id : ids) {
            binding.getRoot().findViewById(id).performClick();
        }
        List<Integer> expected = new ArrayList<>();
        for (int id : ids) {
            expected.add(id);
        }
        assertEquals(expected, clicked);
    }

    private void assertAdapter(ViewDataBinding binding, QuickRecyclerView list) {
        binding.executePendingBindings();
        // The list's adapter must be a DelegateAdapter that wraps the bound adapter at index 0.
        // Any other adapter type fails with a ClassCastException instead of an assertion message.
        assertSame(adapter, ((DelegateAdapter) list.getAdapter()).findAdapterByIndex(0));
    }
}
