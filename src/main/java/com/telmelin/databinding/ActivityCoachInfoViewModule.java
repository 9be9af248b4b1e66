/*
 * Runs the coach application form: it sets up three image lists, fetches the coach option lists
 * and the region tree from injected services, and, on a reapplication, fills the form from the
 * previously submitted request. Picker, dialog and upload results are written straight into one
 * CoachApplyRequest, while the typed text fields are read only when the form is submitted. After
 * each change, updateSubmitButton re-checks the required fields for the current coach type and
 * enables or disables the submit button. Submitting copies the text and the comma-joined image
 * URLs into the request and passes it to the face route. The isReapply flag from onBundle decides
 * which loader runs once basic info arrives.
 */
package com.telmelin.databinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.linsh.utilseverywhere.RegexUtils;
import com.linsh.utilseverywhere.StringUtils;
import com.telmelin.R;
import com.telmelin.adapter.ImageAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.dto.CityDto;
import com.telmelin.model.dto.RegionDto;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CoachApplyRequest;
import com.telmelin.model.response.BaseInfo;
import com.telmelin.model.response.CoachBasicInfo;
import com.telmelin.model.response.RegionInfo;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.RegionService;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.CoachInfoActivity;
import com.telmelin.module.dialog.EffectDialog;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.Constant;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.PickerHelper;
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
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The owning CoachInfoActivity is the presenter: it hosts pickers and dialogs and receives
 * navigation results. This class also listens for view clicks and for photo-sheet item clicks.
 */
public class ActivityCoachInfoViewModule extends BaseViewModule<CoachInfoActivity, ActivityCoachInfoBinding> implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener {
    /**
     * Null until ARouter injects it in init, so none of the services can be used before init runs.
     */
    @Autowired
    CoachService coachService;
    @Autowired
    RegionService regionService;
    @Autowired
    UploadService uploadService;
    /**
     * Holds every answer the form builds up. On a reapplication the whole object is replaced by
     * the server's copy, so any value set before that is lost.
     */
    private CoachApplyRequest applyRequest = new CoachApplyRequest();//申请请求
    /**
     * Null until the basic info response arrives, and onClick ignores every click except back
     * while it is null.
     */
    private CoachBasicInfo coachInfo;//教练基础信息
    private ImageAdapter mainImageAdapter;//图片适配器(第一组图片)
    private ImageAdapter qualificationAdapter;//图片适配器(第二组图片)
    /**
     * Starts with two entries, a fixed resource image and a placeholder, and the type 1 check
     * needs it to shrink to one.
     */
    private ImageAdapter portraitAdapter;//真人照片(只教练形象照)
    //图片选择
    private String photoPath;
    /**
     * "first", "second" or "third", recorded by pickImage so that uploadPhoto knows which list
     * receives the uploaded image.
     */
    private String imageTag;
    /**
     * Null until the region list response arrives; it is read by the city picker and by the
     * reapply city lookup.
     */
    private List<RegionDto> regionDtos;
    /**
     * Set by refreshTypeLabels: 50 for types 0 and 2, and 1 for type 1. When the main list reaches
     * this count, an upload drops the last item.
     */
    private int maxMainImages;//第一组图片允许的最多数量
    /**
     * 9 for type 1 and 10 for type 2; type 0 leaves it at its default of 0.
     */
    private int maxQualificationImages;
    private boolean isReapply;//是否是重新申请
    /**
     * Comma-separated effect id string stored by showEffects and copied into the request on
     * submit.
     */
    private String effectIds;//教练擅长效果id
    /**
     * Ids matched in showEffects are appended here.
     */
    private List<Long> selectedEffectIds = new ArrayList<>();

    public ActivityCoachInfoViewModule(CoachInfoActivity presenter, ActivityCoachInfoBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // Must come first, because coachService and regionService are called further down in this
        // method.
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);
        //第一组图片
        List<ImageInfo> list = new ArrayList<>();
        // The tag routes later uploads and removals to this list. updateSubmitButton treats a list
        // whose first item reports isAdd() as having no real image.
        ImageInfo firstImage = NormalConfigHelper.createPlaceholderImage(mContext).tag("first");
        list.add(firstImage);
        mainImageAdapter = new ImageAdapter(list, mPresenter);
        //第二组图片
        List<ImageInfo> list2 = new ArrayList<>();
        ImageInfo secondImage = NormalConfigHelper.createPlaceholderImage(mContext).tag("second");
        list2.add(secondImage);
        qualificationAdapter = new ImageAdapter(list2, mPresenter);
        //真人照片
        List<ImageInfo> list3 = new ArrayList<>();
        addPortraitStartingPair(list3);
        portraitAdapter = new ImageAdapter(list3, mPresenter);
        //背景设置
        mViewDataBinding.introEdit.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .stroke(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .solid(ResourcesUtils.getColor(mContext, R.color.white))
                .build()
        );
        mViewDataBinding.submitButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        //添加适配器
        mViewDataBinding.setPrimaryAdapter(mainImageAdapter);
        // The binding's tertiary slot gets the qualification list and its secondary slot gets the
        // portrait list.
        mViewDataBinding.setTertiaryAdapter(qualificationAdapter);
        mViewDataBinding.setSecondaryAdapter(portraitAdapter);
        //编辑监听
        watchInput(mViewDataBinding.layoutCoachInfo.edName);
        watchInput(mViewDataBinding.layoutCoachInfo.edCardNum);
        watchInput(mViewDataBinding.layoutCoachInfo.edPhone);
        watchInput(mViewDataBinding.bottomInput);
        watchInput(mViewDataBinding.middleInput);
        watchInput(mViewDataBinding.topInput);
        watchInput(mViewDataBinding.introEdit);
        //请求基础信息
        coachService.basicInfo(new ResultCallback<CoachBasicInfo>(mContext) {
            @Override
            public void onReturnModel(CoachBasicInfo result) {
                handleBasicInfo(result);
            }

            private void handleBasicInfo(CoachBasicInfo coachBasicInfo) {
                // Stored before either loader runs, because both of them read coachInfo.
                coachInfo = coachBasicInfo;
                if (isReapply)
                    loadReapplyInfo();
                else
                    loadCourses();
            }
        });
        //地区列表
        regionService.regionList(new ResultCallback<RegionInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<RegionInfo> array) {
                // The tree is built from the flat region list and later searched by name or by
                // code.
                regionDtos = BusinessHelper.buildRegionTree(array, false);
                if (isReapply) loadReapplyInfo();
            }
        });
        //擅长课程
        mViewDataBinding.flowTags.setTextViewHolder(new SelectTextViewHolder(mContext));
        mViewDataBinding.flowTags.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.a()) return;
                // Course selection is not among the fields updateSubmitButton checks.
                updateSubmitButton();
                TextDto textDto = (TextDto) view.getTag();
                BaseInfo info = (BaseInfo) textDto.getData();
                // Copies the tag's selected state into its BaseInfo, where submitApply collects
                // the selected course ids.
                info.setSelect(textDto.isSelect());
            }
        });
    }

    /**
     * Subscribes to text changes of the view; each value that reaches the consumer on the main
     * thread re-runs updateSubmitButton. The 500 ms argument is passed along the chain. The
     * subscription is not stored, which is why the result check is suppressed.
     */
    @SuppressLint("CheckResult")
    private void watchInput(TextView textView) {
        RxTextView.textChanges(textView).skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        onTextChanged(charSequence);
                    }

                    public void onTextChanged(CharSequence s) {
                        updateSubmitButton();
                    }
                });
    }

    @Override
    public void onBundle(Bundle bundle) {
        isReapply = bundle.getBoolean("key_reapply");
        int type = bundle.getInt("key_coach_type");
        switch (type) {
            case 0: {
                applyRequest.setCoachType1(0);
                break;
            }
            case 2: {
                applyRequest.setCoachType1(2);
                break;
            }
            case 3: {
                applyRequest.setCoachType1(1);
                applyRequest.setCoachType2(0);
                break;
            }
            case 4: {
                applyRequest.setCoachType1(1);
                applyRequest.setCoachType2(1);
                break;
            }
        }
        refreshTypeLabels();
    }

    /**
     * Sets image limits and section labels for the current coachType1, then passes the type to the
     * layout through setState. Type 0 keeps the layout's default labels, and any type outside 0 to
     * 2 changes only the state.
     */
    private void refreshTypeLabels() {
        //标签的不同
        switch (applyRequest.getCoachType1()) {
            case 0: {
                maxMainImages = 50;
                break;
            }
            case 1: {
                maxMainImages = 1;
                maxQualificationImages = 9;
                //第一个是入职证明
                mViewDataBinding.firstString.setText("* 入职证明");
                mViewDataBinding.firstDes.setText("请上传一张最早的证书或健身房的入职证明");
                //第二个是资质证书
                mViewDataBinding.secondaryListTitle.setText("* 资质证书");
                mViewDataBinding.secondaryListHint.setText("上传有效期内您本人的专业证书（包含体校毕业证书及运动员认证），其中至少有一张健身教练职业资格认证证书，证书请完整显示姓名、证书名称、颁发日期及有效期。\n注：杭州地区教练入驻除提供至少一张私教认证证书外，还需至少提供至少一张小工具证书或专项证书（产后恢复、各地要、瑜伽、普拉提等）。");
                break;
            }
            case 2: {
                maxMainImages = 50;
                maxQualificationImages = 10;
                mViewDataBinding.secondaryListTitle.setText("* 课程教案");
                mViewDataBinding.secondaryListHint.setText("请上传你的课程教案，最多上传10张图片，每张不超过10mb");
                break;
            }
        }
        mViewDataBinding.setState(applyRequest.getCoachType1());
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the coachInfo guard so it works while basic info is still
        // loading.
        if (v.getId() == R.id.iv_back) {
            mPresenter.onBackPressed();
        }
        // Every other control needs coachInfo, for its option lists or for validation.
        if (coachInfo == null) return;
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            case R.id.tv_sex: {//性别
                List<String> array = new ArrayList<>();
                array.add("女");
                array.add("男");
                PickerHelper.showSingleOptionsPicker(mContext, "", array, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The option index is used directly as gender: 0 for the first entry and 1
                        // for the second. updateSubmitButton treats -1 as not chosen.
                        applyRequest.setGender(options1);
                        mViewDataBinding.layoutCoachInfo.tvSexContent.setText(options1 == 0 ? "女" : "男");
                        updateSubmitButton();
                    }
                }, "");
                break;
            }
            case R.id.iv_positive: {//证件正面
                // Opens the certificate upload route with request code 784, passing the current
                // front path and the id type.
                ARouter.getInstance().build("/module/certificate/upload").withString("key_path", applyRequest.getFrontPhoto())
                        .withLong("key_type", applyRequest.getIdType()).navigation(mPresenter, 784);
                break;
            }
            case R.id.iv_other_side: {//证件背面
                ARouter.getInstance().build("/module/certificate/upload").withString("key_path", applyRequest.getBackPhoto())
                        .withLong("key_type", -1L - applyRequest.getIdType()).navigation(mPresenter, 784);
                break;
            }
            case R.id.tv_card_type_string: {//证件类型
                List<BaseInfo> idTypes = coachInfo.getIdTypes();
                List<String> names = new ArrayList<>();
                for (BaseInfo item : idTypes) {
                    names.add(item.getName());
                }
                PickerHelper.showSingleOptionsPicker(mContext, "请选择证件类型", names, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes idTypes, because names were built from that list in the
                        // same order.
                        BaseInfo item = coachInfo.getIdTypes().get(options1);
                        selectIdType(item.getId());
                    }
                }, "");
                break;
            }
            case R.id.tv_birthday: {//出生日期
                PickerHelper.showDateTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String birthday = DateUtils.format(date, "yyyy-MM-dd");
                        mViewDataBinding.layoutCoachInfo.tvBirthdayContent.setText(birthday);
                        applyRequest.setBirthday(birthday);
                        updateSubmitButton();
                    }
                });
                break;
            }
            case R.id.btn_next: {//提交申请
                submitApply();
                break;
            }
            case R.id.tv_city: {//城市
                PickerHelper.showRegionPicker(mContext, regionDtos, new PickerHelper.OnConfirmCallback() {
                    @Override
                    public void onConfirm(String provinceName, String cityName, String districtName) {
                        // The province code is overwritten on every pass, so it ends as the
                        // matched province's code, or as the last entry's code if no name matches.
                        // The city code is set only when both names match.
                        mViewDataBinding.layoutCoachInfo.tvCityContent.requestFocus();
                        mViewDataBinding.layoutCoachInfo.tvCityContent.setText(cityName);
                        for (int i = 0; i < regionDtos.size(); i++) {
                            RegionDto dto = regionDtos.get(i);
                            String regionName = dto.getName();
                            applyRequest.setProvince(dto.getCode());
                            if (TextUtils.equals(regionName, provinceName)) {
                                List<CityDto> city = dto.getCity();
                                for (CityDto cityDto : city) {
                                    if (TextUtils.equals(cityDto.getName(), cityName)) {
                                        applyRequest.setCity(cityDto.getCode());
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        updateSubmitButton();
                    }
                });
                break;
            }
            case R.id.tv_time: {//入职时间
                PickerHelper.showDateTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String entryDate = DateUtils.format(date, "yyyy-MM-dd");
                        mViewDataBinding.thirdOptionLabel.setText(entryDate);
                        applyRequest.setEntryDate(entryDate);
                        updateSubmitButton();
                    }
                });
                break;
            }
            case R.id.tv_effect_string: {//增效效果
                new EffectDialog(mContext, coachInfo.getEffectItems()).show();
                break;
            }
            case R.id.tv_year_string: {//年数选择器
                List<String> yearArray = new ArrayList<>();
                // Offers 1 to 30 years. The picker index is 0-based, so index 4 stores 5 and shows
                // "5年".
                for (int i = 1; i <= 30; i++) {
                    yearArray.add(String.valueOf(i));
                }
                PickerHelper.showSingleOptionsPicker(mContext, "", yearArray, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        applyRequest.setEntirePeriod(options1 + 1);
                        mViewDataBinding.firstOptionLabel.setText(String.format(Locale.CHINESE, "%d年", options1 + 1));
                        updateSubmitButton();
                    }
                }, "年");
                break;
            }
        }
    }

    private void loadCourses() {
        // Rebuilds the course tags from scratch, attaching each BaseInfo as the tag's data so that
        // clicks can update its selected state; the courses in applyRequest.getCourses() start
        // selected.
        mViewDataBinding.flowTags.removeAllViews();
        String courses = applyRequest.getCourses();
        List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(courses)) {
            // courses must be comma-separated integers, or parseInt throws.
            String[] courseArray = courses.split(",");
            for (String course : courseArray) {
                ids.add(Integer.parseInt(course));
            }
        }
        List<BaseInfo> courseItems = coachInfo.getCourseItems();
        for (BaseInfo item : courseItems) {
            item.setSelect(ids.contains((int) item.getId()));
            TextDto textDto = new TextDto(item.getName());
            textDto.setData(item);
            textDto.setSelect(item.isSelect());
            mViewDataBinding.flowTags.addTextView(textDto);
        }
    }

    /**
     * 检查提交按钮是否可以使用
     */
    private void updateSubmitButton() {
        // Text fields are read live from the views, while gender and the id photos come from
        // applyRequest.
        String realName = mViewDataBinding.layoutCoachInfo.edName.getText().toString();
        String numberText = mViewDataBinding.layoutCoachInfo.edCardNum.getText().toString();
        int gender = applyRequest.getGender();
        String frontPhoto = applyRequest.getFrontPhoto();
        String backPhoto = applyRequest.getBackPhoto();
        String birthdayText = mViewDataBinding.layoutCoachInfo.tvBirthdayContent.getText().toString();
        String phone = mViewDataBinding.layoutCoachInfo.edPhone.getText().toString();
        String cityText = mViewDataBinding.layoutCoachInfo.tvCityContent.getText().toString();
        String intro = mViewDataBinding.introEdit.getText().toString();
        //证件类型为0时需要背面照片
        if (applyRequest.getIdType() == 0 && StringUtils.a(backPhoto)) {
            mViewDataBinding.submitButton.setEnabled(false);
            return;
        }
        List<ImageInfo> primary = mainImageAdapter.getItems();//第一组图片
        List<ImageInfo> secondary = qualificationAdapter.getItems();//第二组图片
        List<ImageInfo> tertiary = portraitAdapter.getItems();//个人形象照
        // All seven values must pass StringUtils.a and a gender must be chosen, or the method
        // falls to the final disable.
        if (StringUtils.a(realName, numberText, frontPhoto, birthdayText, phone, cityText, intro)
                && gender != -1) {//基本必填项
            switch (applyRequest.getCoachType1()) {
                case 0: {
                    break;
                }
                // Type 1 needs a real image at the head of the first two lists, a portrait list of
                // exactly one item and a year. It returns directly and skips the school, workplace
                // and entry date check.
                case 1: {
                    //前两组至少各有一张图片
                    if (!(primary.size() > 0 && !primary.get(0).isAdd() && secondary.size() > 0 && !secondary.get(0).isAdd())) {
                        mViewDataBinding.submitButton.setEnabled(false);
                        return;
                    }
                    //个人形象照片只有一张
                    if (tertiary.size() > 1) {
                        mViewDataBinding.submitButton.setEnabled(false);
                        return;
                    }
                    String yearText = mViewDataBinding.firstOptionLabel.getText().toString();
                    ImageInfo info1 = (ImageInfo) mainImageAdapter.getItem(0);
                    ImageInfo info2 = (ImageInfo) qualificationAdapter.getItem(0);
                    if (info1.isAdd() || info2.isAdd() || StringUtils.a(yearText)) {
                        mViewDataBinding.submitButton.setEnabled(false);
                        return;
                    }
                    mViewDataBinding.submitButton.setEnabled(true);
                    return;
                }
                // Type 2 needs a real qualification image, then falls through to the shared
                // checks. Type 0 falls through with no extra check.
                case 2: {
                    if (secondary.size() > 0 && !secondary.get(0).isAdd()) {//第二组至少有一张图片
                        break;
                    }
                    mViewDataBinding.submitButton.setEnabled(false);
                    return;
                }
                // Any coachType1 outside 0 to 2 never enables the button.
                default: {
                    mViewDataBinding.submitButton.setEnabled(false);
                    return;
                }
            }
            // This check and the school, workplace and entry date check apply only to types 0 and
            // 2.
            if (!(primary.size() > 0 && !primary.get(0).isAdd())) {//第一组至少一张
                mViewDataBinding.submitButton.setEnabled(false);
                return;
            }
            String schoolText = mViewDataBinding.topInput.getText().toString();
            String placeText = mViewDataBinding.middleInput.getText().toString();
            String entryDateText = mViewDataBinding.thirdOptionLabel.getText().toString();
            if (StringUtils.a(schoolText, placeText, entryDateText)) {
                mViewDataBinding.submitButton.setEnabled(true);
            } else {
                mViewDataBinding.submitButton.setEnabled(false);
            }
            return;
        }
        mViewDataBinding.submitButton.setEnabled(false);
    }

    public void pickImage(String tag) {
        // Recorded before the permission check, so a later upload goes to the list that was
        // tapped.
        this.imageTag = tag;
        String[] needs = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // If any permission is missing, only the permission screen opens (request code 0) and no
        // sheet is shown. Otherwise the photo sheet reports its choice to onSheetItemClick.
        if (new PermissionsChecker(mContext).lacksPermissions(needs)) {
            PermissionActivity.startActivityForResult(mPresenter, 0, needs);
        } else {
            ActionSheetDialog dialog = ToolDialogHelper.createPhotoSheet(mPresenter, this);
            dialog.show();
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        String realName = mViewDataBinding.layoutCoachInfo.edName.getText().toString();
        String number = mViewDataBinding.layoutCoachInfo.edCardNum.getText().toString();
        String phone = mViewDataBinding.layoutCoachInfo.edPhone.getText().toString();
        String school = mViewDataBinding.topInput.getText().toString();//毕业院校
        String placeWorked = mViewDataBinding.middleInput.getText().toString();//工作地点
        String otherCourse = mViewDataBinding.bottomInput.getText().toString();//其它课程
        String coachIntro = mViewDataBinding.introEdit.getText().toString();//教练介绍
        //手机号规范
        if (!RegexUtils.a(phone)) {
            Toasty.center(mContext, "手机号格式不正确").show();
            mViewDataBinding.layoutCoachInfo.edPhone.requestFocus();
            return;
        }
        applyRequest.setRealName(realName);
        applyRequest.setIdNumber(number);
        applyRequest.setPhoneNumber(phone);
        applyRequest.setSchool(school);
        applyRequest.setPlaceWorked(placeWorked);
        applyRequest.setOtherCourse(otherCourse);
        applyRequest.setDescription(coachIntro);
        applyRequest.setEffects(effectIds);
        //证书url
        List<ImageInfo> imageInfos = mainImageAdapter.getItems();
        BusinessHelper.joinWithSelector(imageInfos, ",", new BusinessHelper.FieldSelect<ImageInfo>() {
            @Override
            public String select(ImageInfo t) {
                return t.getUrl();
            }
        });
        // Joins the real image URLs with commas, skipping add placeholders, then trims the
        // trailing comma. For example, [a, b, placeholder] gives "a,b", and a list of only the
        // placeholder gives "".
        StringBuilder primary = new StringBuilder();
        for (ImageInfo item : imageInfos) {
            if (item.isAdd()) continue;
            primary.append(item.getUrl()).append(",");
        }
        if (primary.length() > 0) {
            primary.deleteCharAt(primary.length() - 1);
        }
        //资质图片
        List<ImageInfo> secondaryItems = qualificationAdapter.getItems();
        StringBuilder urls = new StringBuilder();
        for (ImageInfo secondaryItem : secondaryItems) {
            if (secondaryItem.isAdd()) continue;
            urls.append(secondaryItem.getUrl()).append(",");
        }
        if (urls.length() > 0) {
            urls.deleteCharAt(urls.length() - 1);
        }
        // Type 0 sends the main list as qualifications. Type 1 sends it as the entry certificate,
        // with the second list as qualifications and the first portrait's URL. Type 2 sends the
        // second list as qualifications and the main list as personal display.
        if (applyRequest.getCoachType1() == 0) {
            applyRequest.setQualifications(primary.toString());//资质证书
        } else if (applyRequest.getCoachType1() == 1) {
            applyRequest.setEntryCertificate(primary.toString());//入职证明
            applyRequest.setQualifications(urls.toString());//资质证书
            //真人图片
            applyRequest.setPortrait(((ImageInfo) portraitAdapter.getItem(0)).getUrl());
        } else if (applyRequest.getCoachType1() == 2) {//个人展示与资质证书
            applyRequest.setQualifications(urls.toString());
            applyRequest.setPersonalDisplay(primary.toString());
        }
        //课程要转id逗号隔开
        StringBuilder courseIds = new StringBuilder();
        // Collects the ids of courses whose isSelect() is set: ids 3 and 7 give "3,7", and no
        // selection gives "".
        for (BaseInfo item : coachInfo.getCourseItems()) {
            if (item.isSelect()) {
                courseIds.append(item.getId()).append(",");
            }
        }
        if (courseIds.length() > 0) {
            courseIds.deleteCharAt(courseIds.length() - 1);
        }

        applyRequest.setCourses(courseIds.toString());
        //刷脸页面
        ARouter.getInstance().build("/module/face").withSerializable("key_coach_apply_request", applyRequest).navigation();
    }

    /*******************************
     * 选择照片的点击事件监听
     ********************************/
    @SuppressLint("CheckResult")
    @Override
    public void onSheetItemClick(ActionSheetDialog.SheetItem member, int position) {
        // The camera branch only records the file path it returns; uploadPhoto is not called here.
        if (position == 0) {//拍照
            photoPath = PictureUtils.startCamera(mPresenter, Constant.picPath, System.currentTimeMillis() + ".jpg", Constant.fileProviderAuthority);
        } else if (position == 1) {//从相册中获取
            AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                @Override
                public void onImagePicked(String path) {
                    // The album path replaces photoPath and is uploaded at once.
                    photoPath = path;
                    uploadPhoto();
                }
            });
        }
    }

    /**
     * 上传图片
     */
    public void uploadPhoto() {
        // Does nothing when the file is missing, so the camera path must point to a written file
        // by the time this runs.
        if (FileUtils.isExists(photoPath)) {
            uploadService.uploadFile(new File(photoPath), true, new ResultCallback<UploadInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<UploadInfo> array) {
                    Logger.e("test", array);
                    // Only the first returned upload's URL is used, and imageTag picks the list it
                    // goes into.
                    if (!ListUtils.a(array)) {
                        UploadInfo upload = array.get(0);
                        if (TextUtils.equals("first", imageTag)) {
                            ImageInfo imageInfo = new ImageInfo(upload.getUrl());
                            imageInfo.tag(imageTag).width(DensityUtil.a(mContext, 100))
                                    .height(DensityUtil.a(mContext, 100));
                            // At the limit, the last item is removed and the new image goes to the
                            // front, so the count stays at the maximum. For type 1, with a maximum
                            // of 1, the single placeholder is replaced. Below the limit the image
                            // is inserted at index 0, keeping the placeholder last.
                            if (mainImageAdapter.getItemCount() == maxMainImages) {//移除最后一个，并且新图片放到首位
                                mainImageAdapter.getItems().remove(mainImageAdapter.getItemCount() - 1);
                                mainImageAdapter.getItems().add(0, imageInfo);
                                mainImageAdapter.refresh();
                            } else {
                                mainImageAdapter.add(0, imageInfo);
                            }
                        } else if (TextUtils.equals("second", imageTag)) {
                            ImageInfo imageInfo = new ImageInfo(upload.getUrl());
                            imageInfo.tag(imageTag).width(DensityUtil.a(mContext, 100))
                                    .height(DensityUtil.a(mContext, 100));
                            // Same rule for qualifications: type 1 holds 9 items and type 2 holds
                            // 10.
                            if (qualificationAdapter.getItemCount() == maxQualificationImages) {//移除最后一个，并且新图片放到首位
                                qualificationAdapter.getItems().remove(qualificationAdapter.getItemCount() - 1);
                                qualificationAdapter.getItems().add(0, imageInfo);
                                qualificationAdapter.refresh();
                            } else {
                                qualificationAdapter.add(0, imageInfo);
                            }
                        } else if (TextUtils.equals("third", imageTag)) {
                            // The first portrait upload removes the trailing placeholder and puts
                            // the URL on the fixed first entry. Later uploads, with one entry
                            // left, only replace that URL.
                            if (portraitAdapter.getItemCount() > 1) {
                                portraitAdapter.getItems().remove(portraitAdapter.getItemCount() - 1);
                                ((ImageInfo) portraitAdapter.getItems().get(0)).setUrl(upload.getUrl());
                                portraitAdapter.refresh();
                            } else {
                                ((ImageInfo) portraitAdapter.getItems().get(0)).setUrl(upload.getUrl());
                            }
                        }
                        // Any change to an image list may change whether the form is complete.
                        updateSubmitButton();
                    } else {
                        Toasty.center(mContext, "图片上传失败").show();
                    }
                }
            });
        }
    }

    /**
     * 证件照上传页面返回
     */
    public void setIdPhoto(boolean isBack, String path) {
        // An empty path, such as a cancelled upload, changes nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // isBack selects which preview and which request field receive the path.
        if (isBack) {
            WidgetBindingAdapter.imageLoader(mViewDataBinding.layoutCoachInfo.ivPhotoBack, path, -1, -1, null);
            applyRequest.setBackPhoto(path);
        } else {
            WidgetBindingAdapter.imageLoader(mViewDataBinding.layoutCoachInfo.ivPhotoFront, path, -1, -1, null);
            applyRequest.setFrontPhoto(path);
        }
        updateSubmitButton();
    }

    /**
     * 重新加载申请资料
     */
    private void loadReapplyInfo() {
        // The earlier data is shown against both lists, so it loads once both have arrived.
        if (coachInfo == null || regionDtos == null) return;
        coachService.reapplyInfo(new ResultCallback<CoachApplyRequest>(mContext) {
            @Override
            public void onReturnModel(CoachApplyRequest result) {
                handleReapplyInfo(result);
            }

            public void handleReapplyInfo(CoachApplyRequest request) {
                // The server's request replaces the local one, so its coach type drives the labels
                // and limits set next.
                applyRequest = request;
                refreshTypeLabels();
                //真实姓名
                mViewDataBinding.layoutCoachInfo.edName.setText(request.getRealName());
                //证件类型
                selectIdType(request.getIdType());
                //正面照片
                WidgetBindingAdapter.imageLoader(mViewDataBinding.layoutCoachInfo.ivPhotoFront, request.getFrontPhoto(), -1, -1, null);
                //反面照片
                WidgetBindingAdapter.imageLoader(mViewDataBinding.layoutCoachInfo.ivPhotoBack, request.getBackPhoto(), -1, -1, null);
                //证件号码
                mViewDataBinding.layoutCoachInfo.edCardNum.setText(request.getIdNumber());
                //性别
                mViewDataBinding.layoutCoachInfo.tvSexContent.setText(request.getGender() == 0 ? "女" : "男");
                String birthday = request.getBirthday();
                // Longer values keep only their first 10 characters, the yyyy-MM-dd form that the
                // date pickers write.
                if (birthday.length() >= 10) {
                    mViewDataBinding.layoutCoachInfo.tvBirthdayContent.setText(birthday.substring(0, 10));
                } else {
                    mViewDataBinding.layoutCoachInfo.tvBirthdayContent.setText(birthday);
                }
                mViewDataBinding.layoutCoachInfo.edPhone.setText(request.getPhoneNumber());
                // The city name is found by matching the province code, then the city code,
                // against the region tree.
                for (RegionDto dto : regionDtos) {
                    if (TextUtils.equals(dto.getCode(), request.getProvince())) {
                        List<CityDto> city = dto.getCity();
                        for (CityDto cityDto : city) {
                            if (TextUtils.equals(cityDto.getCode(), request.getCity())) {
                                mViewDataBinding.layoutCoachInfo.tvCityContent.setText(cityDto.getName());
                            }
                        }
                    }
                }
                mViewDataBinding.introEdit.setText(request.getDescription());
                // Also stores the id string for the next submit.
                if (!TextUtils.isEmpty(request.getEffects())) {
                    showEffects(request.getEffects());
                }
                //各类型的图片
                if (request.getCoachType1() == 1) {
                    mViewDataBinding.firstOptionLabel.setText(String.format("%s年", request.getEntirePeriod()));
                    List<ImageInfo> firstInfos = mainImageAdapter.getItems();//第一组照片
                    firstInfos.remove(0);
                    ImageInfo imageInfo = NormalConfigHelper.createPlaceholderImage(mContext).add(false)
                            .url(request.getEntryCertificate()).tag("first");
                    firstInfos.add(imageInfo);
                    mainImageAdapter.refresh();
                    //资质证书
                    List<ImageInfo> list = new ArrayList<>();
                    String[] qualifications = request.getQualifications().split(",");
                    for (String qualification : qualifications) {
                        ImageInfo image = NormalConfigHelper.createPlaceholderImage(mContext)
                                .add(false).url(qualification).tag("second");
                        list.add(image);
                    }
                    qualificationAdapter.getItems().addAll(0, list);
                    qualificationAdapter.refresh();
                    //真人照片
                    portraitAdapter.getItems().clear();
                    ImageInfo image = NormalConfigHelper.createPlaceholderImage(mContext)
                            .add(false).tag("third").url(request.getPortrait());
                    portraitAdapter.getItems().add(image);
                    portraitAdapter.refresh();
                } else {
                    // Types 0 and 2 prepend their images at 90 dp, so the placeholder stays last,
                    // and only these types refill school, workplace, entry date and courses.
                    if (request.getCoachType1() == 0) {
                        List<ImageInfo> list = new ArrayList<>();
                        String[] qualifications = request.getQualifications().split(",");
                        for (String qualification : qualifications) {
                            ImageInfo image = new ImageInfo(qualification);
                            image.tag("first").width(DensityUtil.a(mContext, 90))
                                    .height(DensityUtil.a(mContext, 90));
                            list.add(image);
                        }
                        mainImageAdapter.getItems().addAll(0, list);
                        mainImageAdapter.refresh();
                    } else if (request.getCoachType1() == 2) {//个人展示与资质证书
                        List<ImageInfo> list = new ArrayList<>();
                        String[] array = request.getPersonalDisplay().split(",");
                        for (String item : array) {
                            ImageInfo image = new ImageInfo(item);
                            image.tag("first").width(DensityUtil.a(mContext, 90))
                                    .height(DensityUtil.a(mContext, 90));
                            list.add(image);
                        }
                        mainImageAdapter.getItems().addAll(0, list);
                        mainImageAdapter.refresh();
                        //资质证书
                        List<ImageInfo> list2 = new ArrayList<>();
                        String[] array2 = request.getQualifications().split(",");
                        for (String item2 : array2) {
                            ImageInfo imageInfo1 = new ImageInfo(item2);
                            imageInfo1.tag("second").width(DensityUtil.a(mContext, 90))
                                    .height(DensityUtil.a(mContext, 90));
                            list2.add(imageInfo1);
                        }
                        qualificationAdapter.getItems().addAll(0, list2);
                        qualificationAdapter.refresh();

                    }
                    mViewDataBinding.topInput.setText(request.getSchool());
                    mViewDataBinding.middleInput.setText(request.getPlaceWorked());
                    String entryDate = request.getEntryDate();
                    // Trimmed to 10 characters the same way as the birthday.
                    if (entryDate.length() >= 10) {
                        mViewDataBinding.thirdOptionLabel.setText(entryDate.substring(0, 10));
                    } else {
                        mViewDataBinding.thirdOptionLabel.setText(entryDate);
                    }
                    loadCourses();
                    mViewDataBinding.bottomInput.setText(request.getOtherCourse());
                }
                // Runs once after every field is filled, since setting the text may not have
                // re-checked the form yet.
                updateSubmitButton();
            }
        });
    }

    private void selectIdType(long idType2) {
        // A linear search for the id; an unknown id returns without touching the request or the
        // labels.
        List<BaseInfo> idTypes = coachInfo.getIdTypes();
        BaseInfo info = null;
        for (BaseInfo item : idTypes) {
            if (idType2 == item.getId()) {
                info = item;
                break;
            }
        }
        if (info == null) return;
        applyRequest.setIdType(info.getId());
        mViewDataBinding.layoutCoachInfo.tvCardType.setText(info.getName());
        // The front and back labels take the id type's name.
        mViewDataBinding.layoutCoachInfo.tvPositive.setText(String.format(Locale.CHINESE, "%s正面照", info.getName()));
        mViewDataBinding.layoutCoachInfo.tvOtherSide.setText(String.format(Locale.CHINESE, "%s背面照", info.getName()));
        updateSubmitButton();
        // Only id type 0 shows the back photo. INVISIBLE keeps the layout space for the hidden
        // back image and label.
        if (idType2 == 0) {//证件类型为0时需要正反面
            mViewDataBinding.layoutCoachInfo.ivPhotoBack.setVisibility(View.VISIBLE);
            mViewDataBinding.layoutCoachInfo.tvOtherSide.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.layoutCoachInfo.ivPhotoBack.setVisibility(View.INVISIBLE);
            mViewDataBinding.layoutCoachInfo.tvOtherSide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置并显示已选的效果
     */
    public void showEffects(String effects) {
        // Stored even when empty, so a later submit sends exactly this string.
        this.effectIds = effects;
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.a(effects)) {
            // Each id is compared as a string with each effect item's id. Matched names are joined
            // with a trailing space, so "2,5" shows two names, and unknown ids are skipped.
            String[] array = effects.split(",");
            for (String item : array) {
                for (BaseInfo info : coachInfo.getEffectItems()) {
                    if (TextUtils.equals(item, String.valueOf(info.getId()))) {
                        selectedEffectIds.add(info.getId());
                        builder.append(info.getName()).append(" ");
                    }
                }
            }
            mViewDataBinding.secondOptionLabel.setText(builder.toString());
        }
    }

    public void previewImage(ImageInfo imageInfo) {
        // Opens the image route with the image and a true flag.
        ARouter.getInstance().build("/module/image").withBoolean("key_boolean", true)
                .withSerializable("key_dto", imageInfo).navigation();
    }

    public void removeImage(ImageInfo imageInfo) {
        // A "first" image is removed, and a fresh placeholder is added at the end when the list no
        // longer ends with one.
        if (TextUtils.equals(imageInfo.getTag(), "first")) {
            mainImageAdapter.getItems().remove(imageInfo.getPosition());
            List<ImageInfo> firstItems = mainImageAdapter.getItems();
            if (firstItems.isEmpty() || !firstItems.get(firstItems.size() - 1).isAdd()) {
                ImageInfo info = NormalConfigHelper.createPlaceholderImage(mContext).tag("first");
                mainImageAdapter.getItems().add(info);
            }
            mainImageAdapter.refresh();
        } else if (TextUtils.equals(imageInfo.getTag(), "second")) {
            // Removal is by the image's recorded position, which must match its current index in
            // the adapter.
            qualificationAdapter.getItems().remove(imageInfo.getPosition());
            qualificationAdapter.refresh();
        } else if (TextUtils.equals(imageInfo.getTag(), "third")) {
            // Back to the starting pair, the sample picture and the add slot, which
            // updateSubmitButton reads as "no portrait yet".
            List<ImageInfo> thirdItems = portraitAdapter.getItems();
            thirdItems.clear();
            addPortraitStartingPair(thirdItems);
            portraitAdapter.refresh();
        }
        updateSubmitButton();
    }

    private void addPortraitStartingPair(List<ImageInfo> list3) {
        // The fixed first entry is marked add(false). On the first portrait upload, uploadPhoto
        // removes the trailing placeholder and puts the URL on this entry, leaving one item.
        ImageInfo portraitPlaceholder = NormalConfigHelper.createPlaceholderImage(mContext).url("android.resource://com.telmelin/drawable/2131230982").add(false).tag("third");
        ImageInfo portraitImage = NormalConfigHelper.createPlaceholderImage(mContext).tag("third");
        list3.add(portraitPlaceholder);
        list3.add(portraitImage);
    }
}
