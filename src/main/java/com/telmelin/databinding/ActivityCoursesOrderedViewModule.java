/*
 * Joins CoursesOrderedActivity to its ActivityCoursesOrderedBinding through the base view module;
 * init does no setup of its own.
 */
package com.telmelin.databinding;

import com.telmelin.module.CoursesOrderedActivity;
import com.dalbenix.base.library.base.BaseViewModule;

/**
 * 已预约课程ViewModule
 */
public class ActivityCoursesOrderedViewModule extends BaseViewModule<CoursesOrderedActivity, ActivityCoursesOrderedBinding> {

    public ActivityCoursesOrderedViewModule(CoursesOrderedActivity presenter, ActivityCoursesOrderedBinding dataBinding) {
        super(presenter, dataBinding);
    }

    @Override public void init() {

    }

}
