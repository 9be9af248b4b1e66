/*
 * Fills the two @Autowired service fields of FragmentHomeViewModule by building ARouter routes for
 * their paths; the ARouter inject call made at the start of FragmentHomeViewModule.init arrives
 * here.
 */
package com.telmelin.databinding;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;

public class FragmentHomeViewModule$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any target that is not a FragmentHomeViewModule makes this cast throw
        // ClassCastException.
        FragmentHomeViewModule substitute = (FragmentHomeViewModule) target;
        substitute.gymService = (GymService) ARouter.getInstance().build("/api/gym").navigation();
        substitute.regionService = (RegionService) ARouter.getInstance().build("/api/region").navigation();
    }
}
