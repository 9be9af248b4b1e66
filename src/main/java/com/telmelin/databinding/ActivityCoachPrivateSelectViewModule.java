/*
 * Runs the coach filter screen: it fills four option groups, keeps each group to one choice, and
 * records the choices in selectDto. The dto starts empty in the constructor and is replaced by one
 * from the bundle when onBundle finds one. init highlights whatever the dto holds when it runs, so
 * an incoming selection shows only if onBundle ran before init. On confirm, the dto is returned to
 * the caller under the same "key_dto" key; reset clears the highlights in every group and the
 * stored choices.
 */
package com.telmelin.databinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.dto.CoachPrivateSelectDto;
import com.telmelin.module.CoachPrivateSelectActivity;
import com.telmelin.ui.CoachPrivateSelectTextViewHolder;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.ui.expand.TextDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityCoachPrivateSelectViewModule extends BaseViewModule<CoachPrivateSelectActivity, ActivityCoachPrivateSelectBinding> implements View.OnClickListener {

    private CoachPrivateSelectDto selectDto;

    @Override
    public void onBundle(Bundle bundle) {
        // Any value that is missing or of another type leaves the default dto in place.
        Serializable serializable = bundle.getSerializable("key_dto");
        if (serializable instanceof CoachPrivateSelectDto) {
            selectDto = (CoachPrivateSelectDto) serializable;
        }
    }

    public ActivityCoachPrivateSelectViewModule(CoachPrivateSelectActivity presenter, ActivityCoachPrivateSelectBinding binding) {
        super(presenter, binding);
        selectDto = new CoachPrivateSelectDto();
    }

    @Override
    public void init() {
        mViewDataBinding.setClickListener(this);
        // 执教年限
        mViewDataBinding.yearGroup.setTextViewHolder(new CoachPrivateSelectTextViewHolder(mContext) {
            @Override
            protected void click(View v) {
                TextDto tag = (TextDto) v.getTag();
                // The state is read before unSelectAllTextView clears it. A tap on an option that
                // was already selected deselects it and sets the index back to -1, which means no
                // choice.
                boolean currentStatus = tag.isSelect();
                mViewDataBinding.yearGroup.unSelectAllTextView();
                if (currentStatus) {
                    selectDto.setYearIndex(-1);
                    // The tag is marked selected again, so super.click sees the option's state
                    // from before the tap.
                    tag.setSelect(true);
                } else {
                    selectDto.setYearIndex(((TextDto) v.getTag()).getPosition());
                }
                super.click(v);
            }
        });
        mViewDataBinding.yearGroup.addTextView("0-3年");
        mViewDataBinding.yearGroup.addTextView("3-5年");
        mViewDataBinding.yearGroup.addTextView("5年以上");
        // The stored index is used directly as the child position, so it must lie between 0 and 2,
        // matching the order in which the options were added.
        if (selectDto.getYearIndex() != -1) {
            int yearIndex = selectDto.getYearIndex();
            TextDto t = (TextDto) mViewDataBinding.yearGroup.getChildAt(yearIndex).getTag();
            t.setSelect(true);
            mViewDataBinding.yearGroup.refreshTextView(t);
        }
        // 性别
        mViewDataBinding.sexGroup.setTextViewHolder(new CoachPrivateSelectTextViewHolder(mContext) {
            @Override
            protected void click(View v) {
                int position = ((TextDto) v.getTag()).getPosition();
                TextDto tag = (TextDto) v.getTag();
                boolean currentStatus = tag.isSelect();
                mViewDataBinding.sexGroup.unSelectAllTextView();

                if (currentStatus) {
                    selectDto.setSex(-1);
                    tag.setSelect(true);
                } else {
                    // first entry is male (1), second female (0)
                    if (position == 0) {
                        selectDto.setSex(1);
                    } else {
                        selectDto.setSex(0);
                    }
                }
                super.click(v);
            }
        });
        mViewDataBinding.sexGroup.addTextView("男");
        mViewDataBinding.sexGroup.addTextView("女");
        if (selectDto.getSex() != -1) {
            // Converts the stored value back to a position: sex 0 gives child 1, and sex 1 gives
            // child 0.
            int sexIndex = selectDto.getSex() == 0 ? 1 : 0;
            TextDto t = (TextDto) mViewDataBinding.sexGroup.getChildAt(sexIndex).getTag();
            t.setSelect(true);
            mViewDataBinding.sexGroup.refreshTextView(t);
        }
        // 时间
        mViewDataBinding.timeGroup.setTextViewHolder(new CoachPrivateSelectTextViewHolder(mContext) {
            @Override
            protected void click(View v) {
                // This group only enforces a single highlight; it records nothing in selectDto.
                mViewDataBinding.timeGroup.unSelectAllTextView();
                super.click(v);
            }
        });
        mViewDataBinding.timeGroup.addTextView("9:00之前");
        mViewDataBinding.timeGroup.addTextView("9:00-12:00");
        mViewDataBinding.timeGroup.addTextView("12:00-17:00");

        // 训练目的
        mViewDataBinding.trainGroup.setTextViewHolder(new CoachPrivateSelectTextViewHolder(mContext) {
            @Override
            protected void click(View v) {
                TextDto tag = (TextDto) v.getTag();
                boolean currentStatus = tag.isSelect();
                mViewDataBinding.trainGroup.unSelectAllTextView();
                if (currentStatus) {
                    // An empty string means no purpose was chosen, which the TextUtils.isEmpty
                    // check below also tests for.
                    selectDto.setTrain("");
                    tag.setSelect(true);
                } else {
                    // The label text is stored rather than its position, and restore maps it back
                    // through list.indexOf.
                    selectDto.setTrain(tag.getText().toString());
                }
                super.click(v);
            }
        });
        String[] trains = new String[]{"减脂", "增肌", "拉伸", "塑形", "格斗"};
        List<String> list = new ArrayList<>(Arrays.asList(trains));
        for (int i = 0; i < list.size(); i++) {
            mViewDataBinding.trainGroup.addTextView(trains[i]);
        }
        if (!TextUtils.isEmpty(selectDto.getTrain())) {
            // The restored text must equal one of the labels exactly to find a child.
            int trainIndex = list.indexOf(selectDto.getTrain());
            TextDto t = (TextDto) mViewDataBinding.trainGroup.getChildAt(trainIndex).getTag();
            t.setSelect(true);
            mViewDataBinding.trainGroup.refreshTextView(t);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Uses the same key that onBundle reads, so the dto can be passed back into this
                // screen.
                intent.putExtra("key_dto", selectDto);
                mPresenter.setResult(Activity.RESULT_OK, intent);
                mPresenter.finish();
                break;
            case R.id.btn_reset:
                mViewDataBinding.yearGroup.unSelectAllTextView();
                mViewDataBinding.sexGroup.unSelectAllTextView();
                mViewDataBinding.timeGroup.unSelectAllTextView();
                mViewDataBinding.trainGroup.unSelectAllTextView();
                selectDto.setYearIndex(-1);
                selectDto.setSex(-1);
                selectDto.setTrain("");
                break;
        }
    }
}
