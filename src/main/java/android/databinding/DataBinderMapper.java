/*
 * Maps a layout's resource id to the binding class for that layout and returns a binding attached
 * to the given root view. getDataBinder is the single entry point. A switch over layout ids picks
 * the matching binding type and passes both the view and the DataBindingComponent to that type's
 * static binding method, so every layout with bindings needs its own case here. Most ids come from
 * the app's R class, and four shared layouts come from a second R class. Unmapped ids yield null.
 * The nested lookup holds the names of all binding variables used across these layouts.
 */
package android.databinding;

import android.view.View;

import com.telmelin.R;
import com.telmelin.databinding.ActivityApplyRecordBinding;
import com.telmelin.databinding.ActivityBindingGymBinding;
import com.telmelin.databinding.ActivityBindingPhoneBinding;
import com.telmelin.databinding.ActivityBodybuildingRecordBinding;
import com.telmelin.databinding.ActivityCardCameraBinding;
import com.telmelin.databinding.ActivityCertificateBinding;
import com.telmelin.databinding.ActivityCertificatesUploadBinding;
import com.telmelin.databinding.ActivityClassDetailBinding;
import com.telmelin.databinding.ActivityClassInfoBinding;
import com.telmelin.databinding.ActivityClassListBinding;
import com.telmelin.databinding.ActivityClassPrivateOrderBinding;
import com.telmelin.databinding.ActivityCoachCommentBinding;
import com.telmelin.databinding.ActivityCoachInfoBinding;
import com.telmelin.databinding.ActivityCoachJoinBinding;
import com.telmelin.databinding.ActivityCoachJoinStartBinding;
import com.telmelin.databinding.ActivityCoachOrderDetailBinding;
import com.telmelin.databinding.ActivityCoachPrivateBinding;
import com.telmelin.databinding.ActivityCoachPrivateDetailBinding;
import com.telmelin.databinding.ActivityCoachPrivateSelectBinding;
import com.telmelin.databinding.ActivityCoachTypeSelectBinding;
import com.telmelin.databinding.ActivityCommentBinding;
import com.telmelin.databinding.ActivityCommentsBinding;
import com.telmelin.databinding.ActivityCoursesOrderedBinding;
import com.telmelin.databinding.ActivityEnterGymBinding;
import com.telmelin.databinding.ActivityEntryBinding;
import com.telmelin.databinding.ActivityFaceBinding;
import com.telmelin.databinding.ActivityGymDetailBinding;
import com.telmelin.databinding.ActivityHeadNickNameBinding;
import com.telmelin.databinding.ActivityHtmlBinding;
import com.telmelin.databinding.ActivityImageBinding;
import com.telmelin.databinding.ActivityInDevelopmentBinding;
import com.telmelin.databinding.ActivityInterestBinding;
import com.telmelin.databinding.ActivityLoginBinding;
import com.telmelin.databinding.ActivityMainBinding;
import com.telmelin.databinding.ActivityMapBinding;
import com.telmelin.databinding.ActivityMessageBinding;
import com.telmelin.databinding.ActivityMyCoachBinding;
import com.telmelin.databinding.ActivityOrderBinding;
import com.telmelin.databinding.ActivityOrderDetailBinding;
import com.telmelin.databinding.ActivityPersonDataBinding;
import com.telmelin.databinding.ActivityQrscanBinding;
import com.telmelin.databinding.ActivityRegisterBinding;
import com.telmelin.databinding.ActivitySafeBinding;
import com.telmelin.databinding.ActivitySettingBinding;
import com.telmelin.databinding.ActivitySexBirthDayBinding;
import com.telmelin.databinding.ActivityShareBinding;
import com.telmelin.databinding.ActivityStoreListBinding;
import com.telmelin.databinding.ActivitySubmitBinding;
import com.telmelin.databinding.ActivityVerificationCodeBinding;
import com.telmelin.databinding.ActivityVideoBinding;
import com.telmelin.databinding.ActivityVipBinding;
import com.telmelin.databinding.ActivityVipCodeBinding;
import com.telmelin.databinding.DialogBottomEffectBinding;
import com.telmelin.databinding.DialogBottomPayBinding;
import com.telmelin.databinding.DialogBottomStoreBinding;
import com.telmelin.databinding.DialogMapBinding;
import com.telmelin.databinding.DialogShareBinding;
import com.telmelin.databinding.FragmentDialogFacilitiesBinding;
import com.telmelin.databinding.FragmentDialogProgresssBinding;
import com.telmelin.databinding.FragmentDialogQrcodeBinding;
import com.telmelin.databinding.FragmentDialogRuleBinding;
import com.telmelin.databinding.FragmentDialogUpdateBinding;
import com.telmelin.databinding.FragmentFindBinding;
import com.telmelin.databinding.FragmentHomeBinding;
import com.telmelin.databinding.FragmentMineBinding;
import com.telmelin.databinding.ItemBodybuildingRecordBinding;
import com.telmelin.databinding.ItemCardInfoBinding;
import com.telmelin.databinding.ItemCityBinding;
import com.telmelin.databinding.ItemCoachApplyRecordBinding;
import com.telmelin.databinding.ItemCoachPrivateBinding;
import com.telmelin.databinding.ItemCommentsBinding;
import com.telmelin.databinding.ItemCourseBinding;
import com.telmelin.databinding.ItemCoursePicBinding;
import com.telmelin.databinding.ItemExerciseBinding;
import com.telmelin.databinding.ItemFacilitiesBinding;
import com.telmelin.databinding.ItemGymBinding;
import com.telmelin.databinding.ItemImageBinding;
import com.telmelin.databinding.ItemMapSearchBinding;
import com.telmelin.databinding.ItemModifyStoreBinding;
import com.telmelin.databinding.ItemMyCoachBinding;
import com.telmelin.databinding.ItemOrderBinding;
import com.telmelin.databinding.ItemPrivateClassBinding;
import com.telmelin.databinding.ItemPtBinding;
import com.telmelin.databinding.ItemSelectStoreBinding;
import com.telmelin.databinding.ItemStoreBinding;
import com.telmelin.databinding.ItemTextSimpleBinding;
import com.telmelin.databinding.ItemUpdateMessageBinding;
import com.telmelin.databinding.LayoutCoachInfoBinding;
import com.telmelin.databinding.SearchBarBinding;
import com.telmelin.databinding.SearchToolBarBinding;
import com.telmelin.databinding.TitleBarBinding;
import com.dalbenix.base.databinding.DurationToastLayoutBinding;
import com.dalbenix.base.databinding.ItemNoDataBinding;
import com.dalbenix.base.databinding.LibLoadMoreFooterBinding;
import com.dalbenix.base.databinding.ToastLayoutBinding;
import com.dalbenix.common.databinding.ActivityNetWorkDebugBinding;
import com.dalbenix.common.databinding.FragmentDialogAlertZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogConfirmZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogImageSelecterZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogImageZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogListZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogNumberInputZxlCommonBinding;
import com.dalbenix.common.databinding.FragmentDialogTextInputZxlCommonBinding;
import com.dalbenix.common.databinding.ItemButtonZxlCommonBinding;
import com.dalbenix.common.databinding.ItemKeyValueBinding;
import com.dalbenix.common.databinding.ItemPopupWindowZxlCommonBinding;
import com.dalbenix.common.databinding.ItemResultBinding;
import com.dalbenix.common.databinding.PopupWindowTextZxlCommonBinding;

/**
 * Holds no instance state, so each call depends only on its arguments and one instance can serve
 * any number of lookups from any caller.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Returns a new binding for the single-root layout layoutId with view as its root, or null when
   * layoutId matches no case, so callers must check for null before using the result. The
   * component is forwarded unchanged to every binding, so whatever it supplies applies to all of
   * these layouts alike, and a null component is passed straight through.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label must be a compile-time constant and distinct from the others, so two
    // layouts resolving to the same id would stop the switch from compiling rather than silently
    // shadow one another.
    switch(layoutId) {
      // Each case returns directly, so nothing falls through. For example, an id equal to
      // R.layout.activity_login jumps to its case and returns ActivityLoginBinding.bind(view,
      // bindingComponent), never reaching the null at the end.
      case R.layout.activity_apply_record:
        return ActivityApplyRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_binding_gym:
        return ActivityBindingGymBinding.bind(view, bindingComponent);
      case R.layout.activity_binding_phone:
        return ActivityBindingPhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_bodybuilding_record:
        return ActivityBodybuildingRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_card_camera:
        return ActivityCardCameraBinding.bind(view, bindingComponent);
      case R.layout.activity_certificate:
        return ActivityCertificateBinding.bind(view, bindingComponent);
      case R.layout.activity_certificates_upload:
        return ActivityCertificatesUploadBinding.bind(view, bindingComponent);
      case R.layout.activity_class_detail:
        return ActivityClassDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_class_info:
        return ActivityClassInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_class_list:
        return ActivityClassListBinding.bind(view, bindingComponent);
      case R.layout.activity_class_private_order:
        return ActivityClassPrivateOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_comment:
        return ActivityCoachCommentBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_info:
        return ActivityCoachInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_join:
        return ActivityCoachJoinBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_join_start:
        return ActivityCoachJoinStartBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_order_detail:
        return ActivityCoachOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_private:
        return ActivityCoachPrivateBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_private_detail:
        return ActivityCoachPrivateDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_private_select:
        return ActivityCoachPrivateSelectBinding.bind(view, bindingComponent);
      case R.layout.activity_coach_type_select:
        // This case calls bindFromView rather than bind. The view and component are still passed
        // in the same order as in the other cases.
        return ActivityCoachTypeSelectBinding.bindFromView(view, bindingComponent);
      case R.layout.activity_comment:
        return ActivityCommentBinding.bind(view, bindingComponent);
      case R.layout.activity_comments:
        return ActivityCommentsBinding.bind(view, bindingComponent);
      case R.layout.activity_courses_ordered:
        return ActivityCoursesOrderedBinding.bind(view, bindingComponent);
      case R.layout.activity_enter_gym:
        return ActivityEnterGymBinding.bind(view, bindingComponent);
      case R.layout.activity_entry:
        // This case and activity_face call bindView instead of bind, again with the view first and
        // the component second.
        return ActivityEntryBinding.bindView(view, bindingComponent);
      case R.layout.activity_face:
        return ActivityFaceBinding.bindView(view, bindingComponent);
      case R.layout.activity_gym_detail:
        return ActivityGymDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_head_nick_name:
        return ActivityHeadNickNameBinding.bind(view, bindingComponent);
      case R.layout.activity_html:
        return ActivityHtmlBinding.bind(view, bindingComponent);
      case R.layout.activity_image:
        return ActivityImageBinding.bind(view, bindingComponent);
      case R.layout.activity_in_development:
        return ActivityInDevelopmentBinding.bind(view, bindingComponent);
      case R.layout.activity_interest:
        return ActivityInterestBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_map:
        return ActivityMapBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_my_coach:
        return ActivityMyCoachBinding.bind(view, bindingComponent);
      // The binding type is imported from a separate package, while the id is still read from the
      // app's R class. The app's R must therefore expose this layout's constant for the case to
      // compile.
      case R.layout.activity_net_work_debug:
        return ActivityNetWorkDebugBinding.bind(view, bindingComponent);
      case R.layout.activity_order:
        return ActivityOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_person_data:
        return ActivityPersonDataBinding.bind(view, bindingComponent);
      case R.layout.activity_qrscan:
        return ActivityQrscanBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_safe:
        return ActivitySafeBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_sex_birth_day:
        return ActivitySexBirthDayBinding.bind(view, bindingComponent);
      case R.layout.activity_share:
        return ActivityShareBinding.bind(view, bindingComponent);
      case R.layout.activity_store_list:
        return ActivityStoreListBinding.bind(view, bindingComponent);
      case R.layout.activity_submit:
        return ActivitySubmitBinding.bind(view, bindingComponent);
      case R.layout.activity_verification_code:
        return ActivityVerificationCodeBinding.bind(view, bindingComponent);
      case R.layout.activity_video:
        return ActivityVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_vip:
        return ActivityVipBinding.bind(view, bindingComponent);
      case R.layout.activity_vip_code:
        return ActivityVipCodeBinding.bind(view, bindingComponent);
      case R.layout.dialog_bottom_effect:
        return DialogBottomEffectBinding.bind(view, bindingComponent);
      case R.layout.dialog_bottom_pay:
        return DialogBottomPayBinding.bind(view, bindingComponent);
      case R.layout.dialog_bottom_store:
        return DialogBottomStoreBinding.bind(view, bindingComponent);
      case R.layout.dialog_map:
        return DialogMapBinding.bind(view, bindingComponent);
      case R.layout.dialog_share:
        return DialogShareBinding.bind(view, bindingComponent);
      // The id is read from a second R class, not the app's. This is one of four layouts handled
      // that way (with item_no_data, lib_load_more_footer and toast_layout), and all four bind to
      // types from the base package.
      case com.dalbenix.zxing.R.layout.duration_toast_layout:
        return DurationToastLayoutBinding.bind(view, bindingComponent);
      // Several dialog layouts from here on bind to types imported from the common package, yet
      // their ids are taken from the app's R like the app's own layouts.
      case R.layout.fragment_dialog_alert_zxl_common:
        return FragmentDialogAlertZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_confirm_zxl_common:
        return FragmentDialogConfirmZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_facilities:
        return FragmentDialogFacilitiesBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_image_selecter_zxl_common:
        return FragmentDialogImageSelecterZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_image_zxl_common:
        return FragmentDialogImageZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_list_zxl_common:
        return FragmentDialogListZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_number_input_zxl_common:
        return FragmentDialogNumberInputZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_progresss:
        return FragmentDialogProgresssBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_qrcode:
        return FragmentDialogQrcodeBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_rule:
        return FragmentDialogRuleBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_text_input_zxl_common:
        return FragmentDialogTextInputZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_update:
        return FragmentDialogUpdateBinding.bind(view, bindingComponent);
      case R.layout.fragment_find:
        return FragmentFindBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      // Item layouts share one alphabetical run regardless of which package their binding type
      // lives in. New layouts can go anywhere in the switch, since order does not affect matching.
      case R.layout.item_bodybuilding_record:
        return ItemBodybuildingRecordBinding.bind(view, bindingComponent);
      case R.layout.item_button_zxl_common:
        return ItemButtonZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.item_card_info:
        return ItemCardInfoBinding.bind(view, bindingComponent);
      case R.layout.item_city:
        return ItemCityBinding.bind(view, bindingComponent);
      case R.layout.item_coach_apply_record:
        return ItemCoachApplyRecordBinding.bind(view, bindingComponent);
      case R.layout.item_coach_private:
        return ItemCoachPrivateBinding.bind(view, bindingComponent);
      case R.layout.item_comments:
        return ItemCommentsBinding.bind(view, bindingComponent);
      case R.layout.item_course:
        return ItemCourseBinding.bind(view, bindingComponent);
      case R.layout.item_course_pic:
        return ItemCoursePicBinding.bind(view, bindingComponent);
      case R.layout.item_exercise:
        return ItemExerciseBinding.bind(view, bindingComponent);
      case R.layout.item_facilities:
        return ItemFacilitiesBinding.bind(view, bindingComponent);
      case R.layout.item_gym:
        return ItemGymBinding.bind(view, bindingComponent);
      case R.layout.item_image:
        return ItemImageBinding.bind(view, bindingComponent);
      case R.layout.item_key_value:
        return ItemKeyValueBinding.bind(view, bindingComponent);
      case R.layout.item_map_search:
        return ItemMapSearchBinding.bind(view, bindingComponent);
      case R.layout.item_modify_store:
        return ItemModifyStoreBinding.bind(view, bindingComponent);
      case R.layout.item_my_coach:
        return ItemMyCoachBinding.bind(view, bindingComponent);
      // As with duration_toast_layout, this id comes from the second R class. Switching it to the
      // app's R would change which constant the case compares against.
      case com.dalbenix.zxing.R.layout.item_no_data:
        return ItemNoDataBinding.bind(view, bindingComponent);
      case R.layout.item_order:
        return ItemOrderBinding.bind(view, bindingComponent);
      case R.layout.item_popup_window_zxl_common:
        return ItemPopupWindowZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.item_private_class:
        return ItemPrivateClassBinding.bind(view, bindingComponent);
      case R.layout.item_pt:
        return ItemPtBinding.bind(view, bindingComponent);
      case R.layout.item_result:
        return ItemResultBinding.bind(view, bindingComponent);
      case R.layout.item_select_store:
        return ItemSelectStoreBinding.bind(view, bindingComponent);
      case R.layout.item_store:
        return ItemStoreBinding.bind(view, bindingComponent);
      case R.layout.item_text_simple:
        return ItemTextSimpleBinding.bind(view, bindingComponent);
      case R.layout.item_update_message:
        return ItemUpdateMessageBinding.bind(view, bindingComponent);
      case R.layout.layout_coach_info:
        return LayoutCoachInfoBinding.bind(view, bindingComponent);
      // The load-more footer also takes its id from the second R class and its binding from the
      // base package.
      case com.dalbenix.zxing.R.layout.lib_load_more_footer:
        return LibLoadMoreFooterBinding.bind(view, bindingComponent);
      case R.layout.popup_window_text_zxl_common:
        return PopupWindowTextZxlCommonBinding.bind(view, bindingComponent);
      case R.layout.search_bar:
        return SearchBarBinding.bind(view, bindingComponent);
      case R.layout.search_tool_bar:
        return SearchToolBarBinding.bind(view, bindingComponent);
      case R.layout.title_bar:
        return TitleBarBinding.bind(view, bindingComponent);
      case com.dalbenix.zxing.R.layout.toast_layout:
        return ToastLayoutBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, including layouts that declare no bindings. The caller
    // receives null instead of an exception.
    return null;
  }

  /**
   * Every call returns null whatever the views and id are. A layout inflated with several root
   * views therefore gets no binding from this mapper, and callers must handle null here too.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holds only a static array and has no methods or instances in this code.
   */
  private static class InnerBrLookup {
    /**
     * The array starts with _all, then lists each binding variable name once in alphabetical
     * order. A name's position is its index, so inserting a new name in order shifts the index of
     * every name after it.
     */
    static String[] variableNames = new String[] {
      "_all",
      "adapter",
      "cityAdapter",
      "classAdapter",
      "classType",
      "click",
      "coachType",
      "commentAdapter",
      "courseAdapter",
      "firstAdapter",
      "firstItemVisible",
      "gymAdapter",
      "has1V1",
      "has1V2",
      "headUrl",
      "isGone",
      "maxValue",
      "minValue",
      "money",
      "navigationItem",
      "nickName",
      "password",
      "payRuleVisible",
      "phoneNumber",
      "photoAdapter",
      "progress",
      "projectType",
      "ptAdapter",
      "secondAdapter",
      "secondItemVisible",
      "selectAdapter",
      "text",
      "thirdAdapter",
      "title",
      "transformation",
      "type",
      "url",
      "verifyCode"};
  }
}
