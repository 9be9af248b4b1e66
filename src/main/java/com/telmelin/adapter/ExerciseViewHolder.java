/*
 * Shows one exercise tile whose look follows the model's selected flag: a black circular cover
 * over the image when unselected, a check mark when selected. bindingData casts the item to
 * ExerciseInfo and calls bindExercise. The registered callback flips the flag on the model object
 * itself and posts the exercise under "key_exercise_select". The tile is only redrawn when it is
 * bound again.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemExerciseBinding;
import com.telmelin.model.response.ExerciseInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ExerciseViewHolder extends BaseViewHolder {


    public ExerciseViewHolder(ItemExerciseBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        ExerciseInfo exercise = (ExerciseInfo) data;
        bindExercise(exercise, position);
    }


    @SuppressLint("CheckResult")
    protected void bindExercise(final ExerciseInfo exercise, int position) {
        // The cover is reloaded and circle-cropped on every bind, even when it ends up hidden.
        Glide.with(((ItemExerciseBinding) mItemViewDataBinding).ivCover).load(R.drawable.bg_black)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(((ItemExerciseBinding) mItemViewDataBinding).ivCover);

        // The model's resource id serves as both placeholder and error image, with a new
        // CircleCrop each time.
        WidgetBindingAdapter.imageLoader(((ItemExerciseBinding) mItemViewDataBinding).ivImage, exercise.getUrl(),
                exercise.getResId(), exercise.getResId(), new CircleCrop());
        if (exercise.isSelect()) {
            ((ItemExerciseBinding) mItemViewDataBinding).ivCover.setVisibility(View.GONE);
        } else {
            ((ItemExerciseBinding) mItemViewDataBinding).ivCover.setVisibility(View.VISIBLE);
        }
        ((ItemExerciseBinding) mItemViewDataBinding).tvText.setText(exercise.getName());
        // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not shift
        // when the flag changes.
        if (exercise.isSelect()) {
            ((ItemExerciseBinding) mItemViewDataBinding).ivSelect.setVisibility(View.VISIBLE);
        } else {
            ((ItemExerciseBinding) mItemViewDataBinding).ivSelect.setVisibility(View.INVISIBLE);
        }
        RxView.clicks(mItemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Mutates the shared model instance, so the list's data has already changed when
                // the event is posted.
                exercise.setSelect(!exercise.isSelect());
                EventBusHelper.post(EventBusMessage.assembleMessage("key_exercise_select", exercise));
            }
        });
    }
}
