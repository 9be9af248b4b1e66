/*
 * Fills the two @Autowired service fields of ActivityCoachPrivateDetailViewModule with the objects
 * ARouter resolves for "/api/coach" and "/api/course". The view module runs this through
 * ARouter.getInstance().inject(this) at the start of init.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCoachPrivateDetailViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCoachPrivateDetailViewModule substitute = (ActivityCoachPrivateDetailViewModule)target;
    // The cast throws ClassCastException if the route resolves to an object of another type.
    substitute.coachService = (com.telmelin.model.service.CoachService) ARouter.getInstance().build("/api/coach").navigation();
    substitute.courseService = (com.telmelin.model.service.CourseService) ARouter.getInstance().build("/api/course").navigation();
  }
}
