/*
 * Registers the "api" group's twelve service classes into a path-keyed map, so a router can look
 * up a service by its path string. loadInto adds one RouteMeta per path, each of type PROVIDER and
 * each naming "api" as its group. That group string matches the key under which ARouter$$Root$$app
 * lists this class, and that key is how a lookup reaches this table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telmelin.model.service.BodybuildingService;
import com.telmelin.model.service.CardService;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CommentService;
import com.telmelin.model.service.CourseService;
import com.telmelin.model.service.ExerciseService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.OrderService;
import com.telmelin.model.service.RegionService;
import com.telmelin.model.service.ShareService;
import com.telmelin.model.service.UploadService;
import com.telmelin.model.service.UserService;

import java.util.Map;

public class ARouter$$Group$$api implements IRouteGroup {
  /**
   * Finds route metas, and append them to targets.
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is repeated as the path argument, and changing one without the other leaves the
    // stored meta describing a path other than the one it is found under. Every entry passes null,
    // -1 and Integer.MIN_VALUE in the same trailing places, so no entry differs from another in
    // those fields.
    atlas.put("/api/bodybuilding", RouteMeta.build(RouteType.PROVIDER, BodybuildingService.class, "/api/bodybuilding", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/card", RouteMeta.build(RouteType.PROVIDER, CardService.class, "/api/card", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/coach", RouteMeta.build(RouteType.PROVIDER, CoachService.class, "/api/coach", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/comment", RouteMeta.build(RouteType.PROVIDER, CommentService.class, "/api/comment", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/course", RouteMeta.build(RouteType.PROVIDER, CourseService.class, "/api/course", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/exercise", RouteMeta.build(RouteType.PROVIDER, ExerciseService.class, "/api/exercise", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/gym", RouteMeta.build(RouteType.PROVIDER, GymService.class, "/api/gym", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/order", RouteMeta.build(RouteType.PROVIDER, OrderService.class, "/api/order", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/region", RouteMeta.build(RouteType.PROVIDER, RegionService.class, "/api/region", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/share", RouteMeta.build(RouteType.PROVIDER, ShareService.class, "/api/share", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/upload", RouteMeta.build(RouteType.PROVIDER, UploadService.class, "/api/upload", "api", null, -1, Integer.MIN_VALUE));
    atlas.put("/api/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/api/user", "api", null, -1, Integer.MIN_VALUE));
  }
}
