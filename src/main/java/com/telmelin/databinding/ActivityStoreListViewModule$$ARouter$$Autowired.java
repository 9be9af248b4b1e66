/*
 * Assigns the three service fields of ActivityStoreListViewModule by looking each one up through
 * ARouter under its path: /api/region, /api/gym and /api/coach. The target passed to inject must
 * be an ActivityStoreListViewModule, or the cast throws ClassCastException.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;

public class ActivityStoreListViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityStoreListViewModule substitute = (ActivityStoreListViewModule)target;
    substitute.regionService = (RegionService) ARouter.getInstance().build("/api/region").navigation();
    substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
  }
}
