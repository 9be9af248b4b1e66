/*
 * Fills ActivityEnterGymViewModule's coachService and gymService with the services at the
 * /api/coach and /api/gym ARouter routes. This runs when ARouter.getInstance().inject is called on
 * that view module.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;

public class ActivityEnterGymViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ActivityEnterGymViewModule, or this cast throws ClassCastException.
    // The fields it sets are package-private so they can be assigned from here.
    ActivityEnterGymViewModule substitute = (ActivityEnterGymViewModule)target;
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
    substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
  }
}
