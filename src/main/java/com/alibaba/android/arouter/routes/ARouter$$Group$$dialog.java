/*
 * Puts five dialog fragment routes into the caller's map, all as FRAGMENT entries tagged with the
 * group "dialog". That group name is the key ARouter$$Root$$app uses for this class, which is how
 * a lookup reaches these rows.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telmelin.module.dialog.AppUserRuleDialogFragment;
import com.telmelin.module.dialog.FacilitiesDialogFragment;
import com.telmelin.module.dialog.ProgressDialogFragment;
import com.telmelin.module.dialog.QrcodeDialogFragment;
import com.telmelin.module.dialog.UpdateDialogFragment;

import java.util.Map;

public class ARouter$$Group$$dialog implements IRouteGroup {
  /**
   * Finds route metas, and append them to targets.
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The paths begin with "/normal" or "/update", not "/dialog". The group passed in each entry,
    // not the path, ties the row to this table, so a new row here must keep "dialog" as its group
    // argument.
    atlas.put("/normal/facilities", RouteMeta.build(RouteType.FRAGMENT, FacilitiesDialogFragment.class, "/normal/facilities", "dialog", null, -1, Integer.MIN_VALUE));
    atlas.put("/normal/update", RouteMeta.build(RouteType.FRAGMENT, UpdateDialogFragment.class, "/normal/update", "dialog", null, -1, Integer.MIN_VALUE));
    atlas.put("/normal/user/rule", RouteMeta.build(RouteType.FRAGMENT, AppUserRuleDialogFragment.class, "/normal/user/rule", "dialog", null, -1, Integer.MIN_VALUE));
    atlas.put("/normal/vip/qrcode", RouteMeta.build(RouteType.FRAGMENT, QrcodeDialogFragment.class, "/normal/vip/qrcode", "dialog", null, -1, Integer.MIN_VALUE));
    atlas.put("/update/progress", RouteMeta.build(RouteType.FRAGMENT, ProgressDialogFragment.class, "/update/progress", "dialog", null, -1, Integer.MIN_VALUE));
  }
}
