/*
 * Fills the three service fields of ActivityCoachPrivateViewModule by resolving each through
 * ARouter by its path (/api/gym, /api/region, /api/coach). It runs when init calls
 * ARouter.getInstance().inject(this), so those fields stay null until then.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;

public class ActivityCoachPrivateViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Target must be an ActivityCoachPrivateViewModule, or this cast throws.
    ActivityCoachPrivateViewModule substitute = (ActivityCoachPrivateViewModule)target;
    substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
    substitute.regionService = (RegionService) ARouter.getInstance().build("/api/region").navigation();
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
  }
}
