/*
 * Drives the course publishing form. init styles the inputs, builds the image list and wires every
 * text field to refreshSubmitState. onBundle injects the services and, when republishing, loads
 * the existing course and fills the form. Choosing a course type runs applyCourseType, which
 * rebuilds the 1V1/1V2 tags and the v1Enabled and v2Enabled flags; the layout and the submit check
 * both read those flags. Images flow through requestImageSource, onSheetItemClick and uploadImage
 * into imageAdapter and imagePath, while store choices arrive through restoreGymIds into gymIds.
 * submitCourse copies the form into the shared courseRequest and either posts it or modifies the
 * existing course.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.linsh.utilseverywhere.StringUtils;
import com.telmelin.R;
import com.telmelin.adapter.ImageAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.ClassPrivateRequest;
import com.telmelin.model.response.CoursePostInfo;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.GymNameInfo;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CourseService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.ClassInfoActivity;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.Constant;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.PickerHelper;
import com.telmelin.utils.TextHelper;
import com.telmelin.utils.ToolDialogHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;
import com.dalbenix.common.dialog.ConfirmDialogFragment;
import com.dalbenix.common.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 课程发布界面数据绑定
 *
 */
public class ActivityClassInfoViewModule extends BaseViewModule<ClassInfoActivity, ActivityClassInfoBinding>
        implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener {

    private String pendingKey;
    private ImageAdapter imageAdapter;

    /**
     * Local path of the photographed or picked image; a successful upload replaces it with the
     * returned URL, which submitCourse sends as the poster. Null keeps the poster that bindCourse
     * loaded.
     */
    private String imagePath;
    /**
     * -1 until a type is chosen, which keeps submit disabled; 0 is a trial course and 1 a regular
     * one, matching the order of the type picker items in onClick.
     */
    private int courseType = -1;
    /**
     * Whether the 1V1 price applies; bound to the layout as storeEnabled and read by
     * refreshSubmitState and submitCourse.
     */
    private ObservableBoolean v1Enabled = new ObservableBoolean();
    /**
     * Whether the 1V2 price applies; bound to the layout as editMode.
     */
    private ObservableBoolean v2Enabled = new ObservableBoolean();
    /**
     * True when an existing course is being edited (key_reapply). It decides whether init adds a
     * placeholder image and whether submitCourse modifies or posts.
     */
    private boolean reapply;

    /**
     * The four services stay null until onBundle calls ARouter inject, so nothing may use them
     * before that.
     */
    @Autowired
    CourseService courseService;
    @Autowired
    UploadService uploadService;
    @Autowired
    CoachService coachService;
    @Autowired
    GymService gymService;

    /**
     * One request object is shared by the whole screen: bindCourse preloads it for a republish,
     * onClick clears the prices of deselected tags, and submitCourse overwrites the rest before
     * sending.
     */
    private ClassPrivateRequest courseRequest = new ClassPrivateRequest();
    /**
     * Selected store ids, sent comma-joined as gyms; bindCourse appends to it and restoreGymIds
     * replaces it.
     */
    private List<Long> gymIds = new ArrayList<>();

    public ActivityClassInfoViewModule(ClassInfoActivity presenter, ActivityClassInfoBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    /**
     * Uses coachService and reapply, both set in onBundle, so onBundle has to run before this for
     * the service to exist and for a republish to skip the placeholder.
     */
    @Override
    public void init() {
        // 查询所有门店
        coachService.listGyms(new ResultCallback<GymSimpleInfoForCoach>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<GymSimpleInfoForCoach> list) {
                // Runs only when the coach has no stores. A dialog built from three styled spans
                // asks them to add one. Both buttons close this screen, and confirm also opens the
                // store-entry route.
                if (!CollectionUtils.isNotEmpty(list)) {
                    TextDto title = NormalConfigHelper.createTextStyle(mContext)
                            .text("");

                    List<TextDto> content = new ArrayList<>();
                    TextDto contentDto = NormalConfigHelper.createTextStyle(mContext)
                            .textSize(DensityUtil.b(mContext, 16))
                            .textColor(ResourcesUtils.getColor(mContext, R.color.color_666666))
                            .text("您还暂未添加入驻门店\n请先去 ");
                    TextDto contentDto1 = NormalConfigHelper.createTextStyle(mContext)
                            .textSize(DensityUtil.b(mContext, 16))
                            .textColor(ResourcesUtils.getColor(mContext, R.color.color_333333))
                            .text("我的-入驻门店");
                    TextDto contentDto2 = NormalConfigHelper.createTextStyle(mContext)
                            .textSize(DensityUtil.b(mContext, 16))
                            .textColor(ResourcesUtils.getColor(mContext, R.color.color_666666))
                            .text(" 添加门店");
                    content.add(contentDto);
                    content.add(contentDto1);
                    content.add(contentDto2);
                    SpannableStringBuilder builder = TextHelper.buildSpannedText(content);
                    TextDto contentDto3 = NormalConfigHelper.createTextStyle(mContext)
                            .text(builder);
                    // 如果用户没有入驻门店
                    BusinessHelper.showStyledConfirmDialog(mPresenter.getSupportFragmentManager(), title, contentDto3,
                            new ConfirmDialogFragment.Callback() {
                                @Override
                                public void onConfirm() {
                                    mPresenter.finish();
                                    // 前往入驻门店界面
                                    ARouter.getInstance().build("/module/enter/gym").navigation();
                                }

                                @Override
                                public void onCancel() {
                                    mPresenter.finish();
                                }
                            });
                }
            }
        });
        mViewDataBinding.setStoreEnabled(v1Enabled);
        mViewDataBinding.setEditMode(v2Enabled);
        mViewDataBinding.setClickListener(this);
        // A new course starts with one placeholder item; a republish leaves the list empty until
        // bindCourse puts the existing poster in it.
        List<ImageInfo> imageList = new ArrayList<>();
        mViewDataBinding.btnSubmit.setBackground(NormalConfigHelper
                .createShapeBuilder(mContext)
                .a());
        mViewDataBinding.edIntro.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        mViewDataBinding.edAdvice.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());

        mViewDataBinding.fgTags.setTextViewHolder(new SelectTextViewHolder(mContext));
        mViewDataBinding.fgTags.setChildClickListener(this);

        if (!reapply) {
            imageList.add(NormalConfigHelper.createPlaceholderImage(mContext));
        }
        imageAdapter = new ImageAdapter(imageList, mPresenter);
        mViewDataBinding.setAdapter(imageAdapter);

        // Every editable field re-runs refreshSubmitState when its text changes.
        bindInputWatcher(mViewDataBinding.edName);
        bindInputWatcher(mViewDataBinding.edSubtitle);
        bindInputWatcher(mViewDataBinding.edCapacity);
        bindInputWatcher(mViewDataBinding.edContact);
        bindInputWatcher(mViewDataBinding.edAddress);
        bindInputWatcher(mViewDataBinding.edIntro);
        bindInputWatcher(mViewDataBinding.edSuitable);
        bindInputWatcher(mViewDataBinding.edPrice);
        bindInputWatcher(mViewDataBinding.edAdvice);
    }

    /**
     * Subscribes to the text changes of view through RxBinding, with a 500 ms timing step and
     * delivery on the Android main thread, and calls refreshSubmitState for each emission. The
     * subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void bindInputWatcher(TextView view) {
        RxTextView.textChanges(view)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object cs) throws Exception {
                        onTextChanged((CharSequence) cs);
                    }

                    public void onTextChanged(CharSequence cs) {
                        refreshSubmitState();
                    }
                });
    }

    /**
     * Rebuilds the type-dependent part of the form. For a trial (0): one preselected 1V1 tag,
     * v1Enabled on and v2Enabled off, the 1V2 price cleared, and capacity fixed at 1. Otherwise:
     * capacity is cleared and editable, tags 1V1 (selected) and 1V2 (unselected) are shown,
     * v1Enabled is turned on and v2Enabled is turned off. Child 0 of fgTags is always 1V1 and
     * child 1 is 1V2, which onClick and bindCourse rely on.
     */
    private void applyCourseType(int courseTypeValue) {
        mViewDataBinding.setCourseType(courseTypeValue);
        if (courseTypeValue == 0) { // 体验课
            mViewDataBinding.tvCapacityString.setText("课程限购次数");
            mViewDataBinding.tvStoreString.setText("课程价格");
            // 添加标签
            mViewDataBinding.fgTags.removeAllViews();
            TextDto textDto = NormalConfigHelper.createTextStyle(mContext);
            textDto.text("1V1")
                    .marginTop(DensityUtil.a(mContext, 10))
                    .isSelect(true)
                    .marginStart(0)
                    .marginEnd(DensityUtil.a(mContext, 15));
            mViewDataBinding.fgTags.addTextView(textDto);
            v1Enabled.set(true);
            v2Enabled.set(false);

            // edAddress carries the 1V2 price (see submitCourse), and a trial has only the 1V1
            // price.
            mViewDataBinding.edAddress.setText("");
            mViewDataBinding.edCapacity.setText("1");
            mViewDataBinding.edCapacity.setEnabled(false); // 体验课一人一次
            mViewDataBinding.tvType.setText("体验课");
        } else { // 正式课
            mViewDataBinding.tvCapacityString.setText("课程起购次数");
            // Cleared so a new minimum purchase count can be entered; bindCourse refills it after
            // calling this method.
            mViewDataBinding.edCapacity.setText("");
            mViewDataBinding.edCapacity.setEnabled(true);
            mViewDataBinding.tvStoreString.setText("1V1价格");
            // 添加标签
            mViewDataBinding.fgTags.removeAllViews();
            TextDto textDto = NormalConfigHelper.createTextStyle(mContext);
            textDto.text("1V1")
                    .marginTop(DensityUtil.a(mContext, 10))
                    .isSelect(true)
                    .marginStart(0)
                    .marginEnd(DensityUtil.a(mContext, 15));
            mViewDataBinding.fgTags.addTextView(textDto);

            TextDto textDto1 = NormalConfigHelper.createTextStyle(mContext);
            textDto1.text("1V2")
                    .marginTop(DensityUtil.a(mContext, 10))
                    .marginStart(0)
                    .marginEnd(DensityUtil.a(mContext, 15));
            mViewDataBinding.fgTags.addTextView(textDto1);
            v1Enabled.set(true);
            v2Enabled.set(false);
            mViewDataBinding.tvType.setText("正式课");
        }
    }

    /**
     * The whole click is ignored when ClickUtils.a() returns true.
     */
    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.tv_start_string:
                    // The picker returns date and time, but only the yyyy-MM-dd date is kept, the
                    // format submitCourse compares.
                    PickerHelper.showDateTimePickerNoSeconds(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mViewDataBinding.tvStart.setText(DateUtils.format(date, "yyyy-MM-dd"));
                            refreshSubmitState();
                        }
                    });
                    break;
                case R.id.tv_end_string:
                    PickerHelper.showDateTimePickerNoSeconds(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mViewDataBinding.tvEnd.setText(DateUtils.format(date, "yyyy-MM-dd"));
                            refreshSubmitState();
                        }
                    });
                    break;
                case R.id.btn_submit:
                    submitCourse();
                    break;
                case R.id.tv_store_string:
                    // Opens a multi-select list of the coach's stores; the result returns to the
                    // activity under request code 35.
                    ARouter.getInstance()
                            .build("/module/store/list")
                            .withBoolean("key_MultiSelect", true)
                            .withBoolean("key_boolean", false)
                            .withString("key_title", "已入驻门店")
                            .withBoolean("key_coach_select_store", true)
                            .navigation(mPresenter, 35);
                    break;
                case R.id.tv_type_string:
                    List<String> items = Arrays.asList("体验课", "正式课");
                    PickerHelper.showSingleOptionsPicker(mContext, "", items, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the index into items, so 0 means trial and 1 means
                            // regular.
                            courseType = options1;
                            applyCourseType(courseType);
                            // Both types start with 1V2 off, so a 1V2 price loaded by bindCourse
                            // must not be sent.
                            courseRequest.setV2Price("");
                            refreshSubmitState();
                        }
                    });
                    break;
                default:
                    // Tag chips in fgTags reach this branch with their TextDto as the view tag.
                    Object tag = v.getTag();
                    if (tag instanceof TextDto) {
                        TextDto dto = (TextDto) tag;
                        // A trial course keeps its single 1V1 tag selected whatever the click did.
                        if (courseType == 0) { // 单选，不能取消
                            dto.setSelect(true);
                        } else {
                            // Position 0 is 1V1 and any other position is 1V2. The flag follows
                            // the tag's isSelect state, and a flag turned off clears the matching
                            // price in courseRequest so a stale price is not sent.
                            if (dto.getPosition() == 0) { //1V1
                                v1Enabled.set(dto.isSelect());
                                if (!v1Enabled.get())
                                    courseRequest.setV1Price("");
                            } else { // 1V2
                                v2Enabled.set(dto.isSelect());
                                if (!v2Enabled.get())
                                    courseRequest.setV2Price("");
                            }
                        }
                        refreshSubmitState();
                    }
                    break;
            }
        }
    }

    /**
     * Checks the camera, network, phone-state and storage permissions. If any is missing,
     * PermissionActivity starts with request code 0; otherwise the photo sheet opens with this
     * class as its item listener.
     */
    public void requestImageSource(String key) {
        pendingKey = key;
        String[] permission = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.INTERNET", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionsChecker permissionsChecker = new PermissionsChecker(mContext);
        if (permissionsChecker.lacksPermissions(permission)) {
            PermissionActivity.startActivityForResult(mPresenter, 0, permission);
        } else {
            ToolDialogHelper.createPhotoSheet(mPresenter, this).show();
        }
    }

    /**
     * Position 0 starts the camera with a timestamped file name under Constant.picPath and only
     * stores the returned path; it does not upload. Position 1 picks from the album and uploads at
     * once. Any other position does nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onSheetItemClick(ActionSheetDialog.SheetItem item, int position) {
        if (position == 0) {
            imagePath = PictureUtils.startCamera(mPresenter, Constant.picPath, System.currentTimeMillis() + ".jpg", Constant.fileProviderAuthority);
        } else if (position == 1) {
            AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                @Override
                public void onImagePicked(String url) {
                    imagePath = url;
                    uploadImage();
                }
            });
        }
    }

    /**
     * Services are injected first because init and the load below use them. For a republish, the
     * id from key_course_id goes onto courseRequest and the course is fetched.
     */
    @Override
    public void onBundle(Bundle bundle) {
        ARouter.getInstance().inject(this); // Autowired
        reapply = bundle.getBoolean("key_reapply");
        long id = bundle.getLong("key_course_id");
        // fgStore needs its holder before bindCourse or restoreGymIds add chips to it.
        mViewDataBinding.fgStore.setTextViewHolder(new TextViewHolder(mContext));
        if (reapply) { // 如果是二次发布
            courseRequest.setId(id);
            // 获取课程详情
            courseService.getPostCourse(id, new ResultCallback<CoursePostInfo>(mContext) {
                @Override
                public void onReturnModel(CoursePostInfo o) {
                    bindCourse(o);
                }

                // Copies the loaded course into courseRequest, then fills the form from it. Order
                // matters: applyCourseType clears the capacity and 1V2 price fields, so capacity
                // and prices must be written after it.
                public void bindCourse(CoursePostInfo courseInfo) {
                    courseRequest.setBeginDate(courseInfo.getBeginDate());
                    courseRequest.setCourseType2(courseInfo.getCourseType2());
                    courseRequest.setDescription(courseInfo.getDescription());
                    courseRequest.setEndDate(courseInfo.getEndDate());
                    courseRequest.setId(courseInfo.getId());
                    courseRequest.setMaxPurchaseTimes(courseInfo.getMaxPurchaseTimes());
                    courseRequest.setMinPurchaseTimes(courseInfo.getMinPurchaseTimes());
                    courseRequest.setPoster(courseInfo.getPoster());
                    courseRequest.setServeFor(courseInfo.getServeFor());
                    courseRequest.setSportsSuggestion(courseInfo.getSportsSuggestion());
                    courseRequest.setSubtitle(courseInfo.getSubtitle());
                    courseRequest.setTitle(courseInfo.getTitle());
                    courseRequest.setTrainTimes(courseInfo.getTrainTimes());
                    courseRequest.setV1Price(courseInfo.getV1Price());
                    courseRequest.setV2Price(courseInfo.getV2Price());
                    // 填充门店标签
                    for (int i = 0; i < courseInfo.getGyms().size(); i++) {
                        // Each store appends its id to gymIds and adds one chip to fgStore.
                        GymNameInfo gymNameInfo = courseInfo.getGyms().get(i);
                        gymIds.add(gymNameInfo.getId());
                        mViewDataBinding.fgStore.addTextView((TextDto) NormalConfigHelper.createTextStyle(mContext)
                                .text(gymNameInfo.getFullName())
                                .paddingStart(DensityUtil.a(mContext, 5))
                                .paddingEnd(DensityUtil.a(mContext, 5))
                                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .marginBottom(DensityUtil.a(mContext, 10)));
                    }
                    // 绑定文字
                    mViewDataBinding.edName.setText(courseRequest.getTitle());
                    mViewDataBinding.edSubtitle.setText(courseRequest.getSubtitle());
                    // Applying the type rebuilds the tags before the price checks below adjust
                    // them.
                    courseType = courseRequest.getCourseType2();
                    applyCourseType(courseType);
                    // A trial stores capacity as max purchase times and a regular course as min
                    // purchase times, mirroring submitCourse.
                    if (courseType == 0) { //  体验课
                        mViewDataBinding.edCapacity.setText(String.valueOf(courseRequest.getMaxPurchaseTimes()));
                    } else {
                        mViewDataBinding.edCapacity.setText(String.valueOf(courseRequest.getMinPurchaseTimes()));
                    }
                    mViewDataBinding.edIntro.setText(courseRequest.getDescription());

                    // 绑定图片
                    List<ImageInfo> images = new ArrayList<>();
                    // A single item holds the existing poster URL with add(false);
                    // refreshSubmitState checks this first item through isAdd().
                    images.add(NormalConfigHelper.createPlaceholderImage(mContext)
                            .add(false)
                            .url(courseRequest.getPoster()));
                    imageAdapter.replaceAll(images);
                    mViewDataBinding.edSuitable.setText(courseRequest.getServeFor());
                    mViewDataBinding.tvStart.setText(courseRequest.getBeginDate());
                    mViewDataBinding.tvEnd.setText(courseRequest.getEndDate());
                    // edPrice carries trainTimes, not a price.
                    mViewDataBinding.edPrice.setText(String.valueOf(courseRequest.getTrainTimes()));
                    mViewDataBinding.edAdvice.setText(courseRequest.getSportsSuggestion());

                    // 绑定标签
                    if (new BigDecimal(courseRequest.getV1Price()).compareTo(BigDecimal.ZERO) > 0) {
                        // A 1V1 price above zero, for example "120", keeps 1V1 on and shows 120 in
                        // edContact. A price of "0" or "0.00" goes to the else branch, which
                        // deselects tag 0 and clears the price. BigDecimal throws on an empty or
                        // non-numeric string.
                        v1Enabled.set(true);
                        mViewDataBinding.edContact.setText(String.valueOf(courseRequest.getV1Price()));
                    } else {
                        TextView textView = (TextView) mViewDataBinding.fgTags.getChildAt(0);
                        TextDto textDto = (TextDto) textView.getTag();
                        textDto.setSelect(false);
                        mViewDataBinding.fgTags.getTextViewHolder().bindingData(textView, textDto);
                        v1Enabled.set(false);
                        courseRequest.setV1Price("");
                    }

                    // Same test for 1V2. A price above zero selects tag 1 and shows the price in
                    // edAddress. Otherwise the price and flag are cleared, and for a regular
                    // course tag 1 is redrawn unselected.
                    if (new BigDecimal(courseRequest.getV2Price()).compareTo(BigDecimal.ZERO) > 0) {
                        v2Enabled.set(true);
                        mViewDataBinding.edAddress.setText(String.valueOf(courseRequest.getV2Price()));
                        TextView textView = (TextView) mViewDataBinding.fgTags.getChildAt(1);
                        TextDto textDto = (TextDto) textView.getTag();
                        textDto.setSelect(true);
                        mViewDataBinding.fgTags.getTextViewHolder().bindingData(textView, textDto);
                    } else {
                        courseRequest.setV2Price("");
                        v2Enabled.set(false);
                        if (courseType != 0) {
                            TextView textView = (TextView) mViewDataBinding.fgTags.getChildAt(1);
                            TextDto textDto = (TextDto) textView.getTag();
                            textDto.setSelect(false);
                            mViewDataBinding.fgTags.getTextViewHolder().bindingData(textView, textDto);
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless imagePath names an existing file. On a result, the first UploadInfo's
     * URL replaces imagePath, the last adapter item is dropped and the uploaded image is inserted
     * at index 0. For example, [placeholder] becomes [image], so the list keeps its length.
     */
    public void uploadImage() {
        if (FileUtils.isExists(imagePath)) {
            // 上传课程主图
            uploadService.uploadFile(new File(imagePath), true, new ResultCallback<UploadInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<UploadInfo> list) {
                    Logger.e("test", list);
                    // When ListUtils.a(list) is true, nothing changes and a failure toast is
                    // shown.
                    if (!ListUtils.a(list)) {
                        UploadInfo uploadInfo = list.get(0);
                        imagePath = uploadInfo.getUrl();
                        ImageInfo info = new ImageInfo(uploadInfo.getUrl());
                        info.width(DensityUtil.a(mContext, 100))
                                .height(DensityUtil.a(mContext, 100));
                        imageAdapter.getItems().remove(imageAdapter.getItemCount() - 1);
                        imageAdapter.getItems().add(0, info);
                        imageAdapter.refresh();
                        refreshSubmitState();
                    } else {
                        Toasty.center(mContext, "图片上传失败").show();
                    }
                }
            });
        }
    }

    /**
     * Checks run in order, and the first that fails disables submit: no type chosen, a regular
     * course whose edPrice text passes StringUtils.a, neither price enabled, an enabled price left
     * empty, the first image still isAdd(), or no store chip. If all pass, StringUtils.a over the
     * eight text values decides.
     */
    private void refreshSubmitState() {
        String name = mViewDataBinding.edName.getText().toString();
        String subtitle = mViewDataBinding.edSubtitle.getText().toString();
        String capacity = mViewDataBinding.edCapacity.getText().toString();
        String intro = mViewDataBinding.edIntro.getText().toString();
        String suitable = mViewDataBinding.edSuitable.getText().toString();
        String startDate = mViewDataBinding.tvStart.getText().toString();
        String endDate = mViewDataBinding.tvEnd.getText().toString();
        String advice = mViewDataBinding.edAdvice.getText().toString();

        if (courseType == -1) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (courseType == 1 && StringUtils.a(mViewDataBinding.edPrice.getText().toString())) {
            // 正式课需要填写训练次数
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (!v1Enabled.get() && !v2Enabled.get()) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (v1Enabled.get() && TextUtils.isEmpty(mViewDataBinding.edContact.getText().toString())) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (v2Enabled.get() && TextUtils.isEmpty(mViewDataBinding.edAddress.getText().toString())) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (((ImageInfo) imageAdapter.getItem(0)).isAdd()) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else if (mViewDataBinding.fgStore.getChildCount() == 0) {
            mViewDataBinding.btnSubmit.setEnabled(false);
        } else {
            mViewDataBinding.btnSubmit.setEnabled(StringUtils.a(name, subtitle, capacity, intro, suitable, startDate, endDate, advice));
        }
    }

    /**
     * Reads every field. When DateUtils.compareTo returns true for start against end, it shows a
     * toast and sends nothing; otherwise it writes the form into courseRequest and sends it.
     */
    private void submitCourse() {
        String name = mViewDataBinding.edName.getText().toString(); // 课程名称
        String subtitle = mViewDataBinding.edSubtitle.getText().toString(); // 课程副标题
        String capacity = mViewDataBinding.edCapacity.getText().toString(); // 课程购买次数
        String v1Price = mViewDataBinding.edContact.getText().toString(); // 1V1价格
        String v2Price = mViewDataBinding.edAddress.getText().toString(); //1V2价格
        String intro = mViewDataBinding.edIntro.getText().toString(); // 课程简介
        String suitable = mViewDataBinding.edSuitable.getText().toString(); // 适合人群
        String startDate = mViewDataBinding.tvStart.getText().toString(); // 活动开始时间
        String endDate = mViewDataBinding.tvEnd.getText().toString(); // 活动结束时间
        String trainTimes = mViewDataBinding.edPrice.getText().toString(); // 正式课训练次数
        String advice = mViewDataBinding.edAdvice.getText().toString(); // 运动建议

        if (DateUtils.compareTo(startDate, endDate, "yyyy-MM-dd")) {
            Toasty.center(mContext, "结束时间不能早于开始时间").show();
        } else {
            courseRequest.setTitle(name);
            courseRequest.setSubtitle(subtitle);
            courseRequest.setCourseType2(courseType);
            // Integer.parseInt throws NumberFormatException on an empty or non-numeric capacity.
            if (courseType == 0) { // 体验课
                courseRequest.setMaxPurchaseTimes(Integer.parseInt(capacity));
            } else { // 正式课
                courseRequest.setMinPurchaseTimes(Integer.parseInt(capacity));
            }
            // A disabled price is not overwritten here; onClick and bindCourse already clear it to
            // an empty string when its tag goes off.
            if (v1Enabled.get()) {
                courseRequest.setV1Price(v1Price);
            }
            if (v2Enabled.get()) {
                courseRequest.setV2Price(v2Price);
            }
            courseRequest.setDescription(intro);
            // imagePath holds the returned URL once uploadImage has succeeded.
            if (imagePath != null) {
                courseRequest.setPoster(imagePath); // 课程主图
            }
            courseRequest.setServeFor(suitable);
            // Store ids are joined with commas, for example [3, 7] gives "3,7", the same format
            // restoreGymIds parses.
            courseRequest.setGyms(BusinessHelper.joinWithSelector(gymIds, ",", new BusinessHelper.FieldSelect<Long>() {
                @Override
                public String select(Long item) {
                    return String.valueOf(item);
                }
            }));
            courseRequest.setBeginDate(startDate);
            courseRequest.setEndDate(endDate);
            // The training count is set only when StringUtils.a(trainTimes) is false; otherwise
            // courseRequest keeps its earlier value.
            if (!StringUtils.a(trainTimes)) {
                courseRequest.setTrainTimes(Integer.parseInt(trainTimes));
            }
            courseRequest.setSportsSuggestion(advice);
            // On success, both paths open the submit result screen with the same title and close
            // this one.
            if (reapply) { // 二次编辑
                courseService.modifyCourse(courseRequest, new ResultCallback<ResponseResult>(mContext) {
                    @Override
                    public void onRequestSuccess() {
                        ARouter.getInstance().build("/module/submit")
                                .withString("key_title", "发布成功")
                                .withString("key_content", "")
                                .navigation();
                        mPresenter.finish();
                    }
                });
            } else { // 新发布
                courseService.postPrivateCourse(courseRequest, new ResultCallback<ResponseResult>(mContext) {
                    @Override
                    public void onRequestSuccess() {
                        ARouter.getInstance().build("/module/submit")
                                .withString("key_title", "发布成功")
                                .withString("key_content", "")
                                .navigation();
                        mPresenter.finish();
                    }
                });
            }
        }
    }

    /**
     * Replaces the selection with the ids in a comma-separated string such as "3,7", then rebuilds
     * fgStore with one chip per id found in BusinessHelper.getGymList. An empty string splits into
     * one empty token, which Long.parseLong rejects.
     */
    public void restoreGymIds(String gymIds) {
        String[] split = gymIds.split(",");
        this.gymIds = new ArrayList<>();
        for (String id : split) {
            this.gymIds.add(Long.parseLong(id));
        }

        mViewDataBinding.fgStore.removeAllViews();
        // 获取门店列表
        List<GymListByAdcode> totalGyms = BusinessHelper.getGymList(gymService, mContext);
        // An id with no matching store gets no chip but stays in gymIds.
        for (long id : this.gymIds) {
            for (int i = 0; i < totalGyms.size(); i++) {
                GymListByAdcode gymListByAdcode = totalGyms.get(i);
                if (id == gymListByAdcode.getId()) {
                    mViewDataBinding.fgStore.addTextView((TextDto) NormalConfigHelper.createTextStyle(mContext)
                            .text(gymListByAdcode.getFullName())
                            .paddingStart(DensityUtil.a(mContext, 5))
                            .paddingEnd(DensityUtil.a(mContext, 5))
                            .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .marginBottom(DensityUtil.a(mContext, 10)));
                    // Removing the matched store shifts later entries down, so i is decremented to
                    // test the new entry at the same index. A repeated id then finds nothing,
                    // because its store was already removed.
                    totalGyms.remove(i);
                    i--;
                }
            }
        }
        refreshSubmitState();
    }

    /**
     * Opens the image screen with key_boolean true and the ImageInfo under key_dto.
     */
    public void previewImage(ImageInfo dto) {
        ARouter.getInstance().build("/module/image")
                .withBoolean("key_boolean", true)
                .withSerializable("key_dto", dto)
                .navigation();
    }

    /**
     * Removes the item at the ImageInfo's position and appends a fresh placeholder, so the list
     * length stays the same: [image] becomes [placeholder]. imagePath is cleared and submit
     * re-checked.
     */
    public void removeImage(ImageInfo dto) {
        imageAdapter.getItems().remove(dto.getPosition());
        imageAdapter.getItems().add(NormalConfigHelper.createPlaceholderImage(mContext));
        imageAdapter.refresh();
        imagePath = null;
        refreshSubmitState();
    }
}
