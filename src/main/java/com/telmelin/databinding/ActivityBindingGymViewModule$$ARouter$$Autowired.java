/*
 * Fills ActivityBindingGymViewModule's @Autowired field. inject casts the target to that class, so
 * any other object throws ClassCastException, and sets gymService to whatever ARouter navigation
 * to "/api/gym" returns.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.GymService;

public class ActivityBindingGymViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityBindingGymViewModule substitute = (ActivityBindingGymViewModule)target;
    substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
  }
}
