/*
 * Adds a single FRAGMENT route, "/library/map", under the group "map". Its key differs from
 * "/module/map" in the module group, so the two never overwrite each other in a shared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalbenix.map.AMapFragment;

import java.util.Map;

public class ARouter$$Group$$map implements IRouteGroup {
  /**
   * Finds route metas, and append them to targets.
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/library/map", RouteMeta.build(RouteType.FRAGMENT, AMapFragment.class, "/library/map", "map", null, -1, Integer.MIN_VALUE));
  }
}
