/*
 * Fills ActivityBindingPhoneViewModule's @Autowired field. inject casts the target to that class,
 * so any other object throws ClassCastException, and sets userService to whatever ARouter
 * navigation to "/api/user" returns.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.UserService;

public class ActivityBindingPhoneViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityBindingPhoneViewModule substitute = (ActivityBindingPhoneViewModule)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/api/user").navigation();
  }
}
