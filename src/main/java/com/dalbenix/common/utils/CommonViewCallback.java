/*
 * Lets the opener of a CommonDialogFragment adjust the dialog's views: onViewCreated gets the
 * binding and the dialog's arguments once the dialog has filled the views from them.
 */
package com.dalbenix.common.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

public interface CommonViewCallback<VDB extends ViewDataBinding> {

    void onViewCreated(VDB binding, Bundle savedInstanceState);
}
