/*
 * A keypad dialog for entering a whole number, with a seek bar kept in step with the typed value.
 * onBundle reads min, max and title from the arguments, sets the seek bar range, and installs a
 * listener that overwrites the shared input buffer while the bar is dragged. Each key press in
 * onClick edits that same buffer. Every key except confirm then ends in setValue, which caps the
 * value at max, rewrites the buffer, moves the bar and shows the number. The confirm key hands the
 * buffer text to the callback.
 */
package com.dalbenix.common.dialog;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.common.EventHelper;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.FragmentDialogNumberInputZxlCommonBinding;

/**
 * 数字输入键盘，用于快速输入数字
 */
@Route(path = "/zxl/input/number", group = "common")
public class NumberInputDialogFragment extends CommonDialogFragment<FragmentDialogNumberInputZxlCommonBinding> implements View.OnClickListener {

    /**
     * Bound as the layout's title field in onActivityCreated, while minText is bound as its
     * content field; each holds its bound as decimal text.
     */
    private ObservableField<String> maxText = new ObservableField<>();
    private ObservableField<String> minText = new ObservableField<>();
    /**
     * Digit buffer shared by the key handler, the seek bar listener and setValue; it holds the
     * decimal text of the current value, and delete and clear refill it with "0" rather than leave
     * it empty.
     */
    private StringBuilder input = new StringBuilder();
    private String title;
    private String initialText = "";
    private int min;
    private int max;
    private InputCallback callback;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_number_input_zxl_common;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        this.min = bundle.getInt("dialog_fragment_input_min");
        // When the arguments lack these keys, min falls back to getInt's default of 0 and max
        // falls back to 100.
        this.max = bundle.getInt("dialog_fragment_input_max", 100);
        this.title = bundle.getString("dialog_fragment_title");
        mViewDataBinding.seekBar.setMax(max);
        maxText.set(String.valueOf(max));
        minText.set(String.valueOf(min));

        // Dragging replaces the buffer with the bar's progress and shows only the bare number,
        // without the title prefix that setValue adds.
        mViewDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                input.delete(0, input.length());
                input.append(progress);
                mViewDataBinding.valueText.setText(input);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        super.onBundle(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setTitleField(maxText);
        mViewDataBinding.setContentField(minText);
        if (!TextUtils.isEmpty(initialText)) mViewDataBinding.keypadButtonQ.setText(initialText);
        // Runs after the binding has its listener and fields, and resets the buffer, the bar and
        // the display to 0.
        setValue(0);
    }

    @Override
    public void onClick(View view) {
        // Key presses are dropped unless EventHelper's passesInterval(100) check passes, which
        // throttles rapid taps.
        if (!EventHelper.create().passesInterval(100)) return;

        int viewId = view.getId();
        if (viewId == R.id.btn_0) {
            // Zero is added only to a non-empty buffer, so an empty buffer gets no leading zero;
            // on "0" it gives "00", which the parse below turns back into 0.
            if (input.length() > 0) input.append(0);
        } else if (viewId == R.id.btn_1) {
            // Clears a lone "0" first, so pressing 1 on "0" yields "1" and not "01".
            removeLeadingZero();
            input.append(1);
        } else if (viewId == R.id.btn_2) {
            removeLeadingZero();
            input.append(2);
        } else if (viewId == R.id.btn_3) {
            removeLeadingZero();
            input.append(3);
        } else if (viewId == R.id.btn_4) {
            removeLeadingZero();
            input.append(4);
        } else if (viewId == R.id.btn_5) {
            removeLeadingZero();
            input.append(5);
        } else if (viewId == R.id.btn_6) {
            removeLeadingZero();
            input.append(6);
        } else if (viewId == R.id.btn_7) {
            removeLeadingZero();
            input.append(7);
        } else if (viewId == R.id.btn_8) {
            removeLeadingZero();
            input.append(8);
        } else if (viewId == R.id.btn_9) {
            removeLeadingZero();
            input.append(9);
        } else if (viewId == R.id.btn_00) {
            // On "0" the buffer is emptied first, so a single 0 goes back in; on "12" the result
            // is "1200".
            removeLeadingZero();
            if (input.length() > 0) {
                input.append("00");
            } else {
                input.append(0);
            }
        } else if (viewId == R.id.btn_plus) {
            // Plus and minus parse the buffer and step it by one; if parsing throws, the error is
            // logged and the buffer is left as it was.
            try {
                int in = Integer.valueOf(input.toString());
                in++;
                input.delete(0, input.length());
                input.append(in);
            } catch (Exception e) {
                Logger.e(e);
            }
        } else if (viewId == R.id.btn_cut) {
            // Minus stops at the minimum, so it never takes the value below min.
            try {
                int in = Integer.valueOf(input.toString());
                if (in > min) in--;
                input.delete(0, input.length());
                input.append(in);
            } catch (Exception e) {
                Logger.e(e);
            }
        } else if (viewId == R.id.btn_delete) {
            // Drops the last digit and refills with "0" when nothing or only a minus sign is left,
            // e.g. "7" or "-1" becomes "0".
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
            if (input.length() == 0 || input.toString().equals("-")) {
                input.setLength(0);
                input.append(0);
            }
        } else if (viewId == R.id.btn_clear) {
            input.delete(0, input.length());
            input.append(0);
        } else if (viewId == R.id.btn_max) {
            input.delete(0, input.length());
            input.append(max);
        } else if (viewId == R.id.btn_min) {
            input.delete(0, input.length());
            input.append(min);
        } else if (viewId == R.id.btn_next) {
            // Confirm passes the raw buffer text and returns before the parse and cap below; the
            // dialog is not dismissed here.
            if (callback != null) callback.onConfirm(input.toString());
            return;
        }
        // All other keys end here: the buffer is parsed and capped at max, e.g. with max 100,
        // typing 5 on "25" gives 255, which becomes 100.
        int inputValidateUpperBound = Integer.valueOf(input.toString());
        setValue(inputValidateUpperBound > max ? max : inputValidateUpperBound);
    }

    /**
     * Rewrites the buffer to value, moves the seek bar (animated on API 24 and up) and shows
     * "title\nvalue" when a title is set; e.g. title "Qty" and value 3 display as "Qty" above "3".
     */
    public void setValue(int value) {
        input.delete(0, input.length());
        input.append(value);
        String text = String.valueOf(value);
        if (!TextUtils.isEmpty(title)) {
            text = title + "\n" + text;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            mViewDataBinding.seekBar.setProgress(value, true);
        } else {
            mViewDataBinding.seekBar.setProgress(value);
        }
        mViewDataBinding.valueText.setText(text);
    }

    /**
     * Only a buffer that is exactly "0" is cleared, so "10" keeps its zero.
     */
    private void removeLeadingZero() {
        if (input.toString().equals("0")) input.deleteCharAt(0);
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public interface InputCallback {
        void onConfirm(String value);
    }

    /**
     * After the base handling, forwards the dismissal to the optional dismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
