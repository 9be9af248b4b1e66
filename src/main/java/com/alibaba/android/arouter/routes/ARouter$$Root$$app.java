/*
 * Maps three group names to their group classes. It stores Class objects rather than instances, so
 * no group's loadInto runs while this root is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Load routes to input
   *
   * @param routes input
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only "api", "dialog" and "module" are put here. Each key must equal the group string used
    // inside the entries of its matching class.
    routes.put("api", ARouter$$Group$$api.class);
    routes.put("dialog", ARouter$$Group$$dialog.class);
    routes.put("module", ARouter$$Group$$module.class);
  }
}
