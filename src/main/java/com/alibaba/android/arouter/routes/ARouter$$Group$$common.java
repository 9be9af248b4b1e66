/*
 * Fills the map handed to loadInto with the "common" group: one ACTIVITY route for a network debug
 * screen and seven FRAGMENT routes for dialog fragments, each keyed by its path. Every entry names
 * "common" as its group, although the paths start with either "/common" or "/zxl". The group here
 * is therefore not the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalbenix.common.dialog.AlertDialogFragment;
import com.dalbenix.common.dialog.ConfirmDialogFragment;
import com.dalbenix.common.dialog.ImageSelecterDialogFragment;
import com.dalbenix.common.dialog.KeyValueDialogFragment;
import com.dalbenix.common.dialog.NumberInputDialogFragment;
import com.dalbenix.common.dialog.StringListDialogFragment;
import com.dalbenix.common.dialog.TextInputDialogFragment;
import com.dalbenix.common.module.NetWorkDebugActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Finds route metas, and append them to targets.
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only ACTIVITY entry in this table and the rest are FRAGMENT, so a caller
    // resolving these paths gets a different kind of target depending on the key.
    atlas.put("/common/net/debug", RouteMeta.build(RouteType.ACTIVITY, NetWorkDebugActivity.class, "/common/net/debug", "common", null, -1, Integer.MIN_VALUE));
    // The map matches paths as whole strings, so "/zxl/input/number" and "/zxl/input/text" are
    // separate keys that share nothing but their prefix.
    atlas.put("/zxl/input/number", RouteMeta.build(RouteType.FRAGMENT, NumberInputDialogFragment.class, "/zxl/input/number", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/input/text", RouteMeta.build(RouteType.FRAGMENT, TextInputDialogFragment.class, "/zxl/input/text", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/list/keyvalue", RouteMeta.build(RouteType.FRAGMENT, KeyValueDialogFragment.class, "/zxl/list/keyvalue", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/list/string", RouteMeta.build(RouteType.FRAGMENT, StringListDialogFragment.class, "/zxl/list/string", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/normal/alert", RouteMeta.build(RouteType.FRAGMENT, AlertDialogFragment.class, "/zxl/normal/alert", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/normal/confirm", RouteMeta.build(RouteType.FRAGMENT, ConfirmDialogFragment.class, "/zxl/normal/confirm", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/zxl/select/image", RouteMeta.build(RouteType.FRAGMENT, ImageSelecterDialogFragment.class, "/zxl/select/image", "common", null, -1, Integer.MIN_VALUE));
  }
}
