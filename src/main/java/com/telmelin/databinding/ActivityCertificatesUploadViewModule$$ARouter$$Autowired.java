/*
 * Fills the @Autowired field of ActivityCertificatesUploadViewModule when ARouter injects into it:
 * it looks up the SerializationService, then sets uploadService from the "/api/upload" route.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.UploadService;

public class ActivityCertificatesUploadViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type throws ClassCastException.
    ActivityCertificatesUploadViewModule substitute = (ActivityCertificatesUploadViewModule)target;
    substitute.uploadService = (UploadService) ARouter.getInstance().build("/api/upload").navigation();
  }
}
