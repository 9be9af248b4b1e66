/*
 * Sets the service fields of an ActivityCommentViewModule when ARouter.getInstance().inject is
 * called on it. The target is cast, and uploadService and commentService are assigned the objects
 * that ARouter navigation returns for the /api/upload and /api/comment routes.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CommentService;
import com.telmelin.model.service.UploadService;

public class ActivityCommentViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCommentViewModule substitute = (ActivityCommentViewModule)target;
    substitute.uploadService = (UploadService) ARouter.getInstance().build("/api/upload").navigation();
    substitute.commentService = (CommentService) ARouter.getInstance().build("/api/comment").navigation();
  }
}
