/*
 * Shows a text message in a dialog that the user cannot cancel and that dismisses itself after a
 * time taken from its arguments. The dialog takes no input itself: touch, key, trackball, generic
 * motion and accessibility events go on to whichever activity ActivityStackManager reports as top.
 * The class is also its own LifecycleProvider, built on one BehaviorSubject that the dismiss
 * stream is bound to through bindToLifecycle.
 */
package com.dalbenix.base.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.dalbenix.base.R;
import com.dalbenix.base.databinding.DurationToastLayoutBinding;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * 时长提示的DialogFragment，不可取消，在一段时间后自动dismiss
 * *
 */

public class ToastDialogFragment extends BaseDialogFragment<DurationToastLayoutBinding> implements LifecycleProvider<ActivityEvent> {
    /**
     * The argument is read with getLong as milliseconds. It is raised to at least 1000 before use.
     */
    public static final String KEY_DURATION = "key_duration";
    /**
     * The message text. If the key is absent, getString gives null and the text view is set to
     * null.
     */
    public static final String KEY_TEXT = "key_text";
    /**
     * This one subject backs lifecycle(), bindUntilEvent and bindToLifecycle, so all three observe
     * the same sequence of events.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.duration_toast_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        super.onCreate(savedInstanceState);
        // Because the dialog cannot be cancelled, neither back nor an outside touch closes it.
        // Only the dismiss in onBundle ends it.
        setCancelable(false);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBundle(Bundle arguments) {
        String text = arguments.getString(KEY_TEXT);
        mViewDataBinding.toastText.setText(text);
        mViewDataBinding.toastText.setBackgroundResource(R.drawable.toast_frame);

        // The first argument is the clamped duration minus 300, in TimeUnit.MILLISECONDS. A 3000
        // request gives 2700, while 0 or a missing key gives 1000 - 300 = 700.
        Flowable.timer(Math.max(arguments.getLong(KEY_DURATION), 1000L) - 300,  //最短显示时长1秒
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).compose(ToastDialogFragment.this
                .<Long>bindToLifecycle()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // This line only logs the measured widths of the root and llFather. It has no
                // effect on the result.
                Logger.d("zxl" , "toast width:" + mViewDataBinding.getRoot().getMeasuredWidth() + "|" + mViewDataBinding.llFather.getMeasuredWidth());
                // This call is the only place the class dismisses the dialog. It runs inside the
                // consumer attached after bindToLifecycle, and may come while the host is in the
                // background with its state saved, so the dismiss allows state loss.
                dismissAllowingStateLoss();
            }
        });
    }

    @NonNull
    /** * Returns an {@link Observable} of the activity lifecycle, i.e., the exact sequence of events
     * * sent by the system since the activity was created.
     * * * * @see LifecycleProvider#lifecycle
     */
    @CheckResult
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // Callers receive the stream through lifecycleSubject.hide() and not the subject itself, so
        // they observe the events without holding the subject.
        return lifecycleSubject.hide();
    }

    /** * @see LifecycleProvider#bindUntilEvent */
    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The transformer it returns is keyed to the given event on the same lifecycleSubject.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // onBundle uses this to bind the dismiss stream to lifecycleSubject.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    // 获取当前栈顶的Activity，让它来处理事件，而不是消耗在这个浮层上面
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each override below asks ActivityStackManager for its top activity on every event and
        // returns that activity's dispatch result. Only when top() is null does the event fall
        // back to normal Dialog handling.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                Activity topActivity = ActivityStackManager.getInstance().top();
                Logger.d("zxl", "toast test:" + topActivity);
                if (topActivity != null) {
                    return topActivity.dispatchTouchEvent(ev);
                }
                return super.dispatchTouchEvent(ev);
            }

            @Override
            public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
                Activity topActivity = ActivityStackManager.getInstance().top();
                Logger.d("zxl", "toast test:" + topActivity);
                if (topActivity != null) {
                    return topActivity.dispatchKeyEvent(event);
                }
                return super.dispatchKeyEvent(event);
            }

            @Override
            public boolean dispatchGenericMotionEvent(@NonNull MotionEvent ev) {
                Activity topActivity = ActivityStackManager.getInstance().top();
                Logger.d("zxl", "toast test:" + topActivity);
                if (topActivity != null) {
                    return topActivity.dispatchGenericMotionEvent(ev);
                }
                return super.dispatchGenericMotionEvent(ev);
            }

            @Override
            public boolean dispatchPopulateAccessibilityEvent(@NonNull AccessibilityEvent event) {
                Activity topActivity = ActivityStackManager.getInstance().top();
                Logger.d("zxl", "toast test:" + topActivity);
                if (topActivity != null) {
                    return topActivity.dispatchPopulateAccessibilityEvent(event);
                }
                return super.dispatchPopulateAccessibilityEvent(event);
            }

            @Override
            public boolean dispatchTrackballEvent(@NonNull MotionEvent ev) {
                Activity topActivity = ActivityStackManager.getInstance().top();
                Logger.d("zxl", "toast test:" + topActivity);
                if (topActivity != null) {
                    return topActivity.dispatchTrackballEvent(ev);
                }
                return super.dispatchTrackballEvent(ev);
            }
        };
        // Only windowAnimations is changed, and it is set before the dialog is returned. Other
        // window attributes keep the theme's values.
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.toastDialogAnim;
        return dialog;
    }
}
