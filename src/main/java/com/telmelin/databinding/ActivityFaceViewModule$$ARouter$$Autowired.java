/*
 * Fills the face module's two service fields when init calls ARouter's inject on it. The
 * /api/upload route supplies uploadService and /api/coach supplies coachService, each cast to its
 * field's type.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.UploadService;

public class ActivityFaceViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityFaceViewModule substitute = (ActivityFaceViewModule)target;
    substitute.uploadService = (UploadService) ARouter.getInstance().build("/api/upload").navigation();
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
  }
}
