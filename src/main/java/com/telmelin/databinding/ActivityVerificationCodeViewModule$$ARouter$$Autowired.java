/*
 * Fills the autowired userService field of ActivityVerificationCodeViewModule when ARouter injects
 * that object, taking the service from the "/api/user" route; the target must be of that class or
 * the cast throws ClassCastException.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.UserService;

public class ActivityVerificationCodeViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityVerificationCodeViewModule substitute = (ActivityVerificationCodeViewModule)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/api/user").navigation();
  }
}
