/*
 * Adapter for course rows that picks the row layout from the view type and builds a
 * CourseViewHolder for every row. When pictureMode is true, every row's type becomes 2020, which
 * maps to item_course_pic; otherwise the base type leads to item_course.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemCourseBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseAdapter {

    /**
     * Starts false, so the base view type applies unless this is set.
     */
    private boolean pictureMode;

    public CourseAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return type == 2020 ? R.layout.item_course_pic : R.layout.item_course;
    }

    @Override
    public int getItemViewType(int position) {
        return pictureMode ? 2020 : super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createCourseViewHolder(type, binding);
    }

    protected CourseViewHolder createCourseViewHolder(int type, ViewDataBinding binding) {
        // Cast for every type, so the inflated layout must produce ItemCourseBinding.
        return new CourseViewHolder((ItemCourseBinding) binding, mPresenter);
    }
}
