/*
 * Fluent builder for launching an Activity with extras. with() wraps a Context and an empty
 * Bundle, and the extra overloads add typed values under keys. A start method then builds an
 * Intent from a class or an action string, copies the Bundle in and launches it. The result
 * variants need the Context to be an Activity.
 */
package com.dalbenix.base.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 便于页面的跳转赋值
 */
@SuppressWarnings("all")
public final class StartHelper {

    private Context mContext;

    /**
     * Each with() call gets a fresh Bundle; putting the same key again replaces the earlier value.
     */
    private Bundle mBundle;

    private StartHelper(Context context) {
        mContext = context;
        mBundle = new Bundle();
    }

    public static StartHelper with(Context context) {
        return new StartHelper(context);
    }

    public StartHelper extra(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public StartHelper extra(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public StartHelper extra(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    /**
     * A String argument picks the more specific String overload instead of this one.
     */
    public StartHelper extra(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    public StartHelper extra(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        // putExtras copies the Bundle's entries, so the same helper can launch again with the same
        // extras.
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(mBundle);
        // Only an Activity can start for a result, so any other Context throws RuntimeException
        // before anything is launched.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else {
            throw new RuntimeException("mContext不是Activity类型");
        }
    }

    public void startActivity(String action) {
        // The system resolves an action-only intent by its intent filters rather than by a named
        // class.
        Intent intent = new Intent(action);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    public void startActivityForResult(String action, int requestCode) {
        Intent intent = new Intent(action);
        intent.putExtras(mBundle);
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else {
            throw new RuntimeException("mContext不是Activity类型");
        }
    }
}
