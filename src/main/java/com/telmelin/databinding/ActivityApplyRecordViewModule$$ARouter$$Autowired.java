/*
 * Fills ActivityApplyRecordViewModule's @Autowired field. inject casts the target to that class,
 * so any other object throws ClassCastException, and then assigns coachService whatever ARouter
 * navigation to "/api/coach" returns.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;

public class ActivityApplyRecordViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityApplyRecordViewModule substitute = (ActivityApplyRecordViewModule)target;
    substitute.coachService = (CoachService) ARouter.getInstance().build("/api/coach").navigation();
  }
}
