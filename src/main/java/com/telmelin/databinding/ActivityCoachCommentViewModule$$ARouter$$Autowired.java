/*
 * Fills the two service fields of ActivityCoachCommentViewModule: inject casts the target, then
 * uses ARouter to look up CommentService at "/api/comment" and CoachService at "/api/coach", and
 * assigns them directly.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CommentService;

public class ActivityCoachCommentViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any other kind of object to inject throws ClassCastException here.
    ActivityCoachCommentViewModule substitute = (ActivityCoachCommentViewModule)target;
    substitute.commentService = (CommentService)ARouter.getInstance().build("/api/comment").navigation();
    substitute.coachService = (CoachService)ARouter.getInstance().build("/api/coach").navigation();
  }
}
