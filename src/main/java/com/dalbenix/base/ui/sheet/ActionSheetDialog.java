/*
 * Bottom sheet of choices with a cancel row below them. builder() makes the dialog; each
 * addSheetItem adds a row (text, colour, text size in sp with 0 for the default) that reports its
 * index in adding order to its listener and closes the sheet.
 */
package com.dalbenix.base.ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * builder() must run before any other method: setCancelable, setCancelTextColor, addSheetItem and
 * show all use the dialog and the layouts it creates, which are null until then.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private TextView cancelView;
    /**
     * Counts the rows added so far and gives each new row its index.
     */
    private int itemCount;

    public interface OnSheetItemClickListener {
        /**
         * which is the row's place among the rows added to this sheet, counting from 0.
         */
        void onSheetItemClick(SheetItem item, int which);
    }

    public static class SheetItem {
        public final String name;
        public final int color;
        public final int textSize;
        public final OnSheetItemClickListener listener;

        /**
         * A textSize of 0 or less keeps the row's default of 18sp.
         */
        public SheetItem(String name, int color, int textSize, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.textSize = textSize;
            this.listener = listener;
        }
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        // Rows are 50dp high, e.g. 150px at density 3; setTextSize(18) is in sp.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        // The cancel row sits below the items behind an 8dp gap, through which the transparent
        // window background shows.
        cancelView = row("取消", Color.BLACK);
        ((LinearLayout.LayoutParams) cancelView.getLayoutParams()).topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });
        root.addView(cancelView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with a match_parent width stretches the sheet across the bottom of
            // the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, int color, int textSize, OnSheetItemClickListener listener) {
        final SheetItem item = new SheetItem(name, color, textSize, listener);
        // The post-increment gives the first row 0 and leaves the count at 1.
        final int which = itemCount++;
        TextView view = row(name, color);
        if (textSize > 0) {
            view.setTextSize(textSize);
        }
        // Every row after the first gets a 1px top margin, and the transparent background shows
        // through it as a divider between the white rows.
        if (which > 0) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin = 1;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with a null listener still closes the sheet.
                if (item.listener != null) {
                    item.listener.onSheetItemClick(item, which);
                }
                dialog.dismiss();
            }
        });
        // Rows appear in the order they were added, matching their which index.
        itemsLayout.addView(view);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
