/*
 * Fills the two service fields of ActivityMyCoachViewModule when ARouter.inject is called on it.
 * Each field gets the object that the router returns for the path "/api/coach" or "/api/course",
 * cast to the field's type.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityMyCoachViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityMyCoachViewModule substitute = (ActivityMyCoachViewModule)target;
    // The cast throws if the path resolves to an object of another type.
    substitute.coachService = (com.telmelin.model.service.CoachService) ARouter.getInstance().build("/api/coach").navigation();
    substitute.courseService = (com.telmelin.model.service.CourseService) ARouter.getInstance().build("/api/course").navigation();
  }
}
