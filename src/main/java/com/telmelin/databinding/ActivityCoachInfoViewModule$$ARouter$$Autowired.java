/*
 * Fills the three service fields of ActivityCoachInfoViewModule when ARouter's inject is called on
 * it, looking each service up by its route path. The serialization service is also looked up but
 * is not used here.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.RegionService;
import com.telmelin.model.service.UploadService;

public class ActivityCoachInfoViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ActivityCoachInfoViewModule, or the cast throws.
    ActivityCoachInfoViewModule substitute = (ActivityCoachInfoViewModule)target;
    substitute.uploadService = (UploadService) ARouter.getInstance().build("/api/upload").navigation();
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
    substitute.regionService = (RegionService) ARouter.getInstance().build("/api/region").navigation();
  }
}
