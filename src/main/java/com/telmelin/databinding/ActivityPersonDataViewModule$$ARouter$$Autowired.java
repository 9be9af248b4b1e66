/*
 * Fills ActivityPersonDataViewModule.uploadService when ARouter injects into that module.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityPersonDataViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityPersonDataViewModule substitute = (ActivityPersonDataViewModule)target;
    // The service comes from the /api/upload route and is cast to UploadService; any other type
    // there throws ClassCastException.
    substitute.uploadService = (com.telmelin.model.service.UploadService)ARouter.getInstance().build("/api/upload").navigation();
  }
}
