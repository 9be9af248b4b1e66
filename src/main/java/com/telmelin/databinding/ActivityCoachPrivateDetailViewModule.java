/*
 * Runs the coach detail screen on top of its binding. init injects the services, registers this
 * object as the click listener and tab listener, installs the class and comment adapters, styles
 * the more button, sets up three tabs and then requests the coach detail. The response callback
 * fills the text views, adds one styled text chip per gym and per comment tag to the flow groups,
 * and replaces the contents of both adapters. Tab positions 0 to 2 scroll to section headers, and
 * clicks are routed by view id. loadCoachDetail reads coachId, which only onBundle assigns; if
 * onBundle never ran, the request uses 0.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.adapter.CommentsAdapter;
import com.telmelin.adapter.PrivateClassAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CoachDetailInfo;
import com.telmelin.model.response.CommentInfo;
import com.telmelin.model.response.CourseSimpleInfo;
import com.telmelin.model.response.TagCountInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CourseService;
import com.telmelin.module.CoachPrivateDetailActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TabLayoutCommonAdapter;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.TabLayoutTools;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityCoachPrivateDetailViewModule extends BaseViewModule<CoachPrivateDetailActivity,
        ActivityCoachPrivateDetailBinding> implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private PrivateClassAdapter classAdapter;
    private CommentsAdapter commentsAdapter;
    /**
     * Null until the detail response arrives; the certificate click checks this before reading
     * qualifications.
     */
    private CoachDetailInfo coachDetail;
    private long coachId;
    @Autowired
    CoachService coachService;
    @Autowired
    CourseService courseService;

    public ActivityCoachPrivateDetailViewModule(CoachPrivateDetailActivity baseViewPresenter, ActivityCoachPrivateDetailBinding dataBinding) {
        super(baseViewPresenter, dataBinding);
    }

    @Override
    public void init() {
        // Must run before loadCoachDetail, because coachService stays null until injection assigns
        // it.
        ARouter.getInstance().inject(this);
        // The binding wraps this listener and attaches it to the back, share and certificate
        // views.
        mViewDataBinding.setClickListener(this);
        // Both adapters start with null data; the detail callback fills them with replaceAll.
        classAdapter = new PrivateClassAdapter(null, mPresenter);
        commentsAdapter = new CommentsAdapter(null, mPresenter);
        mViewDataBinding.setClassAdapter(classAdapter);
        mViewDataBinding.setCommentAdapter(commentsAdapter);
        mViewDataBinding.btnMore.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .solidColor(ResourcesUtils.getColor(mContext, R.color.white))
                .cornerRadius((float) DensityUtil.a(mContext, 10.0F))
                .stroke(DensityUtil.a(mContext, 1.0F), ResourcesUtils.getColor(mContext, R.color.color_666666))
                .build());
        mViewDataBinding.storeGroup.setTextViewHolder(new TextViewHolder(mContext));
        mViewDataBinding.commentTagGroup.setTextViewHolder(new TextViewHolder(mContext));
        // The three titles map in order to tab positions 0, 1 and 2, which onTabSelected turns
        // into scroll targets.
        List<String> mHeaderDataList = Arrays.asList("教练", "课程", "评价");
        TabLayoutCommonAdapter.setupDefaultTabs(mViewDataBinding.tab, mHeaderDataList);
        // Registered after setupDefaultTabs, so only later selections reach onTabSelected.
        mViewDataBinding.tab.addOnTabSelectedListener(this);
        int size = DensityUtil.a(mContext, 8.0F);
        TabLayoutTools.setIndicator(mViewDataBinding.tab, size, size);
        mViewDataBinding.tab.setSelectedTabIndicatorColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
        int y = mViewDataBinding.viewTopBack.getTop();
        mViewDataBinding.scroll.smoothScrollTo(0, y);
        loadCoachDetail();
    }

    private void loadCoachDetail() {
        coachService.coachDetail(coachId, new ResultCallback<CoachDetailInfo>(mContext) {
            @Override
            public void onReturnModel(CoachDetailInfo coachDetailInfo) {
                bindCoachDetail(coachDetailInfo);
            }

            void bindCoachDetail(CoachDetailInfo data) {
                // Kept so that a later tap on the certificate view can read the qualification
                // paths.
                coachDetail = data;
                WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, data.getPortrait(),
                        -1, -1, new CircleCrop());
                mViewDataBinding.tvCertificate.setText(String.format("专业证书(%s)", data.getCertificateCount()));
                mViewDataBinding.tvName.setText(String.format("%s %s", data.getRealName(), data.getNickName()));
                mViewDataBinding.tvTag.setText(String.format("好评率%s/累计上课%s节", data.getFavorableCommentRate(), data.getTotalNumberOfClasses()));
                mViewDataBinding.tvIntro.setText(data.getDescription());
                mViewDataBinding.tvGood.setText(BusinessHelper.joinStrings(data.getEffects(), "、"));
                // Computed once and used for both the label and the loop; getGyms must be non-null
                // or this line throws.
                int count = data.getGyms().size();
                mViewDataBinding.tvStoreCount.setText(String.format("· %s个", count));
                // Appends one chip per gym to storeGroup in list order; this code never removes
                // chips.
                for (int i = 0; i < count; i++) {
                    TextDto dto = NormalConfigHelper.createTextStyle(mContext).text(data.getGyms().get(i).getFullName());
                    dto.marginTop(DensityUtil.a(mContext, 10.0F))
                            .marginStart(DensityUtil.a(mContext, 10.0F))
                            .paddingStart(DensityUtil.a(mContext, 8.0F))
                            .paddingEnd(DensityUtil.a(mContext, 8.0F))
                            .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .height(DensityUtil.a(mContext, 25.0F));
                    mViewDataBinding.storeGroup.addTextView(dto);
                }
                List<CourseSimpleInfo> courseData = data.getCourses();
                // The label shows the course count, and the same list then becomes the class
                // adapter's data.
                mViewDataBinding.tvClassCount.setText(String.format("· %s种", courseData.size()));
                classAdapter.replaceAll(courseData);
                // Builds a chip per comment tag from its name and count; for example, a tag named
                // N with count 5 gives the text "N 5".
                for (int i = 0; i < data.getTags().size(); i++) {
                    TagCountInfo tag = data.getTags().get(i);
                    TextDto dto = NormalConfigHelper.createTextStyle(mContext).text(String.format("%s %s", tag.getTagName(), tag.getTagCount()));
                    dto.marginTop(DensityUtil.a(mContext, 10.0F))
                            .marginStart(DensityUtil.a(mContext, 10.0F))
                            .paddingStart(DensityUtil.a(mContext, 12.0F))
                            .paddingEnd(DensityUtil.a(mContext, 12.0F))
                            .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .cornerRadius(DensityUtil.a(mContext, 11.5f))
                            .height(DensityUtil.a(mContext, 23.0F));
                    mViewDataBinding.commentTagGroup.addTextView(dto);
                }
                List<CommentInfo> commentData = data.getComments();
                commentsAdapter.replaceAll(commentData);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each position scrolls so that its section's top edge sits at the top of the ScrollView;
        // any other position is ignored.
        if (tab.getPosition() == 0) {
            int y = mViewDataBinding.viewTopBack.getTop();
            mViewDataBinding.scroll.smoothScrollTo(0, y);
        } else if (tab.getPosition() == 1) {
            int y = mViewDataBinding.tvClassString.getTop();
            mViewDataBinding.scroll.smoothScrollTo(0, y);
        } else if (tab.getPosition() == 2) {
            int y = mViewDataBinding.tvCommentString.getTop();
            mViewDataBinding.scroll.smoothScrollTo(0, y);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View view) {
        // Ignores the click when ClickUtils.a() returns true.
        if (ClickUtils.a()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                mPresenter.onBackPressed();
                break;
            case R.id.iv_share:
                // The share and more actions both open the same "/module/develop" route.
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.btn_more:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.tv_certificate:
                // details not loaded yet
                if (coachDetail == null) {
                    break;
                }
                // Holds a comma-separated list of image paths; for example, "a,b" becomes ["a",
                // "b"], and split drops trailing empty pieces, so "a,b," gives the same two paths.
                String paths = coachDetail.getQualifications();
                // An empty or null value opens nothing.
                if (!TextUtils.isEmpty(paths)) {
                    String[] pathArray = paths.split(",");
                    // Copied into an ArrayList because Arrays.asList returns a fixed-size list
                    // view, not an ArrayList.
                    ArrayList<String> images = new ArrayList<>(Arrays.asList(pathArray));
                    ARouter.getInstance().build("/module/certificate")
                            .withStringArrayList("key_path", images)
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void onBundle(Bundle extras) {
        // getLong gives 0 when the key is missing, so coachId is then 0.
        coachId = extras.getLong("key_coach_id");
    }
}
