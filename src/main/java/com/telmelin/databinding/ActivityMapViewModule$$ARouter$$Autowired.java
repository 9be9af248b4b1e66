/*
 * Fills ActivityMapViewModule's gymService for ARouter's inject. It fetches SerializationService
 * and then builds the "/api/gym" route. The navigation result is cast to GymService, and the
 * target must be an ActivityMapViewModule or the cast throws.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.GymService;

public class ActivityMapViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityMapViewModule substitute = (ActivityMapViewModule)target;
    substitute.gymService = (com.telmelin.model.service.GymService) ARouter.getInstance().build("/api/gym").navigation();
  }
}
