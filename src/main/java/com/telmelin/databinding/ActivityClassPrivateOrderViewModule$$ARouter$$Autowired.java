/*
 * Injects the two service fields of ActivityClassPrivateOrderViewModule for ARouter, looking each
 * one up by route path and casting it to its interface.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityClassPrivateOrderViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that view module; any other object fails this cast.
    ActivityClassPrivateOrderViewModule substitute = (ActivityClassPrivateOrderViewModule)target;
    // Each route must resolve to an object of the matching service type, or the cast fails.
    substitute.courseService = (com.telmelin.model.service.CourseService)ARouter.getInstance().build("/api/course").navigation();
    substitute.orderService = (com.telmelin.model.service.OrderService)ARouter.getInstance().build("/api/order").navigation();
  }
}
