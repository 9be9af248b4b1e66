/*
 * Fills the gym and coach service fields of an ActivityGymDetailViewModule by looking them up
 * through ARouter at "/api/gym" and "/api/coach".
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityGymDetailViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ActivityGymDetailViewModule; any other type throws ClassCastException.
    ActivityGymDetailViewModule substitute = (ActivityGymDetailViewModule)target;
    substitute.gymService = (com.telmelin.model.service.GymService)ARouter.getInstance().build("/api/gym").navigation();
    substitute.coachService = (com.telmelin.model.service.CoachService)ARouter.getInstance().build("/api/coach").navigation();
  }
}
