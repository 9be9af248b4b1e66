/*
 * Fills FragmentFindViewModule's gymService by building the "/api/gym" route through ARouter and
 * casting the result.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.GymService;

public class FragmentFindViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type throws ClassCastException.
    FragmentFindViewModule substitute = (FragmentFindViewModule)target;
        substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
  }
}
