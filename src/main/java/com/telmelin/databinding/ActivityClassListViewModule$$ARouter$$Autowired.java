/*
 * Fills the Autowired field of ActivityClassListViewModule during ARouter injection: it looks up
 * the course service by its router path, casts the result to CourseService and overwrites any
 * earlier value.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CourseService;

public class ActivityClassListViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityClassListViewModule substitute = (ActivityClassListViewModule)target;
    substitute.courseService = (CourseService) ARouter.getInstance().build("/api/course").navigation();
  }
}
