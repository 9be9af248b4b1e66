/*
 * Edits a map as a list of CommonParam rows. toKeyValueInfo turns a Map into a KeyValueInfo that
 * carries both the rows and the map. onBundle reads that info, then creates the KeyValueAdapter
 * once. onActivityCreated fills and attaches the adapter, so onBundle must run first. Between
 * onCreate and onDestroy the fragment listens on EventBus. The add tag inserts a blank row, the
 * confirm tag writes every row back into the map, and the cancel tag dismisses.
 */
package com.dalbenix.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.common.R;
import com.dalbenix.common.adapter.KeyValueAdapter;
import com.dalbenix.common.databinding.FragmentDialogListZxlCommonBinding;
import com.dalbenix.common.model.bean.CommonParam;
import com.dalbenix.common.model.bean.KeyValueInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Map数据编辑弹框
 */
@Route(path = "/zxl/list/keyvalue", group = "common")
public class KeyValueDialogFragment extends CommonDialogFragment<FragmentDialogListZxlCommonBinding> {

    private KeyValueInfo info;
    private KeyValueAdapter adapter;
    /**
     * onBundle replaces this with the info's own list, so added rows go into that list.
     */
    private List<CommonParam> params = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_list_zxl_common;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        // Relies on onBundle having created the adapter. Otherwise this throws
        // NullPointerException.
        adapter.replaceAll(params);
        mViewDataBinding.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        info = (KeyValueInfo) bundle.getSerializable("dialog_list_bundle");
        params = info.getParams();
        if (null == adapter) {
            // The hosting context must implement Presenter, or this cast throws
            // ClassCastException.
            adapter = new KeyValueAdapter(params, (Presenter) mContext);
        }
        super.onBundle(bundle);
    }

    @Subscribe
    public <T> void onSubscriberEvent(EventBusMessage<T> values) {
        String tag = values.getMessageTag();
        if ("dialog_key_value_add".equals(tag)) {
            // Inserts three rows before the end: with 5 rows the new row goes to index 2. With
            // fewer than 3 rows the new row goes to index 0.
            params.add(Math.max(0, params.size() - 3), new CommonParam());
            adapter.refresh();
        } else if ("dialog_confirm_confirm".equals(tag)) {
            // The map is cleared and refilled so it mirrors the rows exactly. Rows sharing a key
            // keep the later value. Confirm does not dismiss here.
            Map<String, Object> extras = info.getExtras();
            extras.clear();
            for (int i = 0; i < params.size(); i++) {
                CommonParam param = params.get(i);
                extras.put(param.getKey(), param.getValue());
            }
        } else if ("dialog_confirm_cancel".equals(tag)) {
            dismiss();
        }
    }


    /**
     * Builds one row per map entry, in key-set order. The value type is recorded only for non-null
     * values, so rows with null values have none set.
     */
    public static KeyValueInfo toKeyValueInfo(Map<String, Object> extras) {
        KeyValueInfo info = new KeyValueInfo();
        ArrayList<CommonParam> arrays = new ArrayList<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            CommonParam param = new CommonParam();
            param.setKey(key);
            param.setValue(value);
            if (null != value) {
                param.setValueType(value.getClass());
            }
            arrays.add(param);
        }
        info.setParams(arrays);
        info.setExtras(extras);
        return info;
    }
}
