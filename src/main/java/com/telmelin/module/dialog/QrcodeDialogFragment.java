/*
 * Shows a cancelable dialog with a QR code built from a string in the arguments plus the current
 * time. The code is rebuilt on a throttled tap of the refresh text and every two minutes. So that
 * the two-minute timer can be bound, the fragment acts as its own RxLifecycle provider: a
 * BehaviorSubject receives CREATE in onCreate and DESTROY in onDestroy. bindToLifecycle turns that
 * pair into the point where the interval stops. onBundle builds the background, draws the first
 * code, then wires the click handler, the hint text and the timer.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.google.zxing.WriterException;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.telmelin.R;
import com.telmelin.databinding.FragmentDialogQrcodeBinding;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.zxing.util.QrCodeUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

@Route(path = "/normal/vip/qrcode", group = "dialog")
public class QrcodeDialogFragment extends BaseDialogFragment<FragmentDialogQrcodeBinding>
    implements LifecycleProvider<ActivityEvent> {
  private String content;
  /**
   * Receives only CREATE and DESTROY; as a BehaviorSubject it replays CREATE to the lifecycle
   * binding made later in onBundle.
   */
  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

  @Override protected int getLayoutId() {
    return R.layout.fragment_dialog_qrcode;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // Emitted before super.onCreate so the subject already holds CREATE before any view setup
    // subscribes.
    lifecycleSubject.onNext(ActivityEvent.CREATE);
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
  }

  @Override public void onDestroy() {
    // DESTROY is the event that bindActivity pairs with CREATE, so the interval subscription ends
    // here.
    lifecycleSubject.onNext(ActivityEvent.DESTROY);
    super.onDestroy();
  }

  @SuppressLint("CheckResult")
  @Override protected void onBundle(Bundle bundle) {
    super.onBundle(bundle);
    setCancelable(true);
    // Must be read before refreshQrcode, which encodes this field.
    content = bundle.getString("key_content");
    getDialog().setCanceledOnTouchOutside(true);

    // This local named content shadows the field and holds only the background drawable; the QR
    // text is still the field.
    GradientDrawable content = new ShapeBuilder()
        .a(ResourcesUtils.getColor(mContext, R.color.white))
        .a((float) DensityUtil.a(mContext, 2))
        .a();
    mViewDataBinding.content.setBackground(content);
    mViewDataBinding.content.setClickable(true);

    refreshQrcode();
    // throttleFirst passes the first tap and drops the rest within each 500 ms window.
    RxView.clicks(mViewDataBinding.tvRefresh)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) {
            refreshQrcode();
          }
        });

    WidgetBindingAdapter.htmlToText(mViewDataBinding.tvRefresh,
        "<font color='#666666'>2\u5206\u949f\u81ea\u52a8</font><font color='#E64935'>\u5237\u65b0</font>");

    // The interval first fires two minutes after setup, off the main thread, hence observeOn
    // before refreshQrcode touches the ImageView.
    Flowable.interval(2, TimeUnit.MINUTES)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override public void accept(Long aLong) throws Exception {
            refreshQrcode();
          }
        });
  }

  private void refreshQrcode() {
    try {
      // The timestamp makes each generated code unique.
      Bitmap qrcode = QrCodeUtil.createQrCode(content + "#" + System.currentTimeMillis(),
          DensityUtil.a(mContext, 215));
      mViewDataBinding.ivQrcode.setImageBitmap(qrcode);
    } catch (WriterException e) {
      // On an encoding failure the previous bitmap stays in the ImageView.
      e.printStackTrace();
    }
  }

  @CheckResult @NonNull @Override public final Observable<ActivityEvent> lifecycle() {
    // hide() lets callers observe events without being able to push events into the subject.
    return lifecycleSubject.hide();
  }

  @CheckResult @NonNull @Override
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @CheckResult @NonNull public final <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
  }

}
