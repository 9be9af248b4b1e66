/*
 * Sets the courseService field on an ActivityClassDetailViewModule from the "/api/course" ARouter
 * route, when ARouter's inject is called for that instance.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CourseService;

public class ActivityClassDetailViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityClassDetailViewModule substitute = (ActivityClassDetailViewModule)target;
    // The target cast is unchecked, so any other target type throws ClassCastException.
    substitute.courseService = (CourseService) ARouter.getInstance().build("/api/course").navigation();
  }
}
