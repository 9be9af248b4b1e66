/*
 * Sets commentService on an ActivityCommentsViewModule when ARouter.getInstance().inject is called
 * with it, using the object that ARouter navigation returns for the /api/comment route. The field
 * is written directly, so it cannot be private.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CommentService;

public class ActivityCommentsViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCommentsViewModule substitute = (ActivityCommentsViewModule)target;
    substitute.commentService = (CommentService) ARouter.getInstance().build("/api/comment").navigation();
  }
}
