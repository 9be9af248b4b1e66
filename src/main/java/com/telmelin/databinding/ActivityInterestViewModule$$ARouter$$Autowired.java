/*
 * Sets the @Autowired service fields of ActivityInterestViewModule when ARouter injects it. Each
 * service is looked up by its route path and cast to the declared service type.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.ExerciseService;
import com.telmelin.model.service.UserService;

public class ActivityInterestViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityInterestViewModule substitute = (ActivityInterestViewModule)target;
    // Each field is cast to its service type, so a route that yields a different type throws
    // ClassCastException during injection.
    substitute.exerciseService = (ExerciseService) ARouter.getInstance().build("/api/exercise").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/api/user").navigation();
  }
}
