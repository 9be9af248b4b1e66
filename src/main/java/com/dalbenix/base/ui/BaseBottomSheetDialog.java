/*
 * Base bottom-sheet dialog that inflates a data-binding layout chosen by the subclass and sets it
 * as its content from every constructor. It then lets the subclass fill that binding once onCreate
 * runs. Because mViewDataBinding is created before onCreate, bindingData can always use it.
 * setBackground restyles the sheet container inside the window.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;

import com.dalbenix.base.R;

/**
 * 类描述：自定义BottomSheetDialog
 */

public abstract class BaseBottomSheetDialog<VBD extends ViewDataBinding> extends
        BottomSheetDialog {
    protected Context mContext;
    protected VBD mViewDataBinding;

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void initView(final Context context) {
        mContext = context;
        // getLayoutId is called from the constructor, before subclass fields are initialised, so
        // it must return a value that does not depend on subclass instance state.
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                getLayoutId(), null, false);
        setContentView(mViewDataBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindingData runs after super.onCreate, on a binding that the constructor has already
        // inflated and installed as content.
        super.onCreate(savedInstanceState);
        // 数据绑定
        bindingData();
    }

    /**
     * 获取布局文件id
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 数据绑定
     */
    public abstract void bindingData();

    /**
     * setBackground 设置背景色或背景资源图片
     */
    protected void setBackground(int resId) {
        // Looks up the sheet container by the design library's design_bottom_sheet id. This relies
        // on the content being installed, which every constructor does.
        getWindow().findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(resId);
    }
}
