/*
 * Fills ActivityHeadNickNameViewModule's @Autowired fields: inject(target) casts the target and
 * assigns uploadService from the "/api/upload" route looked up through ARouter.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityHeadNickNameViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityHeadNickNameViewModule substitute = (ActivityHeadNickNameViewModule)target;
    substitute.uploadService = (com.telmelin.model.service.UploadService) ARouter.getInstance().build("/api/upload").navigation();
  }
}
