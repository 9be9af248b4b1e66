/*
 * Sets ActivitySafeViewModule.userService to the object ARouter builds for the path "/api/user",
 * cast to UserService. ARouter.inject(this) in the module's init reaches this class. It also looks
 * up a SerializationService and stores it in a field.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.UserService;

public class ActivitySafeViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivitySafeViewModule substitute = (ActivitySafeViewModule)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/api/user").navigation();
  }
}
