/*
 * Consumer that takes a URL string, asks the user in a confirm dialog whether to open it in an
 * external client app, and on confirmation starts an ACTION_VIEW intent for it. viewModule must be
 * set before accept runs, because every step reads the presenter and context through it.
 */
package com.telmelin.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telmelin.R;
import com.telmelin.module.VideoActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

import io.reactivex.functions.Consumer;

class  ActivityVideoViewModule$4 implements Consumer {
    ActivityVideoViewModule viewModule;

    @Override
    public void accept(Object o) throws Exception {
        // Throws ClassCastException if the emitted item is not a String.
        promptOpenInClient((String) o);
    }

    public void promptOpenInClient(final String url) {
        BusinessHelper.showStyledConfirmDialog(viewModule.mPresenter.getSupportFragmentManager(), NormalConfigHelper.createTextStyle(viewModule.mContext).text(""), NormalConfigHelper.createTextStyle(viewModule.mContext).text("是否跳转到哔哩哔哩客户端查看").textColor(ResourcesUtils.getColor(viewModule.mContext, R.color.color_333333)).textSize(18), new ConfirmDialogFragment.Confirm() {
            @Override
            public void onConfirm() {

                // Android throws ActivityNotFoundException if no installed app handles the URL's
                // scheme; it is caught here.
                try {
                    viewModule.mPresenter.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can open the link; nothing to open.
                }
            }
        });
    }
}
