/*
 * Gathers static helpers shared across screens. The dialog helpers obtain the common confirm
 * fragment through ARouter, attach callbacks, restyle its view once it is created, and show it
 * under the tag "dialog". The login helpers keep the token in two places, OkGo's common headers
 * and PreferenceHelper, and read both to decide the login state. dialPhone asks for the call
 * permission once per process and otherwise opens the dialer. The gym and region loaders return
 * whatever LimitTimeCacheHelper holds; when that entry has expired they start a background request
 * that refills the cache, retrying on failure, so fresh data reaches callers only on a later call.
 */
package com.telmelin.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.tools.ColorSelectorBuilder;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.telmelin.R;
import com.telmelin.model.dto.AreaDto;
import com.telmelin.model.dto.CityDto;
import com.telmelin.model.dto.RegionDto;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.model.response.RegionInfo;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.common.databinding.FragmentDialogConfirmZxlCommonBinding;
import com.dalbenix.common.dialog.ConfirmDialogFragment;
import com.dalbenix.common.utils.CollectionUtils;
import com.dalbenix.common.utils.CommonViewCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件名：BusinessHelper
 * <p>
 */
public class BusinessHelper {

    /**
     * Static, so it is shared by every caller for the life of the process. Once dialPhone sets it,
     * nothing here clears it, so the permission screen opens at most once per process and later
     * calls go straight to dialing.
     */
    public static boolean callPermissionRequested = false ;

    /**
     * 绑定健身房
     *
     */
    public static void showBindGymDialog(FragmentManager fragmentManager) {
        // The router returns the confirm fragment, which is cast here. The four string extras give
        // its title, body and button labels before any view exists.
        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_title", "绑定健身房会员")
                .withString("dialog_fragment_text", "如果您已经是健身房的会员，我们会为您优先推送绑定健身房的内容")
                .withString("dialog_fragment_cancel", "不绑定")
                .withString("dialog_fragment_confirm", "去绑定").navigation();

        // Confirming only routes to the binding screen; no cancel handling is attached here.
        confirmDialogFragment.setCallback(new ConfirmDialogFragment.Confirm() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/module/binding/gym").navigation();
            }
        });
        // Runs once the dialog's view is created. It sets the same title, body and button texts
        // again, applies the colors, uses text sizes 18, 14 and 12, and gives the body start
        // gravity.
        confirmDialogFragment.setViewCallback(new CommonViewCallback<FragmentDialogConfirmZxlCommonBinding>() {
            @Override
            public void onViewCreated(FragmentDialogConfirmZxlCommonBinding binding, Bundle savedInstanceState) {
                Context context = binding.getRoot().getContext();
                binding.titleTextView.setText("绑定健身房会员");
                binding.titleTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.titleTextView.setTextSize(18);

                binding.detailTextView.setText("如果您已经是健身房的会员，我们会为您优先推送绑定健身房的内容");
                binding.detailTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_666666));
                binding.detailTextView.setTextSize(14);
                binding.detailTextView.setGravity(Gravity.START);

                // The left button background is built from white and color_eeeeee, then passed to
                // a ShapeBuilder together with the 2.0 value through DensityUtil and a second
                // color_eeeeee selector. This block recurs unchanged in every dialog below and in
                // ConfirmDialogStyleCallback.
                ColorStateList cancelBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.white))
                        .b(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                        .a();
                ShapeBuilder cancelButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(1, new ColorSelectorBuilder().a(ResourcesUtils.getColor(context, R.color.color_eeeeee)).a())
                        .a(cancelBtnBgColor);
                binding.leftButton.setBackground(cancelButtonShapeBuilder.a());
                binding.leftButton.setText("不绑定");
                binding.leftButton.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.leftButton.setTextSize(12);

                // The right button uses the color_ff5000 and color_ff7517 pair with white text,
                // and lacks the extra selector the cancel shape gets.
                ColorStateList confirmBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
                        .b(ResourcesUtils.getColor(context, R.color.color_ff7517))
                        .a();
                ShapeBuilder confirmButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(confirmBtnBgColor);
                binding.rightButton.setBackground(confirmButtonShapeBuilder.a());
                binding.rightButton.setText("去绑定");
                binding.rightButton.setTextColor(ResourcesUtils.getColor(context, R.color.white));
                binding.rightButton.setTextSize(12);
            }
        });
        // Both callbacks are attached before the dialog is shown. Every dialog in this class uses
        // the same tag "dialog".
        confirmDialogFragment.show(fragmentManager, "dialog");
    }

    /**
     * 确认绑定
     *
     * @param fragmentManager {@link FragmentManager}
     * @param callback        {@link com.dalbenix.common.dialog.ConfirmDialogFragment.Confirm}
     */
    public static void showConfirmBindDialog(FragmentManager fragmentManager, ConfirmDialogFragment.Confirm callback) {
        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_title", "确认绑定健身房")
                .withString("dialog_fragment_text", "请确认是否绑定该健身房，一旦绑定，不支持解绑")
                .withString("dialog_fragment_cancel", "取消")
                .withString("dialog_fragment_confirm", "立即绑定").navigation();

        // Unlike showBindGymDialog, the caller's callback decides what confirming does. The view
        // callback here only styles the dialog, so the title, body and labels from the extras
        // above stay as they are.
        confirmDialogFragment.setCallback(callback);
        confirmDialogFragment.setViewCallback(new CommonViewCallback<FragmentDialogConfirmZxlCommonBinding>() {
            @Override
            public void onViewCreated(FragmentDialogConfirmZxlCommonBinding binding, Bundle savedInstanceState) {
                Context context = binding.getRoot().getContext();
                binding.titleTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.titleTextView.setTextSize(18);

                binding.detailTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_666666));
                binding.detailTextView.setTextSize(14);
                binding.detailTextView.setGravity(Gravity.START);

                ColorStateList cancelBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.white))
                        .b(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                        .a();
                ShapeBuilder cancelButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(1, new ColorSelectorBuilder().a(ResourcesUtils.getColor(context, R.color.color_eeeeee)).a())
                        .a(cancelBtnBgColor);
                binding.leftButton.setBackground(cancelButtonShapeBuilder.a());
                binding.leftButton.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.leftButton.setTextSize(12);

                ColorStateList confirmBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
                        .b(ResourcesUtils.getColor(context, R.color.color_ff7517))
                        .a();
                ShapeBuilder confirmButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(confirmBtnBgColor);
                binding.rightButton.setBackground(confirmButtonShapeBuilder.a());
                binding.rightButton.setTextColor(ResourcesUtils.getColor(context, R.color.white));
                binding.rightButton.setTextSize(12);
            }
        });
        confirmDialogFragment.show(fragmentManager, "dialog");
    }

    /**
     * The extras receive plain toString copies of the two TextDto texts. The view callback then
     * sets each TextDto's own text, color and size, plus gravity for the body, so the view shows
     * the TextDto text itself. Title and content must be non-null because their text is read at
     * once.
     */
    public static void showStyledConfirmDialog(FragmentManager fragmentManager, TextDto title, TextDto content, ConfirmDialogFragment.Callback callback) {
        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_title", title.getText().toString())
                .withString("dialog_fragment_text", content.getText().toString())
                .withString("dialog_fragment_cancel", "取消")
                .withString("dialog_fragment_confirm", "确定").navigation();
        confirmDialogFragment.setCallback(callback);
        confirmDialogFragment.setViewCallback(new CommonViewCallback<FragmentDialogConfirmZxlCommonBinding>() {
            @Override
            public void onViewCreated(FragmentDialogConfirmZxlCommonBinding binding, Bundle savedInstanceState) {
                Context context = binding.getRoot().getContext();

                binding.titleTextView.setTextColor(title.getTextColor());
                binding.titleTextView.setTextSize(title.getTextSize());
                binding.titleTextView.setText(title.getText());

                binding.detailTextView.setTextColor(content.getTextColor());
                binding.detailTextView.setTextSize(content.getTextSize());
                binding.detailTextView.setGravity(content.getGravity());
                binding.detailTextView.setText(content.getText());

                ColorStateList cancelBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.white))
                        .b(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                        .a();
                ShapeBuilder cancelButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(1, new ColorSelectorBuilder().a(ResourcesUtils.getColor(context, R.color.color_eeeeee)).a())
                        .a(cancelBtnBgColor);
                binding.leftButton.setBackground(cancelButtonShapeBuilder.a());
                binding.leftButton.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.leftButton.setTextSize(12);

                ColorStateList confirmBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
                        .b(ResourcesUtils.getColor(context, R.color.color_ff7517))
                        .a();
                ShapeBuilder confirmButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(confirmBtnBgColor);
                binding.rightButton.setBackground(confirmButtonShapeBuilder.a());
                binding.rightButton.setTextColor(ResourcesUtils.getColor(context, R.color.white));
                binding.rightButton.setTextSize(12);
            }
        });
        confirmDialogFragment.show(fragmentManager, "dialog");
    }

    /**
     * 展示确定拨打电话弹窗
     *
     * @param fragmentManager {@link FragmentManager}
     * @param title           标题
     * @param phone           电话号码
     */
    public static void showConfirmDialog(FragmentManager fragmentManager, final String title, final String phone) {
        // The phone number becomes the dialog body, which the view callback shows centred, bold
        // and at size 23.
        final ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_title", title)
                .withString("dialog_fragment_text", phone)
                .withString("dialog_fragment_cancel", "取消")
                .withString("dialog_fragment_confirm", "确定").navigation();
        confirmDialogFragment.setCallback(new ConfirmDialogFragment.Confirm() {
            @Override
            public void onConfirm() {
                // The fragment's context is read when confirm is pressed, not when the dialog is
                // built. dialPhone then either requests the permission or opens the dialer.
                dialPhone(confirmDialogFragment.getContext(), phone);
            }
        });
        confirmDialogFragment.setViewCallback(new CommonViewCallback<FragmentDialogConfirmZxlCommonBinding>() {
            @Override
            public void onViewCreated(FragmentDialogConfirmZxlCommonBinding binding, Bundle savedInstanceState) {
                Context context = binding.getRoot().getContext();

                binding.titleTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.titleTextView.setTextSize(14);

                binding.detailTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.detailTextView.setTextSize(23);
                binding.detailTextView.getPaint().setFakeBoldText(true);
                binding.detailTextView.setGravity(Gravity.CENTER);

                ColorStateList cancelBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.white))
                        .b(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                        .a();
                ShapeBuilder cancelButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(1, new ColorSelectorBuilder().a(ResourcesUtils.getColor(context, R.color.color_eeeeee)).a())
                        .a(cancelBtnBgColor);
                binding.leftButton.setBackground(cancelButtonShapeBuilder.a());
                binding.leftButton.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
                binding.leftButton.setTextSize(12);

                ColorStateList confirmBtnBgColor = new ColorSelectorBuilder()
                        .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
                        .b(ResourcesUtils.getColor(context, R.color.color_ff7517))
                        .a();
                ShapeBuilder confirmButtonShapeBuilder = new ShapeBuilder()
                        .a((float) DensityUtil.a(context, 2.0F))
                        .a(confirmBtnBgColor);
                binding.rightButton.setBackground(confirmButtonShapeBuilder.a());
                binding.rightButton.setTextColor(ResourcesUtils.getColor(context, R.color.white));
                binding.rightButton.setTextSize(12);
            }
        });
        confirmDialogFragment.show(fragmentManager, "dialog");
    }

    /**
     * token 存入到header中
     */
    public static void saveLoginToken(String token) {
        // Reuses OkGo's existing common headers when there are any, otherwise starts a new set.
        // Either way the set goes to addCommonHeaders, so later OkGo requests carry the
        // Authorization header.
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        if (headers == null) {
            headers = new HttpHeaders();
        }
        String loggedInfo = PreferenceHelper.getValue("key_login_info" , null);
        // The preference is written only when the stored value differs, so logging in again with
        // the same token skips the write.
        if(!TextUtils.equals(loggedInfo , token)){
            PreferenceHelper.insert("key_login_info" , token);
        }
        // The header value is "Bearer " followed by the token; a null token would be appended as
        // the text null.
        headers.put("Authorization", "Bearer " + token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * 登陆状态
     */
    public static boolean isLoggedIn() {
        boolean result = false;
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        if (headers != null) {
            String val = headers.get("Authorization") ;
            // The header value is the default here, so loggedInfo equals it when no token was
            // saved. The result is true when either the header or the saved token is non-empty.
            // When OkGo has no common headers at all, the result is false even if a token is
            // saved.
            String loggedInfo = PreferenceHelper.getValue("key_login_info" , val);
            result = !TextUtils.isEmpty(val) || !TextUtils.isEmpty(loggedInfo);
        }
        return result;
    }

    /**
     * 清除登陆信息
     */
    public static void clearLoginToken() {
        // Clears both stores, the header only when the header set exists. Afterwards isLoggedIn
        // finds both sources empty.
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        if (headers != null) {
            headers.remove("Authorization");
        }
        PreferenceHelper.remove("key_login_info");
    }

    /**
     * 打电话
     */
    public static void dialPhone(Context context, String phone) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // 仅首次缺少权限时申请，之后直接尝试拨号
        if (!callPermissionRequested && new PermissionsChecker(context).lacksPermissions(permissions)) {
            // Starts the permission screen from the top activity with request code 100. This
            // branch dials nothing, so dialing needs another call to dialPhone.
            PermissionActivity.startActivityForResult(ActivityStackManager.getInstance().top(), 100, permissions);
            callPermissionRequested = true ;
            PreferenceHelper.insert("key_require_call_phone_permission" , true);
        } else {
            try {
                Intent intent = new Intent();
                // Uses the DIAL action with a tel: URI, e.g. phone "123" gives "tel:123", so the
                // dialer opens with the number filled in.
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            } catch (Exception e) {
                // If starting the activity throws, the number is copied to the clipboard and a
                // centred toast reports it. When no clipboard service is returned, only the log
                // entry remains.
                Logger.e(e);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if(clipboard != null){
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, phone));
                    Toasty.center(context, "未授予拨号权限，已为您复制号码到剪切板").show() ;
                }
            }
        }
    }

    /**
     * 获取行政区域
     */
    public static List<RegionDto> buildRegionTree(List<RegionInfo> areaList, boolean needAutoCode) {
        // Consumes areaList: every row placed in the tree is removed from it, so only unmatched
        // rows remain afterwards. Example with needAutoCode set: rows A(code 33, parent 0),
        // B(3301, parent 33) and C(330102, parent 3301) give one root A, whose city B holds
        // district C, and areaList ends empty.
        List<RegionDto> cityDtoList = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            RegionInfo areaInfo = areaList.get(i);
            // First pass: rows whose parent code is "0" become roots. i-- keeps the index on the
            // row that slides into the removed slot.
            if (TextUtils.equals(areaInfo.getParentCode(), "0")) {
                RegionDto cityDto = new RegionDto();
                cityDto.setName(areaInfo.getName());
                cityDto.setCode(areaInfo.getCode());
                cityDtoList.add(cityDto);
                areaList.remove(areaInfo);
                i--;
            }
        }

        // Second pass: for each root, rows whose parent code equals the root's code become its
        // cities, and j-- again compensates for the removal. Matching is a linear scan, so the
        // cost grows with the row count times the number of roots.
        for (RegionDto cityDto : cityDtoList) {
            List<CityDto> cities = new ArrayList<>();
            for (int j = 0; j < areaList.size(); j++) {
                RegionInfo areaInfo = areaList.get(j);
                if (TextUtils.equals(areaInfo.getParentCode(), cityDto.getCode())) {
                    CityDto cityDto2 = new CityDto();
                    cityDto2.setName(areaInfo.getName());
                    cityDto2.setCode(areaInfo.getCode());
                    cities.add(cityDto2);
                    areaList.remove(areaInfo);
                    j--;
                    // With needAutoCode, each city collects its districts at once from the rows
                    // still left. Without it, districts stay in areaList and the city's area list
                    // is never set.
                    if (needAutoCode) {
                        List<AreaDto> areaDtoList = new ArrayList<>();
                        for (int k = 0; k < areaList.size(); k++) {
                            RegionInfo areaInfo2 = areaList.get(k);
                            if (TextUtils.equals(areaInfo2.getParentCode(), cityDto2.getCode())) {
                                AreaDto areaDto = new AreaDto();
                                areaDto.setName(areaInfo2.getName());
                                areaDto.setCode(areaInfo2.getCode());
                                areaDtoList.add(areaDto);
                                areaList.remove(areaInfo2);
                                // 移除的元素位于城市下标之前时，修正城市循环的下标
                                if (k <= j) {
                                    // Example: the city was removed at index 3, leaving j at 2.
                                    // Removing a district at k=1 shifts the next unvisited row
                                    // from index 3 to 2, so j drops to 1 and the outer j++ lands
                                    // on 2.
                                    j--;
                                }
                                k--;
                            }
                        }
                        cityDto2.setAreaDtoList(areaDtoList);
                    }
                }
            }
            cityDto.setCity(cities);
        }
        return cityDtoList;
    }

    /**
     * Starts a load with three retries, so at most four requests are made when each one fails.
     */
    public static List<GymListByAdcode> getGymList(GymService gymService, Context context) {
        return fetchGymList(gymService, context, 3);
    }

    public static List<GymListByAdcode> fetchGymList(final GymService gymService, final Context context, final int retries) {
        List<GymListByAdcode> list = new ArrayList<>();
        // Reads the cache first. A stored response is parsed, and each JSONObject in its items
        // becomes a GymListByAdcode; an empty cache gives an empty list.
        String gymInfo = LimitTimeCacheHelper.getInstance().get("key_store_info", "");
        if (!TextUtils.isEmpty(gymInfo)) {
            ResponseResult<?> result = JSON.parseObject(gymInfo, ResponseResult.class);
            List<?> data = result.getItems();
            if (data != null) {
                for (Object object : data) {
                    JSONObject jsonObject = (JSONObject) object;
                    list.add(JSON.parseObject(jsonObject.toString(), GymListByAdcode.class));
                }
            }
        }
        // Sends a request only when the cached entry is no longer valid and both the service and
        // the context are given. The request is asynchronous, so this call still returns the
        // cached list, which may be empty or stale.
        if (gymService != null && context != null && !LimitTimeCacheHelper.getInstance().isValid("key_store_info")) {
            // Without a stored city, the gyms of 330100 are fetched.
            String cityCode  = PreferenceHelper.getValue("key_city_code" , "330100");
            gymService.gymListByAdcode(cityCode, new ResultCallback<GymListByAdcode>(context , true) {
                @Override
                @SuppressLint("CheckResult")
                public ResponseResult<GymListByAdcode> convertResponse(Response response) {
                    boolean success = false;
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String json = "";
                        try {
                            json = responseBody.string();
                        } catch (IOException e) {
                            Logger.d(e);
                        }
                        JSONObject jsonObject = JSON.parseObject(json);
                        success = jsonObject != null && Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                        if (success) {
                            LimitTimeCacheHelper.getInstance().put("key_store_info", json);
                        }
                    }
                    // 请求失败时延时重试
                    if (!success && retries > 0) {
                        // Waits 500 ms on the main thread, then calls fetchGymList again with one
                        // retry fewer. The list that call returns is dropped; the retry only
                        // refills the cache.
                        Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        fetchGymList(gymService, context, retries - 1);
                                    }
                                });
                    }
                    // Returns a fresh result marked successful with no items, so the callback
                    // never receives the gym data itself.
                    ResponseResult<GymListByAdcode> result = new ResponseResult<>();
                    result.setSuccess(true);
                    return result;
                }
            });
        }
        return list;
    }

    public static List<RegionInfo> getRegionList(RegionService regionService, Context context) {
        // Same as getGymList: three retries, at most four requests.
        return fetchRegionList(regionService, context, 3);
    }

    /**
     * Mirrors fetchGymList for regions stored under key_region_info. It also checks the parsed
     * result for null, and it waits 50 ms rather than 500 ms before each retry.
     */
    public static List<RegionInfo> fetchRegionList(final RegionService regionService, final Context context, final int retries) {
        List<RegionInfo> regionList = new ArrayList<>();
        String gymInfo = LimitTimeCacheHelper.getInstance().get("key_region_info", "");
        Logger.e("test", gymInfo);
        if (!TextUtils.isEmpty(gymInfo)) {
            ResponseResult<?> result = JSON.parseObject(gymInfo, ResponseResult.class);
            if (result != null && result.getItems() != null) {
                List<?> data = result.getItems();
                for (Object object : data) {
                    JSONObject jsonObject = (JSONObject) object;
                    regionList.add(JSON.parseObject(jsonObject.toJSONString(), RegionInfo.class));
                }
            }
        }
        if (regionService != null && context != null && !LimitTimeCacheHelper.getInstance().isValid("key_region_info")) {
            regionService.regionList(new ResultCallback<RegionInfo>(context , true) {
                @Override
                @SuppressLint("CheckResult")
                public ResponseResult<RegionInfo> convertResponse(Response response) {
                    boolean success = false;
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String json = "";
                        try {
                            json = responseBody.string();
                        } catch (IOException e) {
                            Logger.d(e);
                        }
                        JSONObject jsonObject = JSON.parseObject(json);
                        success = jsonObject != null && Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                        if (success) {
                            // A successful body is cached whole; the next fetchRegionList call
                            // turns its items into RegionInfo objects.
                            LimitTimeCacheHelper.getInstance().put("key_region_info", json);
                        }
                    }
                    // 请求失败时延时重试
                    if (!success && retries > 0) {
                        Flowable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        fetchRegionList(regionService, context, retries - 1);
                                    }
                                });
                    }
                    ResponseResult<RegionInfo> result = new ResponseResult<>();
                    result.setSuccess(true);
                    return result;
                }
            });
        }
        return regionList;
    }

    /**
     * Appends each string followed by pattern, then cuts the final pattern: ["a","b"] with ", "
     * gives "a, b, " and then "a, b". An empty list yields an empty string.
     */
    public static String joinStrings(List<String> strings, String pattern) {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(strings)) {
            for (String str : strings) {
                builder.append(str).append(pattern);
            }
            if (builder.length() > pattern.length()) {
                builder.delete(builder.length() - pattern.length(), builder.length());
            }
        }
        return builder.toString();
    }

    /**
     * Maps one element to the text that joinWithSelector places between separators.
     */
    public interface FieldSelect<T>{
        String select(T t);
    }

    /**
     * Joins the same way as joinStrings, but each element first goes through fieldSelect. A null
     * returned by select is appended as the text null.
     */
    public static <T> String joinWithSelector(List<T> ts, String seperator, FieldSelect<T> fieldSelect){
        StringBuilder builder = new StringBuilder() ;
        if(CollectionUtils.isNotEmpty(ts)){
            for(T t : ts){
                String str = fieldSelect.select(t) ;
                builder.append(str).append(seperator) ;
            }
            if (builder.length() > seperator.length()) {
                builder.delete(builder.length() - seperator.length(), builder.length());
            }
        }
        return builder.toString() ;
    }

    /**
     * Copies the gym name, address, coordinates and id into new GymListByAdcode objects in input
     * order; other fields keep their defaults. An empty input gives an empty list.
     */
    public static List<GymListByAdcode> toGymList(List<GymSimpleInfoForCoach> gymSimpleInfoForCoaches) {
        List<GymListByAdcode> list = new ArrayList<>();
        for (GymSimpleInfoForCoach simpleInfo : gymSimpleInfoForCoaches) {
            GymListByAdcode listByAdcode = new GymListByAdcode();
            listByAdcode.setFullName(simpleInfo.getGymName());
            listByAdcode.setAddress(simpleInfo.getAddress());
            listByAdcode.setLongitude(simpleInfo.getLongitude());
            listByAdcode.setId(simpleInfo.getGymId());
            listByAdcode.setLatitude(simpleInfo.getLatitude());
            list.add(listByAdcode);
        }
        return list;
    }
}
