/*
 * Handles a pick from a dialog listing server base URLs. A listed entry becomes the active base
 * URL directly. The manual-entry option opens a text input, and its confirmed value becomes the
 * base URL and is added to the saved list. All three fields must be set before onSelect runs.
 */
package com.telmelin.utils;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClipboardUtils;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.dialog.StringListDialogFragment;
import com.dalbenix.common.dialog.TextInputDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * url选择监听
 */
final class UrlSelectListener extends StringListDialogFragment.OnlySelect{
    List urlList;
    StringListDialogFragment dialog;
    FragmentManager fragmentManager;
    @Override
    public void onSelect(OnSelectListener.Selector selector) {
        dialog.dismiss();
        String text = selector.getText();
        // For the manual-entry option, the input dialog starts prefilled with the current base
        // URL.
        if ("手动输入".equals(text)) {
            TextInputDialogFragment fragment = (TextInputDialogFragment)
                    ARouter.getInstance().build("/zxl/input/text", "common")
                            .withString("dialog_fragment_title", "输入地址")
                            .withString("dialog_fragment_text", RequestUrl.getBaseUrl())
                            .navigation();
            fragment.setCallback(new TextInputDialogFragment.Callback() {
                @Override
                public void onConfirm(String input) {
                    RequestUrl.setBaseUrl(input);
                    // Works on a copy so the manual-entry item can be dropped without touching
                    // urlList. The list is saved only when the input is new.
                    List list = new ArrayList(urlList);
                    list.remove("手动输入");
                    if (!list.contains(input)) {
                        list.add(input);
                        PreferenceHelper.insert("key_url_list", list);
                    }
                }
            });
            fragment.show(fragmentManager, "common");
        } else {
            ClipboardUtils.a(text);
            RequestUrl.setBaseUrl(text);
        }
    }
}
