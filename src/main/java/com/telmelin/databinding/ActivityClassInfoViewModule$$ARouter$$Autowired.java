/*
 * Fills the @Autowired service fields of ActivityClassInfoViewModule when ARouter inject is called
 * on it, as onBundle does.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CourseService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.UploadService;

public class ActivityClassInfoViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityClassInfoViewModule substitute = (ActivityClassInfoViewModule)target;
    substitute.uploadService = (UploadService)ARouter.getInstance().build("/api/upload").navigation();
    substitute.courseService = (CourseService)ARouter.getInstance().build("/api/course").navigation();
    substitute.coachService = (CoachService)ARouter.getInstance().build("/api/coach").navigation();
    substitute.gymService = (GymService)ARouter.getInstance().build("/api/gym").navigation();
  }
}
