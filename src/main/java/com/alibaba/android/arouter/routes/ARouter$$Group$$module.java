/*
 * Fills the caller's map with the fifty ACTIVITY routes of the "module" group. Every route is
 * keyed by a path starting with "/module" and names "module" as its group, the same string
 * ARouter$$Root$$app maps to this class. loadInto only adds entries; a lookup then fetches the
 * RouteMeta by its exact path string and reads the activity class from it. No two keys are equal,
 * so the order of the puts has no effect. A repeated key would silently keep only the later entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telmelin.module.ApplyRecordActivity;
import com.telmelin.module.BindingGymActivity;
import com.telmelin.module.BindingPhoneActivity;
import com.telmelin.module.BodybuildingRecordActivity;
import com.telmelin.module.CardCameraActivity;
import com.telmelin.module.CertificateActivity;
import com.telmelin.module.CertificatesUploadActivity;
import com.telmelin.module.ClassDetailActivity;
import com.telmelin.module.ClassInfoActivity;
import com.telmelin.module.ClassListActivity;
import com.telmelin.module.ClassPrivateOrderActivity;
import com.telmelin.module.CoachCommentActivity;
import com.telmelin.module.CoachInfoActivity;
import com.telmelin.module.CoachJoinActivity;
import com.telmelin.module.CoachJoinStartActivity;
import com.telmelin.module.CoachOrderDetailActivity;
import com.telmelin.module.CoachPrivateActivity;
import com.telmelin.module.CoachPrivateDetailActivity;
import com.telmelin.module.CoachPrivateSelectActivity;
import com.telmelin.module.CoachTypeSelectActivity;
import com.telmelin.module.CommentActivity;
import com.telmelin.module.CommentsActivity;
import com.telmelin.module.EnterGymActivity;
import com.telmelin.module.EntryActivity;
import com.telmelin.module.FaceActivity;
import com.telmelin.module.GymDetailActivity;
import com.telmelin.module.HeadNickNameActivity;
import com.telmelin.module.HtmlActivity;
import com.telmelin.module.ImageActivity;
import com.telmelin.module.InDevelopmentActivity;
import com.telmelin.module.InterestActivity;
import com.telmelin.module.LoginActivity;
import com.telmelin.module.MainActivity;
import com.telmelin.module.MapActivity;
import com.telmelin.module.MessageActivity;
import com.telmelin.module.MyCoachActivity;
import com.telmelin.module.OrderActivity;
import com.telmelin.module.OrderDetailActivity;
import com.telmelin.module.PersonDataActivity;
import com.telmelin.module.QRScanActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.module.SafeActivity;
import com.telmelin.module.SettingActivity;
import com.telmelin.module.SexBirthDayActivity;
import com.telmelin.module.ShareActivity;
import com.telmelin.module.StoreListActivity;
import com.telmelin.module.SubmitActivity;
import com.telmelin.module.VerificationCodeActivity;
import com.telmelin.module.VideoActivity;
import com.telmelin.module.VipActivity;

import java.util.Map;

public class ARouter$$Group$$module implements IRouteGroup {
  /**
   * Finds route metas, and append them to targets.
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each row pairs the key with an identical path argument and the same "module" group. Copying
    // a row to add a route means changing the key, the path and the class together, or the new
    // path resolves to the old screen.
    atlas.put("/module/apply/record", RouteMeta.build(RouteType.ACTIVITY, ApplyRecordActivity.class, "/module/apply/record", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/binding/gym", RouteMeta.build(RouteType.ACTIVITY, BindingGymActivity.class, "/module/binding/gym", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/bodybuilding/record", RouteMeta.build(RouteType.ACTIVITY, BodybuildingRecordActivity.class, "/module/bodybuilding/record", "module", null, -1, Integer.MIN_VALUE));
    // The class name does not follow the path: "/module/camera/card" names CardCameraActivity, so
    // trace a route by its path string, not by the class name.
    atlas.put("/module/camera/card", RouteMeta.build(RouteType.ACTIVITY, CardCameraActivity.class, "/module/camera/card", "module", null, -1, Integer.MIN_VALUE));
    // "/module/certificate" and "/module/certificate/upload" are two unrelated keys, and a map
    // lookup never falls back from the longer path to the shorter one.
    atlas.put("/module/certificate", RouteMeta.build(RouteType.ACTIVITY, CertificateActivity.class, "/module/certificate", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/certificate/upload", RouteMeta.build(RouteType.ACTIVITY, CertificatesUploadActivity.class, "/module/certificate/upload", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/class/detail", RouteMeta.build(RouteType.ACTIVITY, ClassDetailActivity.class, "/module/class/detail", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/class/info", RouteMeta.build(RouteType.ACTIVITY, ClassInfoActivity.class, "/module/class/info", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/class/list", RouteMeta.build(RouteType.ACTIVITY, ClassListActivity.class, "/module/class/list", "module", null, -1, Integer.MIN_VALUE));
    // The path leaves out the "Private" part of the class name, so renaming the class leaves this
    // key unchanged unless the string is edited too.
    atlas.put("/module/class/order", RouteMeta.build(RouteType.ACTIVITY, ClassPrivateOrderActivity.class, "/module/class/order", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/comment", RouteMeta.build(RouteType.ACTIVITY, CoachCommentActivity.class, "/module/coach/comment", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/info", RouteMeta.build(RouteType.ACTIVITY, CoachInfoActivity.class, "/module/coach/info", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/join", RouteMeta.build(RouteType.ACTIVITY, CoachJoinActivity.class, "/module/coach/join", "module", null, -1, Integer.MIN_VALUE));
    // Some keys use underscores inside a segment, as in "order_detail", while others use slashes.
    // A caller must use exactly this spelling, because "/module/coach/order/detail" is not a key.
    atlas.put("/module/coach/order_detail", RouteMeta.build(RouteType.ACTIVITY, CoachOrderDetailActivity.class, "/module/coach/order_detail", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/private", RouteMeta.build(RouteType.ACTIVITY, CoachPrivateActivity.class, "/module/coach/private", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/private_detail", RouteMeta.build(RouteType.ACTIVITY, CoachPrivateDetailActivity.class, "/module/coach/private_detail", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/private_select", RouteMeta.build(RouteType.ACTIVITY, CoachPrivateSelectActivity.class, "/module/coach/private_select", "module", null, -1, Integer.MIN_VALUE));
    // "/module/coach/start" leads to CoachJoinStartActivity, while "/module/coach/join" above
    // leads to CoachJoinActivity, so the two join screens are reached through different keys.
    atlas.put("/module/coach/start", RouteMeta.build(RouteType.ACTIVITY, CoachJoinStartActivity.class, "/module/coach/start", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/coach/type", RouteMeta.build(RouteType.ACTIVITY, CoachTypeSelectActivity.class, "/module/coach/type", "module", null, -1, Integer.MIN_VALUE));
    // The list path goes to CommentsActivity and the submit path to CommentActivity. The names
    // differ by one letter, so check the class when moving either row.
    atlas.put("/module/comment/list", RouteMeta.build(RouteType.ACTIVITY, CommentsActivity.class, "/module/comment/list", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/comment/submit", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/module/comment/submit", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/develop", RouteMeta.build(RouteType.ACTIVITY, InDevelopmentActivity.class, "/module/develop", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/enter/gym", RouteMeta.build(RouteType.ACTIVITY, EnterGymActivity.class, "/module/enter/gym", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/entry", RouteMeta.build(RouteType.ACTIVITY, EntryActivity.class, "/module/entry", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/face", RouteMeta.build(RouteType.ACTIVITY, FaceActivity.class, "/module/face", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/gym/detail", RouteMeta.build(RouteType.ACTIVITY, GymDetailActivity.class, "/module/gym/detail", "module", null, -1, Integer.MIN_VALUE));
    // The home path resolves to MainActivity, so any code that opens the main screen through the
    // router depends on this exact key.
    atlas.put("/module/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module/home", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/html", RouteMeta.build(RouteType.ACTIVITY, HtmlActivity.class, "/module/html", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/image", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/module/image", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module/login", "module", null, -1, Integer.MIN_VALUE));
    // This ACTIVITY route "/module/map" is a different key from the FRAGMENT route "/library/map"
    // in the map group, so each path yields its own kind of target.
    atlas.put("/module/map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/module/map", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/module/message", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/my/coach", RouteMeta.build(RouteType.ACTIVITY, MyCoachActivity.class, "/module/my/coach", "module", null, -1, Integer.MIN_VALUE));
    // "/module/order" and "/module/order/detail" are both keys that the map stores independently,
    // so removing one leaves the other reachable.
    atlas.put("/module/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/module/order", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/module/order/detail", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/person/data", RouteMeta.build(RouteType.ACTIVITY, PersonDataActivity.class, "/module/person/data", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/qr/scan", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/module/qr/scan", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/module/register", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/safe", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/module/safe", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/module/setting", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/module/share", "module", null, -1, Integer.MIN_VALUE));
    // The "/module/start/..." keys point to BindingPhoneActivity, HeadNickNameActivity,
    // InterestActivity and SexBirthDayActivity, none of which has "start" in its name; only the
    // path segment groups them.
    atlas.put("/module/start/binding", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneActivity.class, "/module/start/binding", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/start/head", RouteMeta.build(RouteType.ACTIVITY, HeadNickNameActivity.class, "/module/start/head", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/start/interest", RouteMeta.build(RouteType.ACTIVITY, InterestActivity.class, "/module/start/interest", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/start/sex", RouteMeta.build(RouteType.ACTIVITY, SexBirthDayActivity.class, "/module/start/sex", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/store/list", RouteMeta.build(RouteType.ACTIVITY, StoreListActivity.class, "/module/store/list", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/submit", RouteMeta.build(RouteType.ACTIVITY, SubmitActivity.class, "/module/submit", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/verification/code", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/module/verification/code", "module", null, -1, Integer.MIN_VALUE));
    atlas.put("/module/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/module/video", "module", null, -1, Integer.MIN_VALUE));
    // This is the last put. Nothing is read from the map inside loadInto, so the order of these
    // rows has no effect on the result.
    atlas.put("/module/vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/module/vip", "module", null, -1, Integer.MIN_VALUE));
  }
}
