/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), not served: up
 * to three option wheels. a(first, second[, third]) links them (the second wheel lists the
 * entries of the chosen first item, and so on); b(first, second, third) sets three independent
 * lists (null hides a wheel). Submit hands the chosen positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> first;
    private List<List<T>> linkedSecond;
    private List<List<List<T>>> linkedThird;

    public OptionsPickerView(PickerOptions options) {
        super(options.P);
        mPickerOptions = options;
        initViews();
        initAnim();
        LinearLayout row = inflateStockLayout(new Runnable() {
            @Override
            public void run() {
                if (mPickerOptions.a != null) {
                    mPickerOptions.a.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                            wheels[2].getCurrentItem(), clickView);
                }
            }
        });
        row.removeAllViews();
        String[] labels = {options.A, options.B, options.C};
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(options.P);
            wheels[i].setCyclic(cyclic[i]);
            // Only the selected text colour (ac) and size reach the wheels in this stub; the
            // unselected colour (ab), divider and line spacing in the options are not applied,
            // unlike the library's wheels.
            wheels[i].setTextStyle(options.ac, options.aa);
            wheels[i].setTag(labels[i]);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (linkedSecond != null) {
                        relink(level + 1);
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setOutSideCancelable(options.ah);
    }

    private void fill(int level, List<?> items) {
        WheelView wheel = wheels[level];
        wheel.setVisibility(items == null ? LinearLayout.GONE : LinearLayout.VISIBLE);
        List<String> texts = new ArrayList<>();
        String label = (String) wheel.getTag();
        for (Object item : items == null ? Collections.emptyList() : items) {
            // In this stub the label is appended to every item, whereas the library by default
            // (ai, label only on the centre line) draws it once beside the selected row.
            texts.add(item + (label == null ? "" : label));
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(0);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private void relink(int from) {
        if (from <= 1) {
            fill(1, at(linkedSecond, wheels[0].getCurrentItem()));
        }
        if (from <= 2) {
            fill(2, linkedThird == null ? null : at(at(linkedThird, wheels[0].getCurrentItem()), wheels[1].getCurrentItem()));
        }
    }

    public void a(List<T> options1, List<List<T>> options2) {
        a(options1, options2, null);
    }

    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        first = options1;
        linkedSecond = options2;
        linkedThird = options3;
        fill(0, first);
        relink(1);
    }

    public void b(List<T> options1, List<T> options2, List<T> options3) {
        linkedSecond = null;
        linkedThird = null;
        fill(0, options1);
        fill(1, options2);
        fill(2, options3);
    }
}
