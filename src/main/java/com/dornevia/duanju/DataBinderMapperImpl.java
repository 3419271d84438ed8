/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, and answers the reverse and naming queries that the data binding library asks of a
 * module mapper. A static SparseIntArray first reduces each R.layout id to a dense index from 1 to
 * 122, including 25 extra ids that share a target. getDataBinder switches on that index, requires
 * the root view's tag to equal one exact string, and then either constructs the matching
 * BindingImpl or throws. getLayoutId goes the other way, from a tag string to the layout id,
 * through a HashMap in a nested class, and convertBrIdToString looks a numeric variable id up in a
 * second nested table. All tables are static, filled once during class initialisation and only
 * read afterwards, and the class keeps no instance state, so every instance answers identically;
 * collectDependencies hands back three further mappers in a fixed order.
 */
package com.dornevia.duanju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.databinding.ActivityAboutBindingImpl;
import com.dornevia.duanju.databinding.ActivityAccountRecordBindingImpl;
import com.dornevia.duanju.databinding.ActivityAgreementBindingImpl;
import com.dornevia.duanju.databinding.ActivityAgreementLookImgBindingImpl;
import com.dornevia.duanju.databinding.ActivityBeianInfoBindingImpl;
import com.dornevia.duanju.databinding.ActivityCenterBindingImpl;
import com.dornevia.duanju.databinding.ActivityComplainBindingImpl;
import com.dornevia.duanju.databinding.ActivityCustomerServiceBindingImpl;
import com.dornevia.duanju.databinding.ActivityDeleteAccountBindingImpl;
import com.dornevia.duanju.databinding.ActivityDetailsBindingImpl;
import com.dornevia.duanju.databinding.ActivityLoginBindingImpl;
import com.dornevia.duanju.databinding.ActivityMainBindingImpl;
import com.dornevia.duanju.databinding.ActivityMemberActivationSuccessfulBindingImpl;
import com.dornevia.duanju.databinding.ActivityMemberBindingImpl;
import com.dornevia.duanju.databinding.ActivityMemberManageBindingImpl;
import com.dornevia.duanju.databinding.ActivityMemberServiceAgreementBindingImpl;
import com.dornevia.duanju.databinding.ActivityMoreTopUpsBindingImpl;
import com.dornevia.duanju.databinding.ActivityMpointRecordBindingImpl;
import com.dornevia.duanju.databinding.ActivityOrderBindingImpl;
import com.dornevia.duanju.databinding.ActivityOrderDetailsBindingImpl;
import com.dornevia.duanju.databinding.ActivityPlayBindingImpl;
import com.dornevia.duanju.databinding.ActivityPlaybackHistoryBindingImpl;
import com.dornevia.duanju.databinding.ActivityPremiumBindingImpl;
import com.dornevia.duanju.databinding.ActivityRankingPageBindingImpl;
import com.dornevia.duanju.databinding.ActivityRechargeAgreementBindingImpl;
import com.dornevia.duanju.databinding.ActivityRelativityAgreementBindingImpl;
import com.dornevia.duanju.databinding.ActivityRuleExplainBindingImpl;
import com.dornevia.duanju.databinding.ActivityScreenBindingImpl;
import com.dornevia.duanju.databinding.ActivitySearchNewBindingImpl;
import com.dornevia.duanju.databinding.ActivitySettingBindingImpl;
import com.dornevia.duanju.databinding.ActivityTeenagerInputPasswordBindingImpl;
import com.dornevia.duanju.databinding.ActivityTeenagerPlayBindingImpl;
import com.dornevia.duanju.databinding.ActivityTeenagerStatusBindingImpl;
import com.dornevia.duanju.databinding.ActivityTeenagerVerificationPasswordBindingImpl;
import com.dornevia.duanju.databinding.ActivityUserAgreementBindingImpl;
import com.dornevia.duanju.databinding.ActivityWebviewBindingImpl;
import com.dornevia.duanju.databinding.ActivityWelfareRulesBindingImpl;
import com.dornevia.duanju.databinding.ActivityWelfaresBindingImpl;
import com.dornevia.duanju.databinding.ActivityWithdrawalBindingImpl;
import com.dornevia.duanju.databinding.DialogAccountAlreadyBoundBindingImpl;
import com.dornevia.duanju.databinding.DialogAdUnlockBindingImpl;
import com.dornevia.duanju.databinding.DialogCancelRenewalBindingImpl;
import com.dornevia.duanju.databinding.DialogCancelRenewalConfirmBindingImpl;
import com.dornevia.duanju.databinding.DialogCheckInBindingImpl;
import com.dornevia.duanju.databinding.DialogChooseWatchBindingImpl;
import com.dornevia.duanju.databinding.DialogChooseWatchLandBindingImpl;
import com.dornevia.duanju.databinding.DialogClearHistoryBindingImpl;
import com.dornevia.duanju.databinding.DialogCollectBindingImpl;
import com.dornevia.duanju.databinding.DialogConfirmUnbindingBindingImpl;
import com.dornevia.duanju.databinding.DialogContinuousAdUnlockBindingImpl;
import com.dornevia.duanju.databinding.DialogDeductionReminderBindingImpl;
import com.dornevia.duanju.databinding.DialogExchangeCoinsBindingImpl;
import com.dornevia.duanju.databinding.DialogFriendBoostBindingImpl;
import com.dornevia.duanju.databinding.DialogGoldShowBindingImpl;
import com.dornevia.duanju.databinding.DialogListRulesBindingImpl;
import com.dornevia.duanju.databinding.DialogLoginProtocolBindingImpl;
import com.dornevia.duanju.databinding.DialogMemberTemplateBindingImpl;
import com.dornevia.duanju.databinding.DialogMoneyShowBindingImpl;
import com.dornevia.duanju.databinding.DialogOrderDeleteBindingImpl;
import com.dornevia.duanju.databinding.DialogPaymentBindingImpl;
import com.dornevia.duanju.databinding.DialogProtocolBindingImpl;
import com.dornevia.duanju.databinding.DialogRechargeActivitiesBindingImpl;
import com.dornevia.duanju.databinding.DialogResolutionRatioBindingImpl;
import com.dornevia.duanju.databinding.DialogRewardReceiveBindingImpl;
import com.dornevia.duanju.databinding.DialogShareBindingImpl;
import com.dornevia.duanju.databinding.DialogSignGoldShowBindingImpl;
import com.dornevia.duanju.databinding.DialogTaskGoldShowBindingImpl;
import com.dornevia.duanju.databinding.DialogTeenagerOffBindingImpl;
import com.dornevia.duanju.databinding.DialogTeenagerOnBindingImpl;
import com.dornevia.duanju.databinding.DialogWebBindingImpl;
import com.dornevia.duanju.databinding.DialogWithdrawalReviewBindingImpl;
import com.dornevia.duanju.databinding.DialogWithdrawalSuccessfulBindingImpl;
import com.dornevia.duanju.databinding.FragmentCashDetailsBindingImpl;
import com.dornevia.duanju.databinding.FragmentCollectBindingImpl;
import com.dornevia.duanju.databinding.FragmentGoldDetailsBindingImpl;
import com.dornevia.duanju.databinding.FragmentMineBindingImpl;
import com.dornevia.duanju.databinding.FragmentNewMineBindingImpl;
import com.dornevia.duanju.databinding.FragmentOrderBindingImpl;
import com.dornevia.duanju.databinding.FragmentRankingPageBindingImpl;
import com.dornevia.duanju.databinding.FragmentRecommendNewBindingImpl;
import com.dornevia.duanju.databinding.FragmentShardAwardBindingImpl;
import com.dornevia.duanju.databinding.FragmentTheaterSubLevelBindingImpl;
import com.dornevia.duanju.databinding.FragmentTheatersBindingImpl;
import com.dornevia.duanju.databinding.FragmentWelfares2BindingImpl;
import com.dornevia.duanju.databinding.FragmentWelfaresBindingImpl;
import com.dornevia.duanju.databinding.ItemAmountBindingImpl;
import com.dornevia.duanju.databinding.ItemChoosePaymentBindingImpl;
import com.dornevia.duanju.databinding.ItemChooseWatchBindingImpl;
import com.dornevia.duanju.databinding.ItemChooseWatchLandBindingImpl;
import com.dornevia.duanju.databinding.ItemDiaologCheckInBindingImpl;
import com.dornevia.duanju.databinding.ItemGoldDetailsBindingImpl;
import com.dornevia.duanju.databinding.ItemLayoutVerificationBindingImpl;
import com.dornevia.duanju.databinding.ItemMemberChoosePaymentBindingImpl;
import com.dornevia.duanju.databinding.ItemPaymentBindingImpl;
import com.dornevia.duanju.databinding.ItemPremiumBindingImpl;
import com.dornevia.duanju.databinding.ItemResolutionRatioBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfareHeaderBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildCommonBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildDayBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildType1BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildType2BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildType3BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresChildType4BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresCommonChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresDayRecommendChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresDayVideoChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresNewVideoChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresRiceSubsidyChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresSignChildBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresTaskDayBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresTaskWatchAdBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresType1BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresType2BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresType3BindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresTypeCommonBindingImpl;
import com.dornevia.duanju.databinding.ItemWelfaresTypeSignBindingImpl;
import com.dornevia.duanju.databinding.ItemWithdrawalBindingImpl;
import com.dornevia.duanju.databinding.PlaybackHistoryDeleteDialogBindingImpl;
import com.dornevia.duanju.databinding.PopupAdResultBindingImpl;
import com.dornevia.duanju.databinding.UpdatePopupBindingImpl;
import com.dornevia.duanju.databinding.WelcomeAppDialogBindingImpl;
import com.dornevia.duanju.databinding.WelcomeAppSecondPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so all instances read the same tables. The two nested lookup classes are
 * initialised on their own, on the first read of their sKeys field, not when this class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ indices run from 1 to 122 without gaps, in the order of the layout names. Zero is
   * never used: SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0
   * as not one of this mapper's layouts. Adding a layout means a fresh positive index here, a put
   * in the static block, a case in the switch and a tag entry in InnerLayoutIdLookup, all four
   * kept in step.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTRECORD = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENTLOOKIMG = 4;

  private static final int LAYOUT_ACTIVITYBEIANINFO = 5;

  private static final int LAYOUT_ACTIVITYCENTER = 6;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 8;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  /**
   * Running example used below: R.layout.activity_main is stored in the lookup with value 12, and
   * 12 selects the case that builds ActivityMainBindingImpl once the root view's tag matches.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYMEMBERACTIVATIONSUCCESSFUL = 14;

  private static final int LAYOUT_ACTIVITYMEMBERMANAGE = 15;

  private static final int LAYOUT_ACTIVITYMEMBERSERVICEAGREEMENT = 16;

  private static final int LAYOUT_ACTIVITYMORETOPUPS = 17;

  private static final int LAYOUT_ACTIVITYMPOINTRECORD = 18;

  private static final int LAYOUT_ACTIVITYORDER = 19;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 20;

  private static final int LAYOUT_ACTIVITYPLAY = 21;

  private static final int LAYOUT_ACTIVITYPLAYBACKHISTORY = 22;

  private static final int LAYOUT_ACTIVITYPREMIUM = 23;

  private static final int LAYOUT_ACTIVITYRANKINGPAGE = 24;

  private static final int LAYOUT_ACTIVITYRECHARGEAGREEMENT = 25;

  private static final int LAYOUT_ACTIVITYRELATIVITYAGREEMENT = 26;

  private static final int LAYOUT_ACTIVITYRULEEXPLAIN = 27;

  private static final int LAYOUT_ACTIVITYSCREEN = 28;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYTEENAGERINPUTPASSWORD = 31;

  private static final int LAYOUT_ACTIVITYTEENAGERPLAY = 32;

  private static final int LAYOUT_ACTIVITYTEENAGERSTATUS = 33;

  private static final int LAYOUT_ACTIVITYTEENAGERVERIFICATIONPASSWORD = 34;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  private static final int LAYOUT_ACTIVITYWELFARERULES = 37;

  private static final int LAYOUT_ACTIVITYWELFARES = 38;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 39;

  /**
   * Indices 40 to 72 belong to the layouts whose names start with dialog_. The grouping is only a
   * result of name order; the switch does not rely on it.
   */
  private static final int LAYOUT_DIALOGACCOUNTALREADYBOUND = 40;

  private static final int LAYOUT_DIALOGADUNLOCK = 41;

  private static final int LAYOUT_DIALOGCANCELRENEWAL = 42;

  private static final int LAYOUT_DIALOGCANCELRENEWALCONFIRM = 43;

  private static final int LAYOUT_DIALOGCHECKIN = 44;

  private static final int LAYOUT_DIALOGCHOOSEWATCH = 45;

  private static final int LAYOUT_DIALOGCHOOSEWATCHLAND = 46;

  private static final int LAYOUT_DIALOGCLEARHISTORY = 47;

  private static final int LAYOUT_DIALOGCOLLECT = 48;

  private static final int LAYOUT_DIALOGCONFIRMUNBINDING = 49;

  private static final int LAYOUT_DIALOGCONTINUOUSADUNLOCK = 50;

  private static final int LAYOUT_DIALOGDEDUCTIONREMINDER = 51;

  private static final int LAYOUT_DIALOGEXCHANGECOINS = 52;

  private static final int LAYOUT_DIALOGFRIENDBOOST = 53;

  private static final int LAYOUT_DIALOGGOLDSHOW = 54;

  private static final int LAYOUT_DIALOGLISTRULES = 55;

  private static final int LAYOUT_DIALOGLOGINPROTOCOL = 56;

  private static final int LAYOUT_DIALOGMEMBERTEMPLATE = 57;

  private static final int LAYOUT_DIALOGMONEYSHOW = 58;

  private static final int LAYOUT_DIALOGORDERDELETE = 59;

  private static final int LAYOUT_DIALOGPAYMENT = 60;

  private static final int LAYOUT_DIALOGPROTOCOL = 61;

  private static final int LAYOUT_DIALOGRECHARGEACTIVITIES = 62;

  private static final int LAYOUT_DIALOGRESOLUTIONRATIO = 63;

  private static final int LAYOUT_DIALOGREWARDRECEIVE = 64;

  private static final int LAYOUT_DIALOGSHARE = 65;

  private static final int LAYOUT_DIALOGSIGNGOLDSHOW = 66;

  private static final int LAYOUT_DIALOGTASKGOLDSHOW = 67;

  private static final int LAYOUT_DIALOGTEENAGEROFF = 68;

  private static final int LAYOUT_DIALOGTEENAGERON = 69;

  private static final int LAYOUT_DIALOGWEB = 70;

  private static final int LAYOUT_DIALOGWITHDRAWALREVIEW = 71;

  private static final int LAYOUT_DIALOGWITHDRAWALSUCCESSFUL = 72;

  /**
   * Indices 73 to 85 cover the fragment_ layouts, in the same name order.
   */
  private static final int LAYOUT_FRAGMENTCASHDETAILS = 73;

  private static final int LAYOUT_FRAGMENTCOLLECT = 74;

  private static final int LAYOUT_FRAGMENTGOLDDETAILS = 75;

  private static final int LAYOUT_FRAGMENTMINE = 76;

  private static final int LAYOUT_FRAGMENTNEWMINE = 77;

  private static final int LAYOUT_FRAGMENTORDER = 78;

  private static final int LAYOUT_FRAGMENTRANKINGPAGE = 79;

  private static final int LAYOUT_FRAGMENTRECOMMENDNEW = 80;

  private static final int LAYOUT_FRAGMENTSHARDAWARD = 81;

  private static final int LAYOUT_FRAGMENTTHEATERSUBLEVEL = 82;

  private static final int LAYOUT_FRAGMENTTHEATERS = 83;

  /**
   * fragment_welfares sorts before fragment_welfares2, so it gets 84 and the other gets 85. The
   * import list is sorted by class name, so it puts FragmentWelfares2BindingImpl first, because
   * the digit 2 sorts before the letter B.
   */
  private static final int LAYOUT_FRAGMENTWELFARES = 84;

  private static final int LAYOUT_FRAGMENTWELFARES2 = 85;

  /**
   * Indices 86 to 117 cover the item_ layouts, the largest block at 32 entries.
   */
  private static final int LAYOUT_ITEMAMOUNT = 86;

  private static final int LAYOUT_ITEMCHOOSEPAYMENT = 87;

  private static final int LAYOUT_ITEMCHOOSEWATCH = 88;

  private static final int LAYOUT_ITEMCHOOSEWATCHLAND = 89;

  private static final int LAYOUT_ITEMDIAOLOGCHECKIN = 90;

  private static final int LAYOUT_ITEMGOLDDETAILS = 91;

  private static final int LAYOUT_ITEMLAYOUTVERIFICATION = 92;

  private static final int LAYOUT_ITEMMEMBERCHOOSEPAYMENT = 93;

  private static final int LAYOUT_ITEMPAYMENT = 94;

  private static final int LAYOUT_ITEMPREMIUM = 95;

  private static final int LAYOUT_ITEMRESOLUTIONRATIO = 96;

  private static final int LAYOUT_ITEMWELFAREHEADER = 97;

  private static final int LAYOUT_ITEMWELFARESCHILDCOMMON = 98;

  private static final int LAYOUT_ITEMWELFARESCHILDDAY = 99;

  /**
   * Each constant name is its layout name upper-cased with the underscores removed. So
   * item_welfares_child_type1 becomes ITEMWELFARESCHILDTYPE1, while item_welfares_type_1 further
   * down becomes ITEMWELFARESTYPE1; any new layout name must still give a constant name not
   * already taken.
   */
  private static final int LAYOUT_ITEMWELFARESCHILDTYPE1 = 100;

  private static final int LAYOUT_ITEMWELFARESCHILDTYPE2 = 101;

  private static final int LAYOUT_ITEMWELFARESCHILDTYPE3 = 102;

  private static final int LAYOUT_ITEMWELFARESCHILDTYPE4 = 103;

  private static final int LAYOUT_ITEMWELFARESCOMMONCHILD = 104;

  private static final int LAYOUT_ITEMWELFARESDAYRECOMMENDCHILD = 105;

  private static final int LAYOUT_ITEMWELFARESDAYVIDEOCHILD = 106;

  private static final int LAYOUT_ITEMWELFARESNEWVIDEOCHILD = 107;

  private static final int LAYOUT_ITEMWELFARESRICESUBSIDYCHILD = 108;

  private static final int LAYOUT_ITEMWELFARESSIGNCHILD = 109;

  private static final int LAYOUT_ITEMWELFARESTASKDAY = 110;

  private static final int LAYOUT_ITEMWELFARESTASKWATCHAD = 111;

  private static final int LAYOUT_ITEMWELFARESTYPE1 = 112;

  private static final int LAYOUT_ITEMWELFARESTYPE2 = 113;

  private static final int LAYOUT_ITEMWELFARESTYPE3 = 114;

  private static final int LAYOUT_ITEMWELFARESTYPECOMMON = 115;

  private static final int LAYOUT_ITEMWELFARESTYPESIGN = 116;

  private static final int LAYOUT_ITEMWITHDRAWAL = 117;

  /**
   * The final five, 118 to 122, are layouts without an activity_, dialog_, fragment_ or item_
   * prefix. Their names still sort after every prefixed one.
   */
  private static final int LAYOUT_PLAYBACKHISTORYDELETEDIALOG = 118;

  private static final int LAYOUT_POPUPADRESULT = 119;

  private static final int LAYOUT_UPDATEPOPUP = 120;

  private static final int LAYOUT_WELCOMEAPPDIALOG = 121;

  /**
   * This is the highest index. No value above 122 is ever stored in INTERNAL_LAYOUT_ID_LOOKUP, so
   * every positive value read from it has a case in the switch.
   */
  private static final int LAYOUT_WELCOMEAPPSECONDPOPUP = 122;

  /**
   * Keyed by R.layout resource ids, which are large values, and valued by the small LAYOUT_
   * indices above. The initial capacity of 147 equals the number of entries put in the static
   * block (122 layouts and 25 aliases), so filling it needs no growth. The table is filled once, when the class is initialised,
   * before any getDataBinder call can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // Each put keys by the generated resource id and stores the small index. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of these calls does not change
    // any lookup. A repeated key would silently replace the earlier value, so each resource id may
    // appear only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_record, LAYOUT_ACTIVITYACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_look_img, LAYOUT_ACTIVITYAGREEMENTLOOKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beian_info, LAYOUT_ACTIVITYBEIANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_center, LAYOUT_ACTIVITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked example: this entry stores 12 under R.layout.activity_main, the value getDataBinder
    // later reads for that layout before it switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_activation_successful, LAYOUT_ACTIVITYMEMBERACTIVATIONSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manage, LAYOUT_ACTIVITYMEMBERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_service_agreement, LAYOUT_ACTIVITYMEMBERSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_top_ups, LAYOUT_ACTIVITYMORETOPUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mpoint_record, LAYOUT_ACTIVITYMPOINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_history, LAYOUT_ACTIVITYPLAYBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_page, LAYOUT_ACTIVITYRANKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_agreement, LAYOUT_ACTIVITYRECHARGEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relativity_agreement, LAYOUT_ACTIVITYRELATIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_explain, LAYOUT_ACTIVITYRULEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen, LAYOUT_ACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_input_password, LAYOUT_ACTIVITYTEENAGERINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_play, LAYOUT_ACTIVITYTEENAGERPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_status, LAYOUT_ACTIVITYTEENAGERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_verification_password, LAYOUT_ACTIVITYTEENAGERVERIFICATIONPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_rules, LAYOUT_ACTIVITYWELFARERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfares, LAYOUT_ACTIVITYWELFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    // The dialog_ entries follow. They store indices 40 through 72 in the same order as their
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_already_bound, LAYOUT_DIALOGACCOUNTALREADYBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_unlock, LAYOUT_DIALOGADUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_renewal, LAYOUT_DIALOGCANCELRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_renewal_confirm, LAYOUT_DIALOGCANCELRENEWALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in, LAYOUT_DIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_watch, LAYOUT_DIALOGCHOOSEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_watch_land, LAYOUT_DIALOGCHOOSEWATCHLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_history, LAYOUT_DIALOGCLEARHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collect, LAYOUT_DIALOGCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_unbinding, LAYOUT_DIALOGCONFIRMUNBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_continuous_ad_unlock, LAYOUT_DIALOGCONTINUOUSADUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deduction_reminder, LAYOUT_DIALOGDEDUCTIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_coins, LAYOUT_DIALOGEXCHANGECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_boost, LAYOUT_DIALOGFRIENDBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_show, LAYOUT_DIALOGGOLDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_rules, LAYOUT_DIALOGLISTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_protocol, LAYOUT_DIALOGLOGINPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_template, LAYOUT_DIALOGMEMBERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_show, LAYOUT_DIALOGMONEYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_delete, LAYOUT_DIALOGORDERDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment, LAYOUT_DIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_activities, LAYOUT_DIALOGRECHARGEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolution_ratio, LAYOUT_DIALOGRESOLUTIONRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_receive, LAYOUT_DIALOGREWARDRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_gold_show, LAYOUT_DIALOGSIGNGOLDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_gold_show, LAYOUT_DIALOGTASKGOLDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teenager_off, LAYOUT_DIALOGTEENAGEROFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teenager_on, LAYOUT_DIALOGTEENAGERON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_review, LAYOUT_DIALOGWITHDRAWALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_successful, LAYOUT_DIALOGWITHDRAWALSUCCESSFUL);
    // fragment_ entries, indices 73 through 85.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_details, LAYOUT_FRAGMENTCASHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_details, LAYOUT_FRAGMENTGOLDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_mine, LAYOUT_FRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_page, LAYOUT_FRAGMENTRANKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_new, LAYOUT_FRAGMENTRECOMMENDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shard_award, LAYOUT_FRAGMENTSHARDAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theater_sub_level, LAYOUT_FRAGMENTTHEATERSUBLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theaters, LAYOUT_FRAGMENTTHEATERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfares, LAYOUT_FRAGMENTWELFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfares2, LAYOUT_FRAGMENTWELFARES2);
    // item_ entries, indices 86 through 117.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount, LAYOUT_ITEMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_payment, LAYOUT_ITEMCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_watch, LAYOUT_ITEMCHOOSEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_watch_land, LAYOUT_ITEMCHOOSEWATCHLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diaolog_check_in, LAYOUT_ITEMDIAOLOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_details, LAYOUT_ITEMGOLDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_verification, LAYOUT_ITEMLAYOUTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_choose_payment, LAYOUT_ITEMMEMBERCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium, LAYOUT_ITEMPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_ratio, LAYOUT_ITEMRESOLUTIONRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_header, LAYOUT_ITEMWELFAREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_common, LAYOUT_ITEMWELFARESCHILDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_day, LAYOUT_ITEMWELFARESCHILDDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type1, LAYOUT_ITEMWELFARESCHILDTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type2, LAYOUT_ITEMWELFARESCHILDTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type3, LAYOUT_ITEMWELFARESCHILDTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type4, LAYOUT_ITEMWELFARESCHILDTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_common_child, LAYOUT_ITEMWELFARESCOMMONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_day_recommend_child, LAYOUT_ITEMWELFARESDAYRECOMMENDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_day_video_child, LAYOUT_ITEMWELFARESDAYVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_new_video_child, LAYOUT_ITEMWELFARESNEWVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_rice_subsidy_child, LAYOUT_ITEMWELFARESRICESUBSIDYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_sign_child, LAYOUT_ITEMWELFARESSIGNCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_task_day, LAYOUT_ITEMWELFARESTASKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_task_watch_ad, LAYOUT_ITEMWELFARESTASKWATCHAD);
    // The key here is R.layout.item_welfares_type_1, not the child_type1 layout stored a few
    // entries earlier. The two are separate resources with separate indices, 112 and 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_1, LAYOUT_ITEMWELFARESTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_2, LAYOUT_ITEMWELFARESTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_3, LAYOUT_ITEMWELFARESTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_common, LAYOUT_ITEMWELFARESTYPECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_sign, LAYOUT_ITEMWELFARESTYPESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal, LAYOUT_ITEMWITHDRAWAL);
    // The last five main entries. After this put the table holds 122 entries, one per LAYOUT_
    // constant, before any extra id is added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_history_delete_dialog, LAYOUT_PLAYBACKHISTORYDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad_result, LAYOUT_POPUPADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_popup, LAYOUT_UPDATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_app_dialog, LAYOUT_WELCOMEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_app_second_popup, LAYOUT_WELCOMEAPPSECONDPOPUP);
    // The short names the screens pass to setContentView/inflate (getLayoutId, initBinding2) are
    // values aliases of the layouts above, with ids of their own: they lead to the same binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k, LAYOUT_ACTIVITYLOGIN);
    // Stores the same value, 8, that R.layout.activity_customer_service holds. Both ids therefore
    // reach one case, and both require the activity_customer_service tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p, LAYOUT_ACTIVITYMEMBERSERVICEAGREEMENT);
    // This id stores 19, the activity order index, while D0 further down stores 78, the fragment
    // order index. The two similar targets are distinct and must not be swapped, or the tag check
    // in the switch would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v, LAYOUT_ACTIVITYPLAYBACKHISTORY);
    // Stores 24, the activity ranking index. f_rank_page at the end of the block stores 79, the
    // fragment ranking index, instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x, LAYOUT_ACTIVITYRANKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y, LAYOUT_ACTIVITYRECHARGEAGREEMENT);
    // Stores 27, the rule-explain index. Resource names are case-sensitive, so an uppercase id
    // here is a separate key from any lowercase one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.A, LAYOUT_ACTIVITYRULEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Q, LAYOUT_DIALOGACCOUNTALREADYBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R, LAYOUT_DIALOGADUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.U, LAYOUT_DIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z, LAYOUT_DIALOGCONFIRMUNBINDING);
    // Stores 60, the dialog payment index. Like every id in this second part, it is absent from
    // InnerLayoutIdLookup, so getLayoutId never returns it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l0, LAYOUT_DIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n0, LAYOUT_DIALOGRECHARGEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q0, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w0, LAYOUT_DIALOGWITHDRAWALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x0, LAYOUT_DIALOGWITHDRAWALSUCCESSFUL);
    // Stores 77, FRAGMENTNEWMINE. No extra id is stored for FRAGMENTMINE, 76, so that layout is
    // reached only through its own id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C0, LAYOUT_FRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.D0, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G0, LAYOUT_FRAGMENTSHARDAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.J0, LAYOUT_FRAGMENTWELFARES);
    // The target comes from the stored value, not from the id's prefix: this id leads to the
    // dialog_clear_history case, 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_clear_history, LAYOUT_DIALOGCLEARHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_rank_page, LAYOUT_FRAGMENTRANKINGPAGE);
    // Last put of the block. With 122 main entries and 25 extra ones, the table now holds 147 keys
    // but only 122 distinct values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o2, LAYOUT_POPUPADRESULT);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is first reduced to
   * an index, then the root view's tag is checked against the one string that index allows, and
   * only on a match is a binding constructed with the given component and view. The result is null
   * exactly when the id is not in this mapper's table; for any id the table does hold, the method
   * either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, for example an id that belongs to
    // another module's layouts. An id from the second part of the static block yields the same
    // index as the layout it is stored with.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are indices of this mapper, since the constants start at 1. Anything
    // else skips straight to the final return of null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; this method inspects no other view.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched against any layout. So this fails fast with a
      // plain RuntimeException before the switch, whichever layout was asked for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a fixed string made of layout/, the
      // layout name and _0. On equality it constructs that layout's binding; otherwise it throws
      // IllegalArgumentException naming the layout and quoting the tag received. Because equals is
      // called on the literal, a tag that is not a String, or differs in case, never matches and
      // leads to that exception rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Worked example for index 1: a view inflated from activity_about whose tag is
        // layout/activity_about_0 yields an ActivityAboutBindingImpl. The same view with any other
        // tag throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTRECORD: {
          if ("layout/activity_account_record_0".equals(tag)) {
            return new ActivityAccountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTLOOKIMG: {
          if ("layout/activity_agreement_look_img_0".equals(tag)) {
            return new ActivityAgreementLookImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_look_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEIANINFO: {
          if ("layout/activity_beian_info_0".equals(tag)) {
            return new ActivityBeianInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beian_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTER: {
          if ("layout/activity_center_0".equals(tag)) {
            return new ActivityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        // Reached both from R.layout.activity_customer_service and from the extra id stored with
        // value 8. Either way, the tag must be the activity_customer_service string.
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        // Index 11 is also stored for one of the extra ids. Inflating through that id still needs
        // a root tag of layout/activity_login_0 to succeed.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked example: layoutId R.layout.activity_main gives 12 from the table and lands here.
        // It returns a new ActivityMainBindingImpl when the tag is layout/activity_main_0; a tag
        // of layout/activity_login_0 on that view throws, even though that string is valid for
        // another case.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERACTIVATIONSUCCESSFUL: {
          if ("layout/activity_member_activation_successful_0".equals(tag)) {
            return new ActivityMemberActivationSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_activation_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERMANAGE: {
          if ("layout/activity_member_manage_0".equals(tag)) {
            return new ActivityMemberManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_manage is invalid. Received: " + tag);
        }
        // Shared by the main id and an extra id stored with value 16. There is no separate check
        // per id, so both produce the same binding class.
        case  LAYOUT_ACTIVITYMEMBERSERVICEAGREEMENT: {
          if ("layout/activity_member_service_agreement_0".equals(tag)) {
            return new ActivityMemberServiceAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_service_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORETOPUPS: {
          if ("layout/activity_more_top_ups_0".equals(tag)) {
            return new ActivityMoreTopUpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_top_ups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMPOINTRECORD: {
          if ("layout/activity_mpoint_record_0".equals(tag)) {
            return new ActivityMpointRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mpoint_record is invalid. Received: " + tag);
        }
        // Index 19, the activity order case, is distinct from 78, the fragment order case further
        // down. Each has one extra id, and mixing up their stored values would make every
        // inflation through them throw at the tag check.
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // Index 20 is also reached through one extra id, with the same tag requirement.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        // Reached through the main id and through one extra id storing 22.
        case  LAYOUT_ACTIVITYPLAYBACKHISTORY: {
          if ("layout/activity_playback_history_0".equals(tag)) {
            return new ActivityPlaybackHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        // Index 24 is reachable through an extra id as well. Its fragment counterpart, 79, has its
        // own extra id and its own tag string.
        case  LAYOUT_ACTIVITYRANKINGPAGE: {
          if ("layout/activity_ranking_page_0".equals(tag)) {
            return new ActivityRankingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_page is invalid. Received: " + tag);
        }
        // Index 25: one extra id leads here too, and the tag check is the same for both.
        case  LAYOUT_ACTIVITYRECHARGEAGREEMENT: {
          if ("layout/activity_recharge_agreement_0".equals(tag)) {
            return new ActivityRechargeAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATIVITYAGREEMENT: {
          if ("layout/activity_relativity_agreement_0".equals(tag)) {
            return new ActivityRelativityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relativity_agreement is invalid. Received: " + tag);
        }
        // Index 27 also receives an extra id, stored under an uppercase resource name.
        case  LAYOUT_ACTIVITYRULEEXPLAIN: {
          if ("layout/activity_rule_explain_0".equals(tag)) {
            return new ActivityRuleExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREEN: {
          if ("layout/activity_screen_0".equals(tag)) {
            return new ActivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNEW: {
          if ("layout/activity_search_new_0".equals(tag)) {
            return new ActivitySearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERINPUTPASSWORD: {
          if ("layout/activity_teenager_input_password_0".equals(tag)) {
            return new ActivityTeenagerInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERPLAY: {
          if ("layout/activity_teenager_play_0".equals(tag)) {
            return new ActivityTeenagerPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERSTATUS: {
          if ("layout/activity_teenager_status_0".equals(tag)) {
            return new ActivityTeenagerStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERVERIFICATIONPASSWORD: {
          if ("layout/activity_teenager_verification_password_0".equals(tag)) {
            return new ActivityTeenagerVerificationPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_verification_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARERULES: {
          if ("layout/activity_welfare_rules_0".equals(tag)) {
            return new ActivityWelfareRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARES: {
          if ("layout/activity_welfares_0".equals(tag)) {
            return new ActivityWelfaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfares is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // First dialog case, index 40, which is also entered through an extra id.
        case  LAYOUT_DIALOGACCOUNTALREADYBOUND: {
          if ("layout/dialog_account_already_bound_0".equals(tag)) {
            return new DialogAccountAlreadyBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_already_bound is invalid. Received: " + tag);
        }
        // Index 41 is shared with one extra id. The continuous ad unlock case, 50, is a separate
        // layout and has no extra id.
        case  LAYOUT_DIALOGADUNLOCK: {
          if ("layout/dialog_ad_unlock_0".equals(tag)) {
            return new DialogAdUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELRENEWAL: {
          if ("layout/dialog_cancel_renewal_0".equals(tag)) {
            return new DialogCancelRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELRENEWALCONFIRM: {
          if ("layout/dialog_cancel_renewal_confirm_0".equals(tag)) {
            return new DialogCancelRenewalConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_renewal_confirm is invalid. Received: " + tag);
        }
        // Index 44 likewise receives an extra id. item_diaolog_check_in, 90, is a different layout
        // with its own case and no extra id.
        case  LAYOUT_DIALOGCHECKIN: {
          if ("layout/dialog_check_in_0".equals(tag)) {
            return new DialogCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEWATCH: {
          if ("layout/dialog_choose_watch_0".equals(tag)) {
            return new DialogChooseWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEWATCHLAND: {
          if ("layout/dialog_choose_watch_land_0".equals(tag)) {
            return new DialogChooseWatchLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_watch_land is invalid. Received: " + tag);
        }
        // The extra id whose name starts with x_ resolves here, to 47. An id's name does not
        // decide which case it reaches; only its stored value does.
        case  LAYOUT_DIALOGCLEARHISTORY: {
          if ("layout/dialog_clear_history_0".equals(tag)) {
            return new DialogClearHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLECT: {
          if ("layout/dialog_collect_0".equals(tag)) {
            return new DialogCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collect is invalid. Received: " + tag);
        }
        // Index 49 is shared with one extra id and needs the dialog_confirm_unbinding tag either
        // way.
        case  LAYOUT_DIALOGCONFIRMUNBINDING: {
          if ("layout/dialog_confirm_unbinding_0".equals(tag)) {
            return new DialogConfirmUnbindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_unbinding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTINUOUSADUNLOCK: {
          if ("layout/dialog_continuous_ad_unlock_0".equals(tag)) {
            return new DialogContinuousAdUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continuous_ad_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEDUCTIONREMINDER: {
          if ("layout/dialog_deduction_reminder_0".equals(tag)) {
            return new DialogDeductionReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deduction_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGECOINS: {
          if ("layout/dialog_exchange_coins_0".equals(tag)) {
            return new DialogExchangeCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDBOOST: {
          if ("layout/dialog_friend_boost_0".equals(tag)) {
            return new DialogFriendBoostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDSHOW: {
          if ("layout/dialog_gold_show_0".equals(tag)) {
            return new DialogGoldShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTRULES: {
          if ("layout/dialog_list_rules_0".equals(tag)) {
            return new DialogListRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINPROTOCOL: {
          if ("layout/dialog_login_protocol_0".equals(tag)) {
            return new DialogLoginProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERTEMPLATE: {
          if ("layout/dialog_member_template_0".equals(tag)) {
            return new DialogMemberTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEYSHOW: {
          if ("layout/dialog_money_show_0".equals(tag)) {
            return new DialogMoneyShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERDELETE: {
          if ("layout/dialog_order_delete_0".equals(tag)) {
            return new DialogOrderDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_delete is invalid. Received: " + tag);
        }
        // Index 60 is shared with one extra id. The payment item layouts, 87, 93 and 94, are
        // reached only through their own ids.
        case  LAYOUT_DIALOGPAYMENT: {
          if ("layout/dialog_payment_0".equals(tag)) {
            return new DialogPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        // Index 62 is shared with one extra id.
        case  LAYOUT_DIALOGRECHARGEACTIVITIES: {
          if ("layout/dialog_recharge_activities_0".equals(tag)) {
            return new DialogRechargeActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLUTIONRATIO: {
          if ("layout/dialog_resolution_ratio_0".equals(tag)) {
            return new DialogResolutionRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolution_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDRECEIVE: {
          if ("layout/dialog_reward_receive_0".equals(tag)) {
            return new DialogRewardReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_receive is invalid. Received: " + tag);
        }
        // Index 65 is shared with one extra id.
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNGOLDSHOW: {
          if ("layout/dialog_sign_gold_show_0".equals(tag)) {
            return new DialogSignGoldShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_gold_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKGOLDSHOW: {
          if ("layout/dialog_task_gold_show_0".equals(tag)) {
            return new DialogTaskGoldShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_gold_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENAGEROFF: {
          if ("layout/dialog_teenager_off_0".equals(tag)) {
            return new DialogTeenagerOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager_off is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENAGERON: {
          if ("layout/dialog_teenager_on_0".equals(tag)) {
            return new DialogTeenagerOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager_on is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEB: {
          if ("layout/dialog_web_0".equals(tag)) {
            return new DialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
        }
        // Indices 71 and 72, this case and the next, each receive one extra id.
        case  LAYOUT_DIALOGWITHDRAWALREVIEW: {
          if ("layout/dialog_withdrawal_review_0".equals(tag)) {
            return new DialogWithdrawalReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal_review is invalid. Received: " + tag);
        }
        // Second of the two withdrawal dialog cases reached through an extra id. The withdrawal
        // activity, 39, and the withdrawal item, 117, have none.
        case  LAYOUT_DIALOGWITHDRAWALSUCCESSFUL: {
          if ("layout/dialog_withdrawal_successful_0".equals(tag)) {
            return new DialogWithdrawalSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdrawal_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHDETAILS: {
          if ("layout/fragment_cash_details_0".equals(tag)) {
            return new FragmentCashDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDDETAILS: {
          if ("layout/fragment_gold_details_0".equals(tag)) {
            return new FragmentGoldDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_details is invalid. Received: " + tag);
        }
        // fragment_mine, 76, and fragment_new_mine, 77, are separate layouts, each with its own
        // tag string and binding class.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Index 77 has an extra id, while fragment_mine, 76, just above does not.
        case  LAYOUT_FRAGMENTNEWMINE: {
          if ("layout/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
        }
        // Index 78, the fragment order case, reached through its own id and one extra id.
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // The extra id named f_rank_page resolves to this fragment case, 79, not to the activity
        // ranking case, 24.
        case  LAYOUT_FRAGMENTRANKINGPAGE: {
          if ("layout/fragment_ranking_page_0".equals(tag)) {
            return new FragmentRankingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDNEW: {
          if ("layout/fragment_recommend_new_0".equals(tag)) {
            return new FragmentRecommendNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_new is invalid. Received: " + tag);
        }
        // Index 81 is shared with one extra id.
        case  LAYOUT_FRAGMENTSHARDAWARD: {
          if ("layout/fragment_shard_award_0".equals(tag)) {
            return new FragmentShardAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shard_award is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATERSUBLEVEL: {
          if ("layout/fragment_theater_sub_level_0".equals(tag)) {
            return new FragmentTheaterSubLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater_sub_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATERS: {
          if ("layout/fragment_theaters_0".equals(tag)) {
            return new FragmentTheatersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theaters is invalid. Received: " + tag);
        }
        // Index 84 is shared with one extra id. The next case, 85 for fragment_welfares2, is not,
        // and its tag places the digit directly before the _0 suffix.
        case  LAYOUT_FRAGMENTWELFARES: {
          if ("layout/fragment_welfares_0".equals(tag)) {
            return new FragmentWelfaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfares is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARES2: {
          if ("layout/fragment_welfares2_0".equals(tag)) {
            return new FragmentWelfares2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfares2 is invalid. Received: " + tag);
        }
        // First item case, 86. Item layouts use the same tag rule as activities and dialogs, so a
        // tagless item root view also throws before reaching here.
        case  LAYOUT_ITEMAMOUNT: {
          if ("layout/item_amount_0".equals(tag)) {
            return new ItemAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPAYMENT: {
          if ("layout/item_choose_payment_0".equals(tag)) {
            return new ItemChoosePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEWATCH: {
          if ("layout/item_choose_watch_0".equals(tag)) {
            return new ItemChooseWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEWATCHLAND: {
          if ("layout/item_choose_watch_land_0".equals(tag)) {
            return new ItemChooseWatchLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_watch_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAOLOGCHECKIN: {
          if ("layout/item_diaolog_check_in_0".equals(tag)) {
            return new ItemDiaologCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diaolog_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDDETAILS: {
          if ("layout/item_gold_details_0".equals(tag)) {
            return new ItemGoldDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTVERIFICATION: {
          if ("layout/item_layout_verification_0".equals(tag)) {
            return new ItemLayoutVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERCHOOSEPAYMENT: {
          if ("layout/item_member_choose_payment_0".equals(tag)) {
            return new ItemMemberChoosePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_choose_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new ItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUM: {
          if ("layout/item_premium_0".equals(tag)) {
            return new ItemPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOLUTIONRATIO: {
          if ("layout/item_resolution_ratio_0".equals(tag)) {
            return new ItemResolutionRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resolution_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFAREHEADER: {
          if ("layout/item_welfare_header_0".equals(tag)) {
            return new ItemWelfareHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCHILDCOMMON: {
          if ("layout/item_welfares_child_common_0".equals(tag)) {
            return new ItemWelfaresChildCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCHILDDAY: {
          if ("layout/item_welfares_child_day_0".equals(tag)) {
            return new ItemWelfaresChildDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_day is invalid. Received: " + tag);
        }
        // The four child_type cases run from 100 to 103. Their tags have no underscore before the
        // digit, unlike the type_ cases that start at 112.
        case  LAYOUT_ITEMWELFARESCHILDTYPE1: {
          if ("layout/item_welfares_child_type1_0".equals(tag)) {
            return new ItemWelfaresChildType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCHILDTYPE2: {
          if ("layout/item_welfares_child_type2_0".equals(tag)) {
            return new ItemWelfaresChildType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCHILDTYPE3: {
          if ("layout/item_welfares_child_type3_0".equals(tag)) {
            return new ItemWelfaresChildType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_type3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCHILDTYPE4: {
          if ("layout/item_welfares_child_type4_0".equals(tag)) {
            return new ItemWelfaresChildType4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_child_type4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESCOMMONCHILD: {
          if ("layout/item_welfares_common_child_0".equals(tag)) {
            return new ItemWelfaresCommonChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_common_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESDAYRECOMMENDCHILD: {
          if ("layout/item_welfares_day_recommend_child_0".equals(tag)) {
            return new ItemWelfaresDayRecommendChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_day_recommend_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESDAYVIDEOCHILD: {
          if ("layout/item_welfares_day_video_child_0".equals(tag)) {
            return new ItemWelfaresDayVideoChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_day_video_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESNEWVIDEOCHILD: {
          if ("layout/item_welfares_new_video_child_0".equals(tag)) {
            return new ItemWelfaresNewVideoChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_new_video_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESRICESUBSIDYCHILD: {
          if ("layout/item_welfares_rice_subsidy_child_0".equals(tag)) {
            return new ItemWelfaresRiceSubsidyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_rice_subsidy_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESSIGNCHILD: {
          if ("layout/item_welfares_sign_child_0".equals(tag)) {
            return new ItemWelfaresSignChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_sign_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTASKDAY: {
          if ("layout/item_welfares_task_day_0".equals(tag)) {
            return new ItemWelfaresTaskDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_task_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTASKWATCHAD: {
          if ("layout/item_welfares_task_watch_ad_0".equals(tag)) {
            return new ItemWelfaresTaskWatchAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_task_watch_ad is invalid. Received: " + tag);
        }
        // Here the tag is layout/item_welfares_type_1_0, with an underscore before the 1. A view
        // tagged with the child_type1 string that reached this case would throw.
        case  LAYOUT_ITEMWELFARESTYPE1: {
          if ("layout/item_welfares_type_1_0".equals(tag)) {
            return new ItemWelfaresType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTYPE2: {
          if ("layout/item_welfares_type_2_0".equals(tag)) {
            return new ItemWelfaresType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTYPE3: {
          if ("layout/item_welfares_type_3_0".equals(tag)) {
            return new ItemWelfaresType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_type_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTYPECOMMON: {
          if ("layout/item_welfares_type_common_0".equals(tag)) {
            return new ItemWelfaresTypeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_type_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARESTYPESIGN: {
          if ("layout/item_welfares_type_sign_0".equals(tag)) {
            return new ItemWelfaresTypeSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfares_type_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWAL: {
          if ("layout/item_withdrawal_0".equals(tag)) {
            return new ItemWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal is invalid. Received: " + tag);
        }
        // Index 118. The name merely contains dialog and is not a dialog_ prefix, which is why it
        // sorts among the last five.
        case  LAYOUT_PLAYBACKHISTORYDELETEDIALOG: {
          if ("layout/playback_history_delete_dialog_0".equals(tag)) {
            return new PlaybackHistoryDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_history_delete_dialog is invalid. Received: " + tag);
        }
        // Index 119 is the only one of the last five that receives an extra id, the one put last
        // in the static block.
        case  LAYOUT_POPUPADRESULT: {
          if ("layout/popup_ad_result_0".equals(tag)) {
            return new PopupAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ad_result is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEPOPUP: {
          if ("layout/update_popup_0".equals(tag)) {
            return new UpdatePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEAPPDIALOG: {
          if ("layout/welcome_app_dialog_0".equals(tag)) {
            return new WelcomeAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_app_dialog is invalid. Received: " + tag);
        }
        // Last case, 122. The switch has one case per constant and the table stores no other
        // values, so every positive index finds a case, and the switch cannot finish without
        // returning or throwing.
        case  LAYOUT_WELCOMEAPPSECONDPOPUP: {
          if ("layout/welcome_app_second_popup_0".equals(tag)) {
            return new WelcomeAppSecondPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_app_second_popup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table held no entry for layoutId, because a known id always returns or
    // throws inside the switch above.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array gives null before
   * any lookup. For an id in the table, the first view's tag must be non-null, or a
   * RuntimeException is thrown; apart from that check, every path ends in null, so this mapper
   * builds no multi-root binding for any of its layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard keeps views[0] below from throwing ArrayIndexOutOfBoundsException on an empty
    // array, or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method, so extra ids are treated like their targets
    // here as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later views in the array are never read.
      final Object tag = views[0].getTag();
      // Same fail-fast rule as the single-view method: a missing tag on the first view throws,
      // even though no binding would be built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null both for ids outside the table and for known ids whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. A null tag returns 0 without
   * touching the nested table, and an unknown string also returns 0, the same 0 that
   * INTERNAL_LAYOUT_ID_LOOKUP uses for not found. Only the 122 main ids can come back, never one
   * of the extra ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys runs that class's static initialiser on first use. So the
    // HashMap is built on the first call with a non-null tag, not when this mapper loads. Example:
    // layout/activity_main_0 gives R.layout.activity_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, so tmpVal is unboxed only on the non-null branch. A missing
    // key therefore returns 0 instead of raising NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a numeric binding variable id. InnerBrLookup holds ids 0 to 32; SparseArray.get returns
   * null for any other id, and that null is passed back unchanged. Example: 17 gives item and 30
   * gives viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access initialises InnerBrLookup, so its 33 puts run on the first call here, not
    // at class load.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding three newly constructed mappers; nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below, so the list never grows while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's base adapters mapper comes first, then the com.dornevia.base module, then the
    // videoplayer module. The returned list keeps the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornevia.base.DataBinderMapperImpl());
    result.add(new com.dornevia.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only a static table. Being abstract, it cannot be instantiated directly, and its
   * initialiser runs on the first read of sKeys.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 33 equals the entries 0 through 32 put below. Because the keys arrive in ascending
     * order, each put lands at the end of the sorted key array, and no existing entry has to
     * shift.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 maps to _all. The names are in ASCII order, which puts _all first: the underscore's
      // code, 95, is below that of any lowercase letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "balance");
      sKeys.put(2, "bg");
      // ASCII order puts uppercase before lowercase, so btnBG comes before btnText and btnText
      // before btnTextColor.
      sKeys.put(3, "btnBG");
      sKeys.put(4, "btnText");
      sKeys.put(5, "btnTextColor");
      sKeys.put(6, "currentIndex");
      sKeys.put(7, "index");
      sKeys.put(8, "isFree");
      sKeys.put(9, "isLastItem");
      // isLastItem comes before isLogin, and isSelect before isShowGoldIc, by the same
      // character-by-character comparison.
      sKeys.put(10, "isLogin");
      sKeys.put(11, "isSelect");
      sKeys.put(12, "isShowGoldIc");
      sKeys.put(13, "isShowSignText");
      sKeys.put(14, "isSign");
      sKeys.put(15, "isToday");
      sKeys.put(16, "isVip");
      sKeys.put(17, "item");
      sKeys.put(18, "keepSignCount");
      sKeys.put(19, "lineBg");
      sKeys.put(20, "location");
      sKeys.put(21, "nameTextColor");
      sKeys.put(22, "noFreeIndex");
      sKeys.put(23, "num");
      sKeys.put(24, "numTextColor");
      sKeys.put(25, "recyclerDrawable");
      sKeys.put(26, "rewards");
      // selectID sorts before selectType because I, 73, is below T, 84.
      sKeys.put(27, "selectID");
      sKeys.put(28, "selectType");
      sKeys.put(29, "signTitle");
      // viewModel, 30, and viewmodel, 32, are two names that differ only in case, and both are
      // held because lookups go by id. viewType, 31, falls between them because T sorts between M
      // and m.
      sKeys.put(30, "viewModel");
      sKeys.put(31, "viewType");
      sKeys.put(32, "viewmodel");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId. The keys are exactly the
   * strings compared in getDataBinder's cases, so renaming a layout means changing both places. If
   * they drifted apart, getLayoutId could return an id whose case then rejects the same tag.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Asked for a capacity of 122, HashMap sizes its table to 128 buckets; at the default load
     * factor of 0.75 that gives a threshold of 96. Filling all 122 entries therefore causes one
     * resize to 256 buckets partway through.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Each key is layout/, then the layout name, then _0, the same shape the switch in
      // getDataBinder checks. Each value is the main resource id, never one of the extra ids in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_record_0", R.layout.activity_account_record);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_agreement_look_img_0", R.layout.activity_agreement_look_img);
      sKeys.put("layout/activity_beian_info_0", R.layout.activity_beian_info);
      sKeys.put("layout/activity_center_0", R.layout.activity_center);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_member_activation_successful_0", R.layout.activity_member_activation_successful);
      sKeys.put("layout/activity_member_manage_0", R.layout.activity_member_manage);
      sKeys.put("layout/activity_member_service_agreement_0", R.layout.activity_member_service_agreement);
      sKeys.put("layout/activity_more_top_ups_0", R.layout.activity_more_top_ups);
      sKeys.put("layout/activity_mpoint_record_0", R.layout.activity_mpoint_record);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_playback_history_0", R.layout.activity_playback_history);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_ranking_page_0", R.layout.activity_ranking_page);
      sKeys.put("layout/activity_recharge_agreement_0", R.layout.activity_recharge_agreement);
      sKeys.put("layout/activity_relativity_agreement_0", R.layout.activity_relativity_agreement);
      sKeys.put("layout/activity_rule_explain_0", R.layout.activity_rule_explain);
      sKeys.put("layout/activity_screen_0", R.layout.activity_screen);
      sKeys.put("layout/activity_search_new_0", R.layout.activity_search_new);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_teenager_input_password_0", R.layout.activity_teenager_input_password);
      sKeys.put("layout/activity_teenager_play_0", R.layout.activity_teenager_play);
      sKeys.put("layout/activity_teenager_status_0", R.layout.activity_teenager_status);
      sKeys.put("layout/activity_teenager_verification_password_0", R.layout.activity_teenager_verification_password);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welfare_rules_0", R.layout.activity_welfare_rules);
      sKeys.put("layout/activity_welfares_0", R.layout.activity_welfares);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      // The dialog tags begin here. Their order matches the LAYOUT_ constants, but a HashMap
      // ignores insertion order, so this order only makes the lists easy to compare.
      sKeys.put("layout/dialog_account_already_bound_0", R.layout.dialog_account_already_bound);
      sKeys.put("layout/dialog_ad_unlock_0", R.layout.dialog_ad_unlock);
      sKeys.put("layout/dialog_cancel_renewal_0", R.layout.dialog_cancel_renewal);
      sKeys.put("layout/dialog_cancel_renewal_confirm_0", R.layout.dialog_cancel_renewal_confirm);
      sKeys.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
      sKeys.put("layout/dialog_choose_watch_0", R.layout.dialog_choose_watch);
      sKeys.put("layout/dialog_choose_watch_land_0", R.layout.dialog_choose_watch_land);
      sKeys.put("layout/dialog_clear_history_0", R.layout.dialog_clear_history);
      sKeys.put("layout/dialog_collect_0", R.layout.dialog_collect);
      sKeys.put("layout/dialog_confirm_unbinding_0", R.layout.dialog_confirm_unbinding);
      sKeys.put("layout/dialog_continuous_ad_unlock_0", R.layout.dialog_continuous_ad_unlock);
      sKeys.put("layout/dialog_deduction_reminder_0", R.layout.dialog_deduction_reminder);
      sKeys.put("layout/dialog_exchange_coins_0", R.layout.dialog_exchange_coins);
      sKeys.put("layout/dialog_friend_boost_0", R.layout.dialog_friend_boost);
      sKeys.put("layout/dialog_gold_show_0", R.layout.dialog_gold_show);
      sKeys.put("layout/dialog_list_rules_0", R.layout.dialog_list_rules);
      sKeys.put("layout/dialog_login_protocol_0", R.layout.dialog_login_protocol);
      sKeys.put("layout/dialog_member_template_0", R.layout.dialog_member_template);
      sKeys.put("layout/dialog_money_show_0", R.layout.dialog_money_show);
      sKeys.put("layout/dialog_order_delete_0", R.layout.dialog_order_delete);
      sKeys.put("layout/dialog_payment_0", R.layout.dialog_payment);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/dialog_recharge_activities_0", R.layout.dialog_recharge_activities);
      sKeys.put("layout/dialog_resolution_ratio_0", R.layout.dialog_resolution_ratio);
      sKeys.put("layout/dialog_reward_receive_0", R.layout.dialog_reward_receive);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_sign_gold_show_0", R.layout.dialog_sign_gold_show);
      sKeys.put("layout/dialog_task_gold_show_0", R.layout.dialog_task_gold_show);
      sKeys.put("layout/dialog_teenager_off_0", R.layout.dialog_teenager_off);
      sKeys.put("layout/dialog_teenager_on_0", R.layout.dialog_teenager_on);
      sKeys.put("layout/dialog_web_0", R.layout.dialog_web);
      sKeys.put("layout/dialog_withdrawal_review_0", R.layout.dialog_withdrawal_review);
      sKeys.put("layout/dialog_withdrawal_successful_0", R.layout.dialog_withdrawal_successful);
      sKeys.put("layout/fragment_cash_details_0", R.layout.fragment_cash_details);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_gold_details_0", R.layout.fragment_gold_details);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_mine_0", R.layout.fragment_new_mine);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_ranking_page_0", R.layout.fragment_ranking_page);
      sKeys.put("layout/fragment_recommend_new_0", R.layout.fragment_recommend_new);
      sKeys.put("layout/fragment_shard_award_0", R.layout.fragment_shard_award);
      sKeys.put("layout/fragment_theater_sub_level_0", R.layout.fragment_theater_sub_level);
      sKeys.put("layout/fragment_theaters_0", R.layout.fragment_theaters);
      sKeys.put("layout/fragment_welfares_0", R.layout.fragment_welfares);
      sKeys.put("layout/fragment_welfares2_0", R.layout.fragment_welfares2);
      sKeys.put("layout/item_amount_0", R.layout.item_amount);
      sKeys.put("layout/item_choose_payment_0", R.layout.item_choose_payment);
      sKeys.put("layout/item_choose_watch_0", R.layout.item_choose_watch);
      sKeys.put("layout/item_choose_watch_land_0", R.layout.item_choose_watch_land);
      sKeys.put("layout/item_diaolog_check_in_0", R.layout.item_diaolog_check_in);
      sKeys.put("layout/item_gold_details_0", R.layout.item_gold_details);
      sKeys.put("layout/item_layout_verification_0", R.layout.item_layout_verification);
      sKeys.put("layout/item_member_choose_payment_0", R.layout.item_member_choose_payment);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_premium_0", R.layout.item_premium);
      sKeys.put("layout/item_resolution_ratio_0", R.layout.item_resolution_ratio);
      // This is the 97th put. It takes the size past the threshold of 96 and triggers the single
      // resize.
      sKeys.put("layout/item_welfare_header_0", R.layout.item_welfare_header);
      sKeys.put("layout/item_welfares_child_common_0", R.layout.item_welfares_child_common);
      sKeys.put("layout/item_welfares_child_day_0", R.layout.item_welfares_child_day);
      // The child_type tags have no underscore before the digit, while the type_ tags further down
      // do; both forms must be copied exactly.
      sKeys.put("layout/item_welfares_child_type1_0", R.layout.item_welfares_child_type1);
      sKeys.put("layout/item_welfares_child_type2_0", R.layout.item_welfares_child_type2);
      sKeys.put("layout/item_welfares_child_type3_0", R.layout.item_welfares_child_type3);
      sKeys.put("layout/item_welfares_child_type4_0", R.layout.item_welfares_child_type4);
      sKeys.put("layout/item_welfares_common_child_0", R.layout.item_welfares_common_child);
      sKeys.put("layout/item_welfares_day_recommend_child_0", R.layout.item_welfares_day_recommend_child);
      sKeys.put("layout/item_welfares_day_video_child_0", R.layout.item_welfares_day_video_child);
      sKeys.put("layout/item_welfares_new_video_child_0", R.layout.item_welfares_new_video_child);
      sKeys.put("layout/item_welfares_rice_subsidy_child_0", R.layout.item_welfares_rice_subsidy_child);
      sKeys.put("layout/item_welfares_sign_child_0", R.layout.item_welfares_sign_child);
      sKeys.put("layout/item_welfares_task_day_0", R.layout.item_welfares_task_day);
      sKeys.put("layout/item_welfares_task_watch_ad_0", R.layout.item_welfares_task_watch_ad);
      sKeys.put("layout/item_welfares_type_1_0", R.layout.item_welfares_type_1);
      sKeys.put("layout/item_welfares_type_2_0", R.layout.item_welfares_type_2);
      sKeys.put("layout/item_welfares_type_3_0", R.layout.item_welfares_type_3);
      sKeys.put("layout/item_welfares_type_common_0", R.layout.item_welfares_type_common);
      sKeys.put("layout/item_welfares_type_sign_0", R.layout.item_welfares_type_sign);
      sKeys.put("layout/item_withdrawal_0", R.layout.item_withdrawal);
      sKeys.put("layout/playback_history_delete_dialog_0", R.layout.playback_history_delete_dialog);
      sKeys.put("layout/popup_ad_result_0", R.layout.popup_ad_result);
      sKeys.put("layout/update_popup_0", R.layout.update_popup);
      sKeys.put("layout/welcome_app_dialog_0", R.layout.welcome_app_dialog);
      // The 122nd and last put, one per LAYOUT_ constant, so the map ends with 122 entries.
      sKeys.put("layout/welcome_app_second_popup_0", R.layout.welcome_app_second_popup);
    }
  }
}
