/*
 * Fills the autowired service field of ActivityBodybuildingRecordViewModule by looking up the
 * provider registered under its route path and assigning it to the target.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.BodybuildingService;

public class ActivityBodybuildingRecordViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityBodybuildingRecordViewModule substitute = (ActivityBodybuildingRecordViewModule)target;
    // The target must be an ActivityBodybuildingRecordViewModule, or the cast throws
    // ClassCastException.
    substitute.bodybuildingService = (BodybuildingService) ARouter.getInstance().build("/api/bodybuilding").navigation();
  }
}
