/*
 * Renders one editable key/value row of a parameter list and wires up its taps. bindingData casts
 * the item to CommonParam, and bindCommonParam fills the key and value fields. The item type and
 * applyParamType then decide what the side button tvType shows and does. Taps on the key or value
 * field open a drop-down of strings saved in preferences. A tap on tvType either picks the base
 * request URL, posts an add, confirm or cancel event on the event bus, or chooses the value's Java
 * type. Rows share state only through the CommonParam they were bound to and the preference lists.
 */
package com.dalbenix.common.adapter;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClipboardUtils;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.common.ViewDisplayHelper;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.TextPopupWindow;
import com.dalbenix.common.databinding.ItemKeyValueBinding;
import com.dalbenix.common.dialog.StringListDialogFragment;
import com.dalbenix.common.dialog.TextInputDialogFragment;
import com.dalbenix.common.model.bean.CommonParam;
import com.dalbenix.common.model.net.RequestUrl;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KeyValueViewHolder extends BaseViewHolder {

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // The adapter must supply CommonParam items here; any other type fails with a
        // ClassCastException.
        bindCommonParam(((CommonParam) data), position);
    }

    public KeyValueViewHolder(ItemKeyValueBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
        // What is typed goes back into the bound row, the value parsed into its value type, so
        // the dialog's confirm writes the edited map.
        RxTextView.textChanges(itemViewDataBinding.keyEdit).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) {
                if (boundParam != null) boundParam.setKey(text.toString());
            }
        });
        RxTextView.textChanges(itemViewDataBinding.valueEdit).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) {
                if (boundParam != null) boundParam.setValue(parseValue(boundParam.getValueType(), text.toString()));
            }
        });
    }

    private CommonParam boundParam;

    private static Object parseValue(Class<?> type, String text) {
        try {
            return type.getMethod("valueOf", String.class).invoke(null, text);
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Item types 1 to 4 turn tvType into a full-width action button with a fixed label. Any other
     * type keeps it narrow and uses it as a picker for the value's Java type.
     */
    @SuppressLint("CheckResult")
    protected void bindCommonParam(final CommonParam commonParam, final int position) {
        boundParam = null;
        ((ItemKeyValueBinding) mItemViewDataBinding).keyEdit.setText(commonParam.getKey());
        ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setText(String.valueOf(commonParam.getValue()));
        // This must run before the item-type branches below. For types 1 to 4 they overwrite the
        // type name it writes into tvType, while for other types its label stays.
        applyParamType(commonParam);
        boundParam = commonParam;

        ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setBackground(ViewDisplayHelper.normalButtonBg(mContext)
                .setCornerRadius(2.0F)
                .build());

        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // opens one popup, not two.
        RxView.clicks(((ItemKeyValueBinding) mItemViewDataBinding).keyEdit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Suggestions come from the list saved under "key_common_keys", with an
                        // empty list passed as the fallback; picking one replaces the key text.
                        List<String> keyList = PreferenceHelper.getValue("key_common_keys",new ArrayList<String>());

                        new TextPopupWindow<>(mContext, DensityUtil.a(mContext, 210), keyList,
                                new StringListDialogFragment.OnlySelect() {
                                    @Override
                                    public void onSelect(OnSelectListener.Selector selector) {
                                        ((ItemKeyValueBinding) mItemViewDataBinding).keyEdit.setText(selector.getText());
                                    }
                                }).showAsDropDown(((ItemKeyValueBinding) mItemViewDataBinding).keyEdit, 0, 0);
                    }
                });
        RxView.clicks(((ItemKeyValueBinding) mItemViewDataBinding).valueEdit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Works like the key popup, but reads "key_common_values" and writes the
                        // pick into the value field.
                        List<String> keyList = PreferenceHelper.getValue("key_common_values",new ArrayList<String>());
                        new TextPopupWindow<>(mContext, DensityUtil.a(mContext, 210), keyList,
                                new StringListDialogFragment.OnlySelect() {
                                    @Override
                                    public void onSelect(OnSelectListener.Selector selector) {
                                        ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setText(selector.getText());
                                    }
                                }).showAsDropDown(((ItemKeyValueBinding) mItemViewDataBinding).valueEdit, 0, 0);
                    }
                });
        // Item type 1 marks the base-address row, 2 the add row, 3 confirm and 4 cancel; the same
        // numbers pick the click action further down.
        if (commonParam.getExcuteType() == 1) {
            ViewGroup.LayoutParams layoutParams = ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setLayoutParams(layoutParams);
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("基础地址");
        } else if (commonParam.getExcuteType() == 2) {
            //添加
            ViewGroup.LayoutParams layoutParams = ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setLayoutParams(layoutParams);
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("新增");
        } else if (commonParam.getExcuteType() == 3) {
            ViewGroup.LayoutParams layoutParams = ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setLayoutParams(layoutParams);
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("确认");
        } else if (commonParam.getExcuteType() == 4) {
            ViewGroup.LayoutParams layoutParams = ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setLayoutParams(layoutParams);
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("取消");
        } else {
            // Any other item type is an ordinary parameter row. tvType's width comes from
            // DensityUtil.a with 50, and it keeps the type name set by applyParamType.
            ViewGroup.LayoutParams layoutParams = ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.getLayoutParams();
            layoutParams.width = DensityUtil.a(mContext, 50);
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setLayoutParams(layoutParams);
        }


        RxView.clicks(((ItemKeyValueBinding) mItemViewDataBinding).typeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The item type is read again when the tap happens, from the CommonParam
                        // captured at bind time, so the branch follows that object's type at that
                        // moment.
                        if (commonParam.getExcuteType() == 1) {
                            // The cached base URLs become the names in the list dialog opened
                            // through the router path "/zxl/list/string".
                            List<String> dataList = PreferenceHelper.getValue("key_base_url_cache", new ArrayList<String>());
                            OnSelectListener.ListBundle listBundle = new OnSelectListener.ListBundle();
                            listBundle.withNames(dataList);
                            final StringListDialogFragment fragment = (StringListDialogFragment) ARouter.getInstance()
                                    .build("/zxl/list/string", "common")
                                    .withSerializable("dialog_list_bundle", listBundle)
                                    .navigation();
                            fragment.setOnSelectListener(new StringListDialogFragment.OnlySelect() {
                                @Override
                                public void onSelect(final OnSelectListener.Selector selector) {
                                    // The list dialog is dismissed first, so it is gone before any
                                    // input dialog is shown.
                                    fragment.dismiss();
                                    String value = selector.getText();
                                    // Choosing the "手动输入" entry opens a text-input dialog
                                    // prefilled with the current base URL. Any other entry is used
                                    // directly as the new base URL.
                                    if ("手动输入". equals(value)) {
                                        TextInputDialogFragment fragment = (TextInputDialogFragment) ARouter.getInstance()
                                                .build("/zxl/input/text", "common")
                                                .withString("dialog_fragment_title", "输入地址")
                                                .withString("dialog_fragment_text", RequestUrl.getBaseUrl())
                                                .navigation();
                                        fragment.setCallback(new TextInputDialogFragment.Callback() {
                                            @Override
                                            public void onConfirm(String s) {
                                                // The typed address is applied only when the chosen
                                                // entry's tag equals "主地址", ignoring case. It then
                                                // becomes the base URL, is shown on tvType and is
                                                // added to the cache, which is read afresh here
                                                // rather than reused from when the list opened.
                                                if ("主地址". equalsIgnoreCase(selector.getTag())) {
                                                    //更换主地址
                                                    RequestUrl.setBaseUrl(s);
                                                    ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText(s);
                                                    List<String> dataList = PreferenceHelper.getValue("key_base_url_cache", new ArrayList<String>());
                                                    // The contains check keeps the cache free of
                                                    // duplicates: entering an address already listed
                                                    // leaves the stored list as it was.
                                                    if (!dataList.contains(s)) {
                                                        dataList.add(s);
                                                        PreferenceHelper.insert("key_base_url_cache", dataList);
                                                    }
                                                }
                                            }
                                        });
                                        // Showing a dialog needs a fragment manager, so the
                                        // presenter must be a BaseActivity here, or the cast
                                        // throws ClassCastException.
                                        fragment.show(((BaseActivity) mPresenter).getSupportFragmentManager(), "common");
                                    } else {
                                        //复制选中的地址并设为基础地址
                                        ClipboardUtils.a(value);
                                        RequestUrl.setBaseUrl(value);
                                    }
                                }
                            });
                            fragment.show(((BaseActivity) (mPresenter)).getSupportFragmentManager(), "common");
                        } else if (commonParam.getExcuteType() == 2) {
                            // Rows 2, 3 and 4 do no work themselves. They post a message with an
                            // empty payload and leave the handling to whatever subscribes to these
                            // keys on the event bus.
                            EventBusHelper.post(EventBusMessage.assembleMessage("dialog_key_value_add", ""));
                        } else if (commonParam.getExcuteType() == 3) {
                            EventBusHelper.post(EventBusMessage.assembleMessage("dialog_confirm_confirm", ""));
                        } else if (commonParam.getExcuteType() == 4) {
                            EventBusHelper.post(EventBusMessage.assembleMessage("dialog_confirm_cancel", ""));
                        } else {
                            // The four names match classes in java.lang and the four checks in
                            // applyParamType, so every pick resolves and gets a label and an input
                            // type.
                            List<String> dataTypes = Arrays.asList("String", "Float", "Integer", "Double");
                            new TextPopupWindow<>(mContext, DensityUtil.a(mContext, 210), dataTypes, new StringListDialogFragment.OnlySelect() {
                                @Override
                                public void onSelect(OnSelectListener.Selector selector) {
                                    try {
                                        // The "java.lang." prefix turns the picked name into its
                                        // class, for example "Double" into java.lang.Double, which
                                        // applyParamType then compares by identity.
                                        commonParam.setValueType(Class.forName("java.lang." + selector.getText()));
                                    } catch (ClassNotFoundException e) {
                                        // On a lookup failure the error is only logged and the
                                        // value type stays as it was, so the redraw below shows
                                        // the previous type.
                                        Logger.e(e);
                                    }
                                    // Redraws the label and input type at once, so the row
                                    // reflects the new type without waiting for a rebind.
                                    applyParamType(commonParam);
                                }
                            }).showAsDropDown(((ItemKeyValueBinding) mItemViewDataBinding).valueEdit, 0, 0);
                        }
                    }
                });
    }

    /**
     * Maps the value's class to the tvType label and the value field's input type. Float and
     * Double get the signed decimal number class, Integer the number class, and String plain text. A
     * class outside these four leaves both the label and the input type as they were.
     */
    private void applyParamType(CommonParam commonParam) {
        if (commonParam.getValueType() == String.class) {
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("String");
            ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (commonParam.getValueType() == Float.class) {
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("Float");
            ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (commonParam.getValueType() == Integer.class) {
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("Integer");
            ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (commonParam.getValueType() == Double.class) {
            ((ItemKeyValueBinding) mItemViewDataBinding).typeButton.setText("Double");
            ((ItemKeyValueBinding) mItemViewDataBinding).valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

}
