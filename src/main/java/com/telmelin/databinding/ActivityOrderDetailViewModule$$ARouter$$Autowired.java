/*
 * Fills ActivityOrderDetailViewModule's @Autowired service fields by resolving ARouter routes.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.CardService;
import com.telmelin.model.service.OrderService;

/**
 * ARouter uses this ISyringe when init calls inject(this) on the view-model.
 */
public class ActivityOrderDetailViewModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityOrderDetailViewModule substitute = (ActivityOrderDetailViewModule)target;
    // Each navigation result is cast to the field type, so the paths must resolve to an
    // OrderService and a CardService respectively.
    substitute.orderService = (OrderService) ARouter.getInstance().build("/api/order").navigation();
    substitute.cardService = (CardService) ARouter.getInstance().build("/api/card").navigation();
  }
}
