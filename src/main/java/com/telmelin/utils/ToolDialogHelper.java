/*
 * Builds a cancellable bottom action sheet with two entries, taking a photo and choosing from the
 * album. Both entries are coloured color_3296fa, like the cancel text.
 */
package com.telmelin.utils;

import android.content.Context;

import com.telmelin.R;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;

public class ToolDialogHelper {
    /**
     * 创建选择拍照/从相册选取的底部弹出框，需要自行处理点击事件
     *
     * @param context         上下文
     * @param onItemClickListener 事件处理
     */
    public static ActionSheetDialog createPhotoSheet(Context context, ActionSheetDialog.OnSheetItemClickListener onItemClickListener) {
        // Both entries share onItemClickListener, so that one listener must tell them apart. The
        // photo entry is added first and the album entry second.
        return new ActionSheetDialog(context)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setCancelTextColor(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .addSheetItem("拍照", ResourcesUtils.getColor(context, R.color.color_3296fa), 0, onItemClickListener)
                .addSheetItem("从手机相册选取", ResourcesUtils.getColor(context, R.color.color_3296fa), 0, onItemClickListener);
    }
}
