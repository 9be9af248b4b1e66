/*
 * Fragment pager that creates a page's fragment only when the page is first shown (it becomes the
 * primary item), not when the pager lays out the pages around it. Created fragments are detached
 * when their page is destroyed and attached again when it returns.
 */
package com.dalbenix.base.ui.viewpager.lazy;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are keyed by their position: instantiateItem hands the ViewPager the boxed Integer
 * position as the page object, and mFragments turns that position back into a fragment whenever
 * one is needed.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Holds only pages that are both laid out and already created. A position enters in
     * instantiateItem, when a fragment tagged for it exists, or in setPrimaryItem on first show,
     * and leaves in destroyItem.
     */
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    /**
     * One transaction gathers every attach, add and detach of an update pass; it is null between
     * passes.
     */
    private FragmentTransaction mTransaction;
    /**
     * The fragment last made visible, so the next switch can hide it first.
     */
    private Fragment mPrimary;

    public LazyFragmentPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * The fragment of a page, asked for once, when the page is first shown.
     */
    protected abstract Object getItem(ViewGroup container, int position);

    private FragmentTransaction transaction() {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        return mTransaction;
    }

    /**
     * For example, container id 7 and position 2 give "lazy:7:2". instantiateItem uses this tag to
     * find a fragment that was detached earlier.
     */
    private static String tag(ViewGroup container, int position) {
        return "lazy:" + container.getId() + ":" + position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page that was never shown has no tagged fragment, so it stays empty here and still
        // returns its position.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag(container, position));
        if (fragment != null) {
            transaction().attach(fragment);
            mFragments.put(position, fragment);
        }
        return position;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // getItem runs only when the position has no fragment in the map, so a page that is
        // detached and then found again by its tag is not created a second time.
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = (Fragment) getItem(container, position);
            mFragments.put(position, fragment);
            // The add only joins the pending transaction; it takes effect in finishUpdate.
            transaction().add(container.getId(), fragment, tag(container, position));
        }
        // The ViewPager may call this again with the same page, so visibility hints change only
        // when the primary fragment actually differs.
        if (fragment != mPrimary) {
            if (mPrimary != null) {
                mPrimary.setMenuVisibility(false);
                mPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mPrimary = fragment;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = mFragments.get(position);
        if (fragment != null) {
            // Detaching keeps the fragment in the manager under its tag, which lets
            // instantiateItem attach it again later.
            transaction().detach(fragment);
            mFragments.remove(position);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mTransaction != null) {
            // The batch runs immediately instead of being scheduled, and no exception is thrown if
            // state was already saved; resetting the field makes the next pass start a new
            // transaction.
            mTransaction.commitNowAllowingStateLoss();
            mTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page whose fragment is not yet created, or is not in the map, never matches any view.
        Fragment fragment = mFragments.get((Integer) object);
        return fragment != null && fragment.getView() == view;
    }
}
