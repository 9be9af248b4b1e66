/*
 * Holds app-wide constants: storage folders and a file provider authority built from the SD card
 * path and package name, plus a list of server addresses. These values are computed once, when the
 * class loads.
 */
package com.telmelin.utils;

import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.tools.SDCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 全局常量管理类
 */

public final class Constant {
  /**
   * Each path ends with a separator, so a file name can be appended directly, as AlbumUtils does.
   */
  public static final String picPath = SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + "/pic/";
  public static final String imagePath = SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + "/image/";
  public static final String downloadPath = SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + "/download/";

  public static final String fileProviderAuthority = BaseApplication.getPkgName() + ".provider";
  private Constant() {
  }

  public class GLOBAL_KEYS {
  }

  public class LIMIT_KEYS {

  }

  public class BUNDLE_KEYS {

  }

  public class EVENT_KEYS {

  }

  public final static class URL {

    /**
     * This is a mutable ArrayList copy, so entries can be added or removed at run time even though
     * the field is final.
     */
    public static final List<String> serverUrls = new ArrayList<>(Arrays.asList(
            "http://api.example:10186",
            "http://192.168.20.201:10186",
            "http://192.168.10.100:10186"
    ));
  }

  public static final class ACCOUNT_TYPE {
  }


  public static final class VERIFYCODE_TYPE {
  }

  public static final class KEY_SET_TYPE {
  }

  public static final class PAY_TYPE {
  }

  public static final class REAL_NAME_STATE {
  }



  public static final class HtmlOpenType {
  }

  public static final class ContentSource {
  }

}
