/*
 * A dialog of selectable button items, optionally split into tabs. onBundle reads a click action
 * string and a serialized ListBundle, builds the ButtonAdapter once with whatever listener is set
 * at that moment, and calls setListBundle. setListBundle shows the tabs when names exist and loads
 * the first selector group. Picking a tab swaps in the group at that tab's position.
 * setOnSelectListener has to be called before onBundle creates the adapter, because the adapter
 * only receives the listener when it is constructed.
 */
package com.dalbenix.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.TabLayoutTools;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.R;
import com.dalbenix.common.adapter.ButtonAdapter;
import com.dalbenix.common.databinding.FragmentDialogListZxlCommonBinding;
import com.dalbenix.common.utils.CollectionUtils;
import com.telmelin.utils.TabLayoutCommonAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/zxl/list/string", group = "common")
public class StringListDialogFragment extends CommonDialogFragment<FragmentDialogListZxlCommonBinding> {

    private ButtonAdapter adapter;
    /**
     * Refers to one of the lists in groups itself, not a copy, so removing an item here also
     * removes it from that group.
     */
    private List<OnSelectListener.Selector> currentItems = new ArrayList<>();
    private List<OnSelectListener.Selector> selectedItems = new ArrayList<>();
    private String clickAction;
    private OnSelectListener listener;
    private List<List<OnSelectListener.Selector>> groups;
    private OnSelectListener.ListBundle listBundle;
    private TabLayout.OnTabSelectedListener tabListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_list_zxl_common;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        // Pushes the current group into the adapter again once the activity exists, after onBundle
        // has filled it.
        adapter.replaceAll(currentItems);
        mViewDataBinding.setAdapter(adapter);
    }

    /**
     * The wrapper forwards each selection and then records it in selectedItems. On delete it
     * removes the item from the current group and refreshes the adapter before forwarding.
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.listener = new OnSelectListener() {
            @Override
            public void onSelect(Selector selector) {
                selectListener.onSelect(selector);
                selectedItems.add(selector);
            }

            @Override
            public void onDelete(Selector selector) {
                currentItems.remove(selector);
                adapter.notifyDataSetChanged();
                selectListener.onDelete(selector);

            }
        };
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // Falls back to the literal shown when the click action is absent.
        clickAction = bundle.getString("dialog_list_click", "undfined");
        listBundle = (OnSelectListener.ListBundle) bundle.getSerializable("dialog_list_bundle");
        if (adapter == null) {
            // Built only once; mContext is cast to Presenter, so the host context must implement
            // it or the cast throws.
            adapter = new ButtonAdapter(null, (Presenter) mContext, clickAction, listener);
        }
        setListBundle(listBundle);
        super.onBundle(bundle);
    }

    /**
     * Rebuilds tabs and items from the stored bundle, for example after its lists were changed.
     */
    public void refresh() {
        setListBundle(listBundle);
    }

    public void setListBundle(OnSelectListener.ListBundle bundle) {
        this.listBundle = bundle;
        if (listBundle != null) {
            List<String> names = listBundle.getNames();
            if (CollectionUtils.isNotEmpty(names)) {
                mViewDataBinding.tabLayout.setVisibility(View.VISIBLE);
                TabLayoutCommonAdapter.setupTabs(mViewDataBinding.tabLayout, names);
            } else {
                mViewDataBinding.tabLayout.setVisibility(View.GONE);
            }
            groups = listBundle.getSelectorLists();
            if (CollectionUtils.isNotEmpty(groups)) {
                // The first group is shown initially; when groups is empty, currentItems keeps its
                // previous contents.
                currentItems = groups.get(0);
                adapter.replaceAll(currentItems);
            }
        }
        // Converts 5 dp to pixels for both indicator margins.
        int margin = DensityUtil.a(mContext, 5f);
        TabLayoutTools.setIndicator(mViewDataBinding.tabLayout, margin, margin);
        if (tabListener != null) {
            mViewDataBinding.tabLayout.removeOnTabSelectedListener(tabListener);
        }
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes groups directly, so the n-th name labels the n-th
                // selector list.
                int position = tab.getPosition();
                if (CollectionUtils.isNotEmpty(groups)) {
                    currentItems = groups.get(position);
                    adapter.replaceAll(currentItems);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mViewDataBinding.tabLayout.addOnTabSelectedListener(tabListener);
        mViewDataBinding.recyclerView.scrollToPosition(0);
    }

    public OnSelectListener.ListBundle getListBundle() {
        return listBundle;
    }

    /**
     * Returns the live list; every selection is appended, so an item picked twice appears twice.
     */
    public List<OnSelectListener.Selector> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Base for listeners that only handle selection; deletions are ignored.
     */
    public static abstract class OnlySelect implements OnSelectListener {
        @Override
        public void onDelete(Selector selector) {

        }
    }
}
