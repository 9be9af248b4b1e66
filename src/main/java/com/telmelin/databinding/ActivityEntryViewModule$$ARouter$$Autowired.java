/*
 * Sets ActivityEntryViewModule's bodybuildingService to the service at the /api/bodybuilding
 * ARouter route. This runs when ARouter.getInstance().inject is called on that view module.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.BodybuildingService;

public class ActivityEntryViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type makes this cast throw ClassCastException. The assigned field is
    // package-private so it can be set from here.
    ActivityEntryViewModule substitute = (ActivityEntryViewModule)target;
    substitute.bodybuildingService = (BodybuildingService) ARouter.getInstance().build("/api/bodybuilding").navigation();
  }
}
