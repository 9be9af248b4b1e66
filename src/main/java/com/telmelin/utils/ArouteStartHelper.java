/*
 * Thin wrappers over the ARouter chain; one of them also closes the activity that is on top at
 * call time.
 */
package com.telmelin.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.log.Logger;

/**
 * Title: ArouteStartHelper
 * <p>
 * Description: 路由跳转辅助类
 * </p>
 */
public class ArouteStartHelper {


  /**
   * 跳转到指定路由并关闭当前栈顶Activity
   */
  public static void navigateToAndFinish(String url) {
    try {
      // If top() returns null, finish throws after the router chain has already run, and the catch
      // only logs it.
      Activity currentActivity = ActivityStackManager.getInstance().top();
      ARouter.getInstance().build(url).navigation();
      currentActivity.finish();
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  public static void navigateTo(String url) {
    ARouter.getInstance().build(url).navigation();
  }
}
