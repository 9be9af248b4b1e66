/*
 * Fills ActivityVipViewModule's autowired field when ARouter's inject is called on it, as init
 * does first thing. inject resolves the "/api/card" route, casts the result to CardService and
 * stores it in the target's cardService.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CardService;

public class ActivityVipViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityVipViewModule substitute = (ActivityVipViewModule)target;
    substitute.cardService = (CardService) ARouter.getInstance().build("/api/card").navigation();
  }
}
