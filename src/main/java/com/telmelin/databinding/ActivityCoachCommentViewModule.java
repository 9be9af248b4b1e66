/*
 * Shows the screen where a user rates a coach after a course and submits the review. onBundle must
 * run before init, because init reads the coach name, title and poster from the CourseSaledInfo
 * that onBundle stores. init also loads coach tags into a flow view and keeps the same TextDto
 * objects in textDtos, so submitComment can later pick out the selected ones. Text changes and the
 * three satisfaction clicks both go through updateSubmitEnabled, and a successful submit opens the
 * "/module/submit" route.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CourseCommentRequest;
import com.telmelin.model.response.CoachTag;
import com.telmelin.model.response.CourseSaledInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CommentService;
import com.telmelin.module.CoachCommentActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityCoachCommentViewModule extends BaseViewModule<CoachCommentActivity, ActivityCoachCommentBinding> implements View.OnClickListener {
    /**
     * Both services are filled by ARouter.inject at the start of init, so they are null before
     * init runs.
     */
    @Autowired
    CoachService coachService;

    @Autowired
    CommentService commentService;

    private CourseSaledInfo courseSaledInfo;

    /**
     * Tags in the order the server returned them, and the same instances shown in tagsFlow;
     * submitComment reads their selection state and their data, which is the tag id.
     */
    private List<TextDto> textDtos = new ArrayList<>();

    /**
     * One request object is reused for every submit: the course id is set once in onBundle, and
     * the other fields are overwritten on each submitComment.
     */
    private CourseCommentRequest commentRequest = new CourseCommentRequest();

    /**
     * -1 means nothing is chosen yet and keeps submit disabled; clicks set 0 (bad), 1 (soso) or 2
     * (great), and that number is sent as the coach satisfaction.
     */
    private int satisfaction = -1;


    public ActivityCoachCommentViewModule(CoachCommentActivity activity, ActivityCoachCommentBinding binding) {
        super(activity, binding);
    }

    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.contentTop.setBackground(NormalConfigHelper.createShapeBuilder(mContext).solidColor(ResourcesUtils.getColor(mContext, R.color.white)).cornerRadius((float) DensityUtil.a(mContext, 4)).build());
        mViewDataBinding.contentBottom.setBackground(NormalConfigHelper.createShapeBuilder(mContext).solidColor(ResourcesUtils.getColor(mContext, R.color.white)).cornerRadius((float) DensityUtil.a(mContext, 4)).build());

        mViewDataBinding.edCommentContent.setBackground(NormalConfigHelper.createShapeBuilder(mContext).solidColor(ResourcesUtils.getColor(mContext, R.color.color_f5f5f5)).cornerRadius((float) DensityUtil.a(mContext, 5)).build());
        mViewDataBinding.btnSubmit.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());

        mViewDataBinding.fgTags.setTextViewHolder(new SelectTextViewHolder(mContext));
        // Tags arrive asynchronously; each one becomes a styled TextDto with the tag id as its
        // data and goes into both textDtos and the flow view, so the two keep the same order.
        coachService.coachTags(new ResultCallback<CoachTag>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<CoachTag> coachTags) {
                for (CoachTag coachTag : coachTags) {
                    TextDto textDto = createTagDto(coachTag.getTag());
                    textDto.setData(coachTag.getId());
                    textDtos.add(textDto);
                    mViewDataBinding.fgTags.addTextView(textDto);
                }
            }
        });
        bindCommentInput(mViewDataBinding.edCommentContent);
        // Dereferences courseSaledInfo, which only onBundle assigns; if onBundle has not run, this
        // throws NullPointerException.
        mViewDataBinding.tvName.setText(courseSaledInfo.getCoachRealName());
        mViewDataBinding.tvClassName.setText(courseSaledInfo.getTitle());
        WidgetBindingAdapter.imageLoader(mViewDataBinding.ivClass, courseSaledInfo.getPoster(), -1, -1, new RoundedCorners(DensityUtil.a(mContext, 5)));

    }

    @SuppressLint("CheckResult")
    private void bindCommentInput(TextView view) {
        // The consumer ignores the text it is given and re-reads the EditText, because whether
        // submit is enabled also depends on satisfaction.
        RxTextView.textChanges(view).skipInitialValue().debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                onTextChanged(charSequence);
            }

            public void onTextChanged(CharSequence s) {
                updateSubmitEnabled();
            }
        });
    }

    /**
     * Submit is enabled only when the comment has a non-whitespace character and a level is
     * chosen. For example, "  " with 2 is disabled, "ok" with -1 is disabled, and "ok" with 0 is
     * enabled.
     */
    private void updateSubmitEnabled() {
        String personAccount = mViewDataBinding.edCommentContent.getText().toString();
        if (TextUtils.isEmpty(personAccount) || TextUtils.isEmpty(personAccount.trim())) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else {
            if (satisfaction == -1) {
                mViewDataBinding.btnSubmit.setEnabled(false);
            } else {
                mViewDataBinding.btnSubmit.setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch, submit included, runs only when ClickUtils.a() returns false.
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                // The icon and the label of each level share one branch. All three levels are
                // reset to grey first, so at most one is shown in color_ff5000; then the level is
                // stored and the button is rechecked.
                case R.id.iv_bad:
                case R.id.tv_bad: {
                    resetSatisfactionIcons();
                    mViewDataBinding.tvSubmit.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
                    mViewDataBinding.ivBack.setImageResource(R.drawable.icon_badc);
                    satisfaction = 0;
                    updateSubmitEnabled();
                    break;
                }
                case R.id.iv_soso:
                case R.id.tv_soso: {
                    resetSatisfactionIcons();
                    mViewDataBinding.tvLabel.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
                    mViewDataBinding.ivMore.setImageResource(R.drawable.icon_sosoc);
                    satisfaction = 1;
                    updateSubmitEnabled();
                    break;
                }
                case R.id.iv_great:
                case R.id.tv_great: {
                    resetSatisfactionIcons();
                    mViewDataBinding.tvCancel.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
                    mViewDataBinding.ivAction.setImageResource(R.drawable.icon_greatc);
                    satisfaction = 2;
                    updateSubmitEnabled();
                    break;
                }

                // The enabled state of the button is the only gate; submitComment itself checks
                // neither the text nor satisfaction.
                case R.id.btn_submit: {
                    submitComment();
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Restores the unselected colour and icon for all three levels; satisfaction is left
     * unchanged.
     */
    private void resetSatisfactionIcons() {
        mViewDataBinding.tvSubmit.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
        mViewDataBinding.ivBack.setImageResource(R.drawable.icon_bad);
        mViewDataBinding.tvLabel.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
        mViewDataBinding.ivMore.setImageResource(R.drawable.icon_soso);
        mViewDataBinding.tvCancel.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
        mViewDataBinding.ivAction.setImageResource(R.drawable.icon_great);
    }

    /**
     * Sets only how a tag looks; the caller attaches the tag id afterwards with setData.
     */
    private TextDto createTagDto(String content) {
        TextDto textDto = new TextDto().text(content);
        textDto.textColor(ResourcesUtils.getColor(mContext, R.color.color_333333))
                .selectTextColor(ResourcesUtils.getColor(mContext, R.color.white))
                .textSize(12)
                .backgroundColor(ResourcesUtils.getColor(mContext, R.color.white))
                .cornerRadius(DensityUtil.a(mContext, 10))
                .strokeSize(DensityUtil.a(mContext, 1))
                .strokeColor(ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .selectBackgroundColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .width(DensityUtil.a(mContext, 70))
                .height(DensityUtil.a(mContext, 20))
                .marginStart(DensityUtil.a(mContext, 10))
                .marginTop(DensityUtil.a(mContext, 10));
        return textDto;
    }


    /**
     * Copies satisfaction, the star value from the rating bar and the untrimmed comment text into
     * the shared request, then joins the data of the selected tags with commas.
     */
    private void submitComment() {
        commentRequest.setCoachSatisfaction(satisfaction);
        commentRequest.setTotalStars(mViewDataBinding.ratingBarScore.getStar());
        commentRequest.setComment(mViewDataBinding.edCommentContent.getText().toString());
        StringBuilder stringBuilder = new StringBuilder();
        for (TextDto textDto : textDtos) {
            if (textDto.isSelect()) {
                stringBuilder.append(textDto.getData()).append(",");
            }
        }
        // Removes the trailing comma: with ids 3 and 17 selected, "3,17," becomes "3,17"; with
        // none selected the builder stays empty and "" is sent.
        if (stringBuilder.length() > 1) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        commentRequest.setCoachCommentTags(stringBuilder.toString());
        // Only success is handled here: it opens the result route with an icon, a title and a
        // message as extras.
        commentService.submitCourseComment(commentRequest, new ResultCallback<ResponseResult>(mContext) {
            @Override
            public void onRequestSuccess() {
                ARouter.getInstance().build("/module/submit").withInt("key_drawable_res_id", R.drawable.icon_success).withString("key_title", "评价成功").withString("key_content", "你的评价将是其他用户选课的重要参考！").navigation();
            }
        });

    }

    @Override
    public void onBundle(Bundle bundle) {
        // Expects a Serializable CourseSaledInfo under "key_dto"; if it is missing, the next line
        // throws. The course id is copied here because submitComment never sets it.
        courseSaledInfo = (CourseSaledInfo) bundle.getSerializable("key_dto");
        commentRequest.setCourseId(courseSaledInfo.getCourseId());
    }
}
