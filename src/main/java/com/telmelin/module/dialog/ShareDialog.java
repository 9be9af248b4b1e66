/*
 * A bottom-sheet share picker. On each onStart it fetches title, text, image and link from an
 * injected ShareService. A tap on one of six platform rows builds a OnekeyShare from those fields,
 * launches it and dismisses the sheet. loadShareInfo polls every 300 ms until ARouter injection
 * has filled shareService, then stores the response in four fields that buildShare reads later. A
 * share tapped before the response arrives therefore uses whatever values those fields hold, null
 * at first. buildShare also registers a callback that overrides parameters for each named
 * platform.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.databinding.DialogShareBinding;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.ShareInfo;
import com.telmelin.model.service.ShareService;
import com.dalbenix.base.ui.BaseBottomSheetDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ShareDialog extends BaseBottomSheetDialog<DialogShareBinding>
    implements View.OnClickListener {

  private Context context;
  /**
   * Filled by ARouter.inject in the constructor; loadShareInfo waits for it to be non-null.
   */
  @Autowired ShareService shareService;

  private String text;
  private String imageUrl;
  private String linkUrl;
  private String title;

  @Override protected void onStart() {
    super.onStart();
    // Runs on every start, so reopening the dialog fetches the share content again.
    loadShareInfo();
  }

  public ShareDialog(@NonNull Context context) {
    super(context);
    this.context = context;
    ARouter.getInstance().inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_share;
  }

  @Override public void bindingData() {
    setBackground(android.R.color.transparent);
    mViewDataBinding.setClickListener(this);
  }

  @Override public void onClick(View v) {
    // The whole handler runs only when ClickUtils.a() returns false.
    if (!ClickUtils.a()) {
      OnekeyShare oks = null;
      switch (v.getId()) {
        case R.id.ll_qq:
          oks = buildShare("QQ");
          break;
        case R.id.ll_qq_zone:
          oks = buildShare("QZone");
          break;
        case R.id.ll_wechat:
          oks = buildShare("Wechat");
          break;
        case R.id.ll_wechat_friend:
          oks = buildShare("WechatMoments");
          break;
        case R.id.ll_weibo:
          oks = buildShare("SinaWeibo");
          // Only the Weibo row also calls oks.b().
          oks.b();
          break;
        case R.id.ll_zhifubao:
          oks = buildShare("Alipay");
          break;
      }
      // oks stays null for an id that matches no case; the dialog is still dismissed.
      if (oks != null) {
        oks.a(context);
      }
      dismiss();
    }
  }

  private OnekeyShare buildShare(String platForm) {
    OnekeyShare oks = new OnekeyShare();
    // A null platform skips oks.h, leaving the share without a platform set.
    if (platForm != null) {
      oks.h(platForm);
    }
    oks.a();
    oks.a(title);
    oks.b(linkUrl);
    oks.c(text);
    oks.d(imageUrl);
    oks.e(linkUrl);
    oks.f(title);
    oks.g(linkUrl);
    // Per-platform share parameters
    oks.a(new ShareContentCustomizeCallback() {
      // The checks are separate ifs, each comparing platform.a() with one platform class's
      // constant; the QQ branch is the only one that does not call pams.a(4).
      @Override public void a(Platform platform, Platform.ShareParams pams) {
        if (Wechat.a.equals(platform.a())) {
          pams.a(4);
          pams.c(imageUrl);
          pams.d(title);
          pams.f(linkUrl);
        }
        if (WechatMoments.a.equals(platform.a())) {
          pams.a(4);
          pams.e(linkUrl);
          pams.c(imageUrl);
          pams.d(title);
          pams.f(linkUrl);
        }
        if (SinaWeibo.a.equals(platform.a())) {
          pams.a(4);
          pams.a(text);
          pams.c(imageUrl);
          pams.f(linkUrl);
          pams.g(linkUrl);
        }
        if (QQ.a.equals(platform.a())) {
          //QQ
          pams.e(linkUrl);
          pams.c(imageUrl);
          pams.d(title);
          pams.f(linkUrl);
          pams.a(text);
        }
        if (Alipay.a_5.equals(platform.a())) {
          pams.a(4);
          pams.c(imageUrl);
          pams.d(title);
          pams.f(linkUrl);
          pams.a(text);
        }
      }
    });
    return oks;
  }

  @SuppressLint("CheckResult") private void loadShareInfo() {
    // Wait until the service has been injected.
    if (shareService == null) {
      // Retries on the main thread with no limit until injection has happened.
      Flowable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Long>() {
            @Override public void accept(Long aLong) throws Exception {
              loadShareInfo();
            }
          });
      return;
    }

    shareService.shareContent(new ResultCallback<ShareInfo>(context, true) {
      @Override public void onReturnModel(ShareInfo data) {
        handleShareInfo(data);
      }

      // onReturnModel delegates here; the base onReturnModel runs first, then the four share
      // fields are replaced.
      public void handleShareInfo(ShareInfo shareInfo) {
        super.onReturnModel(shareInfo);
        text = shareInfo.getContent();
        imageUrl = shareInfo.getImageUrl();
        title = shareInfo.getTitle();
        linkUrl = shareInfo.getLinkUrl();
      }
    });
  }
}
