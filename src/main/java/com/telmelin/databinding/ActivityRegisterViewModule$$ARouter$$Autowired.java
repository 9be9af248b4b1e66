/*
 * Fills ActivityRegisterViewModule's @Autowired field when ARouter injects it, as init does: the
 * target is cast and its userService is set from the "/api/user" route result, cast to
 * UserService.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.UserService;

public class ActivityRegisterViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityRegisterViewModule substitute = (ActivityRegisterViewModule)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/api/user").navigation();
  }
}
