/*
 * Fills the three @Autowired service fields of ActivityCoachOrderDetailViewModule by resolving
 * each one through ARouter by route path; the view module's inject(this) call in init triggers it.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCoachOrderDetailViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCoachOrderDetailViewModule substitute = (ActivityCoachOrderDetailViewModule)target;
    // Each cast assumes the route path is registered to a provider of that interface; any other
    // type would throw ClassCastException.
    substitute.orderService = (com.telmelin.model.service.OrderService) ARouter.getInstance().build("/api/order").navigation();
    substitute.userService = (com.telmelin.model.service.UserService) ARouter.getInstance().build("/api/user").navigation();
    substitute.coachService = (com.telmelin.model.service.CoachService) ARouter.getInstance().build("/api/coach").navigation();
  }
}
