/*
 * Shows one gym row with logo, name, star rating, raw score text, address and distance. A callback
 * registered on the row posts the gym under "key_pick_gym". bindingData casts the item to GymInfo
 * and passes it to bindGym.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemGymBinding;
import com.telmelin.model.response.GymInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class GymViewHolder extends BaseViewHolder {

    public GymViewHolder(ItemGymBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        GymInfo gym = (GymInfo) data;
        bindGym(gym, position);
    }


    @SuppressLint("CheckResult")
    protected void bindGym(final GymInfo gym, int position) {
        String logo = gym.getLogo();
        // A null or empty logo shows icon_default directly; otherwise the address is loaded with
        // -1 placeholders and no transformation.
        if (!TextUtils.isEmpty(logo)) {
            WidgetBindingAdapter.imageLoader(((ItemGymBinding) mItemViewDataBinding).ivLogo, logo, -1, -1, null);
        } else {
            ((ItemGymBinding) mItemViewDataBinding).ivLogo.setImageResource(R.drawable.icon_default);
        }
        ((ItemGymBinding) mItemViewDataBinding).tvName.setText(gym.getFullName());
        ((ItemGymBinding) mItemViewDataBinding).ratingBarScore.setStar(gym.getCommentCount());
        // The stars text is parsed and truncated for the rating widget: "4.7" becomes 4. Null or
        // unparsable text such as "n/a" throws, is logged, and leaves 0. The result replaces the
        // comment count set just above.
        String stars = gym.getStars();
        int s = 0;
        try {
            BigDecimal decimal = new BigDecimal(stars);
            s = decimal.intValue();
        } catch (Exception ignore) {
            Logger.d(ignore);
        }
        ((ItemGymBinding) mItemViewDataBinding).ratingBarScore.setStar(s);
        ((ItemGymBinding) mItemViewDataBinding).tvScore.setText(stars);
        ((ItemGymBinding) mItemViewDataBinding).tvAddress.setText(gym.getAddress());
        ((ItemGymBinding) mItemViewDataBinding).tvType.setText(gym.getCountyName());
        ((ItemGymBinding) mItemViewDataBinding).tvDistance.setText(gym.getDistance());

        RxView.clicks(mItemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // gym is final, so the event carries the object bound when the callback was
                // registered.
                EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_gym", gym));
            }
        });
    }
}
