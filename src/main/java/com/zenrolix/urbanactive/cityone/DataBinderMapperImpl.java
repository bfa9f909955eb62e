/*
 * Resolves data-binding objects for the app's layouts. Each layout resource id is first turned
 * into a small internal id from 1 to 168. That internal id then picks and builds the matching
 * ViewDataBinding subclass, but only after the root view's tag has been checked against the one
 * string that layout expects. getDataBinder does the id translation through a SparseIntArray and
 * spreads the 168 ids over four switch methods of at most 50 cases each. getLayoutId goes the
 * other way, from a tag string back to a layout resource id, and convertBrIdToString turns
 * binding-variable ids into names; both read tables in nested holder classes that fill themselves
 * on first use. collectDependencies adds one more mapper, from the androidx base adapters package,
 * to be consulted alongside this one.
 */
package com.zenrolix.urbanactive.cityone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.databinding.Activity3dsecureBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityAboutBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityCarDetailsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityCertificateOfInsuranceBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityChangeTripBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityConsentBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityEndTripFeedbackBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityEulaBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityFaqBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityGigConvertTlcBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityHomeScreenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwDetailsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwTermsAgreementBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityLdwTermsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityMessageUsSuccessBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityNativeFaqBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityOnstarBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPostTripReportBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPreTripReportBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPromoListBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityReferralBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySelectStationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignInUpBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignUpRegionSelectorBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupAlmostDoneBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupAlmostDoneGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupChooserBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupEnrollBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGetStartBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupLegalBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ActivityStationMapBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FilterItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FobItemLayoutBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.Fragment3partyEndTripFeedbackBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsCleanerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCarDetailsMavenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCleanerFindACarBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentCurrentTripBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogGigPickupTimeslotBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogRefuelBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogRemoteStartBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentEnableLocationDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqAnswerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqCategoryDetailBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqCategoryListBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqQuestionBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqSubcategoryDetailBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFindACarBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFindACarListBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFingerprintDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFirstLoadCityDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFirstReservationDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentForgotPasswordBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFullScreenDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGenericMavenDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGigComfirmReservationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGigReservationThankyouBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGuestLimitationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpContainerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpMessageUsOptionsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpSubmitRequestBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpSubmitRequestCategoriesBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpV2BindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentIntroItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoiceDetailBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoiceListBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoicePartialPayBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentKeyfobInfoDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentKeyfobInfoItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLockboxCodeDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLockboxIntroDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLoginErrorBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMavenEndTripFeedbackBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMonthlyInfoDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMyInfoBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMyTripsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentReportUploadImageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentRequireLocationDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSelectLocationDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignUpPaymentBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupAddressBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupDlBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupGigTlcBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupPersonalInfoBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentThankYouBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentTripsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentValetInfoBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.FragmentVehicleImageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.HomeBottomNavBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.IncludeHelpformProgressBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailPaymentTransactionBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailReservationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailTotalBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceListItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceListItemHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutActivityTitleBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCleanerMarketListItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCurrentTripGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCurrentTripMavenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCustomPickerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutDatePickerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqCategoryItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqQuestionItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqSubcategoryItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListMessageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListStationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListVehicleBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutHelpRequestCategoryItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutImageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockButtonBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockDriverBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockSectionBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsHeadingBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsHeadingGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsHeadingMavenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsMessageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsMavenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripMavenBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutNoCurrentTripGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutOfflineBannerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutOfflineOverlayBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationsBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutSelectStationStationBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutStationSelectInfoWindowBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutTripReportImageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionGigBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ListDividerBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PreferredMarketDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoItemErrorViewBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoCodeBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoInputBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoMessageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefCodeBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefHeaderBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefInviteBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefMessageBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.QuoteLineItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.ReferralInviteDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.SignupCountryDialogBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.SignupPaymentCvvOverlayBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.SurveyListFooterItemBindingImpl;
import com.zenrolix.urbanactive.cityone.databinding.SurveyListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper methods that turn a layout id and root view into a binding, a tag
 * string into a layout id, and a variable id into a name. Adding or removing a layout means
 * changing five places together: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its
 * case in one internalGetViewDataBinding method, its label in the matching group of getDataBinder,
 * and its key in InnerLayoutIdLookup. Missing any one of them makes that layout come back as null
 * or 0 instead of as a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 168. Zero is left out on purpose in the sense
   * that the code depends on it: SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts". A layout given the id 0 would be treated as unknown and
   * never bound.
   */
  private static final int LAYOUT_ACTIVITY3DSECURE = 1;
  private static final int LAYOUT_ACTIVITYABOUT = 2;
  private static final int LAYOUT_ACTIVITYCARDETAILS = 3;
  private static final int LAYOUT_ACTIVITYCERTIFICATEOFINSURANCE = 4;
  private static final int LAYOUT_ACTIVITYCHANGETRIP = 5;
  private static final int LAYOUT_ACTIVITYCONSENT = 6;
  private static final int LAYOUT_ACTIVITYENDTRIPFEEDBACK = 7;
  private static final int LAYOUT_ACTIVITYEULA = 8;
  private static final int LAYOUT_ACTIVITYFAQ = 9;
  private static final int LAYOUT_ACTIVITYGIGCONVERTTLC = 10;
  private static final int LAYOUT_ACTIVITYHOMESCREEN = 11;
  private static final int LAYOUT_ACTIVITYINTRO = 12;
  private static final int LAYOUT_ACTIVITYLANDING = 13;
  /**
   * Ids 14 to 17 are the four activity_ldw layouts. Their names share a prefix, but each has its
   * own binding class and its own exact tag, and all four are served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYLDW = 14;
  private static final int LAYOUT_ACTIVITYLDWDETAILS = 15;
  private static final int LAYOUT_ACTIVITYLDWTERMS = 16;
  private static final int LAYOUT_ACTIVITYLDWTERMSAGREEMENT = 17;
  private static final int LAYOUT_ACTIVITYMESSAGEUSSUCCESS = 18;
  private static final int LAYOUT_ACTIVITYNATIVEFAQ = 19;
  private static final int LAYOUT_ACTIVITYONSTAR = 20;
  private static final int LAYOUT_ACTIVITYPOSTTRIPREPORT = 21;
  private static final int LAYOUT_ACTIVITYPRETRIPREPORT = 22;
  private static final int LAYOUT_ACTIVITYPROMOLIST = 23;
  private static final int LAYOUT_ACTIVITYREFERRAL = 24;
  private static final int LAYOUT_ACTIVITYSELECTSTATION = 25;
  /**
   * The ids follow the layout names in sorted character order. activity_sign_in_up (26) sorts
   * before activity_sign_up_region_selector (27), and both sort before the activity_signup_ names
   * (28 to 34), because '_' sorts before 'u'.
   */
  private static final int LAYOUT_ACTIVITYSIGNINUP = 26;
  private static final int LAYOUT_ACTIVITYSIGNUPREGIONSELECTOR = 27;
  private static final int LAYOUT_ACTIVITYSIGNUPALMOSTDONE = 28;
  private static final int LAYOUT_ACTIVITYSIGNUPALMOSTDONEGIG = 29;
  private static final int LAYOUT_ACTIVITYSIGNUPCHOOSER = 30;
  private static final int LAYOUT_ACTIVITYSIGNUPENROLL = 31;
  private static final int LAYOUT_ACTIVITYSIGNUPGETSTART = 32;
  private static final int LAYOUT_ACTIVITYSIGNUPGIGMARKET = 33;
  private static final int LAYOUT_ACTIVITYSIGNUPLEGAL = 34;
  private static final int LAYOUT_ACTIVITYSTATIONMAP = 35;
  /**
   * Ids 36 and 37 sit between the activity_ and fragment_ names because filter_item and
   * fob_item_layout sort there. No code reads ids by position, but the four groups in
   * getDataBinder are contiguous runs of this order, which makes it easy to see which method owns
   * an id.
   */
  private static final int LAYOUT_FILTERITEM = 36;
  private static final int LAYOUT_FOBITEMLAYOUT = 37;
  private static final int LAYOUT_FRAGMENT3PARTYENDTRIPFEEDBACK = 38;
  /**
   * Ids 39 to 41 are three car-details fragment layouts with separate binding classes. A view
   * tagged for one of them fails the tag check if it is passed with another's layout id, because
   * each case compares the tag against its own string only.
   */
  private static final int LAYOUT_FRAGMENTCARDETAILSCLEANER = 39;
  private static final int LAYOUT_FRAGMENTCARDETAILSGIG = 40;
  private static final int LAYOUT_FRAGMENTCARDETAILSMAVEN = 41;
  private static final int LAYOUT_FRAGMENTCLEANERFINDACAR = 42;
  private static final int LAYOUT_FRAGMENTCURRENTTRIP = 43;
  private static final int LAYOUT_FRAGMENTDIALOGGIGPICKUPTIMESLOT = 44;
  private static final int LAYOUT_FRAGMENTDIALOGREFUEL = 45;
  private static final int LAYOUT_FRAGMENTDIALOGREMOTESTART = 46;
  private static final int LAYOUT_FRAGMENTENABLELOCATIONDIALOG = 47;
  private static final int LAYOUT_FRAGMENTFAQANSWER = 48;
  private static final int LAYOUT_FRAGMENTFAQCATEGORYDETAIL = 49;
  /**
   * Id 50 closes the first dispatch group. Ids 1 to 50 are handled by internalGetViewDataBinding0
   * and 51 onward by the next method, so a constant renumbered across this boundary also has to
   * move to the other switch and to the other label group in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTFAQCATEGORYLIST = 50;
  private static final int LAYOUT_FRAGMENTFAQQUESTION = 51;
  private static final int LAYOUT_FRAGMENTFAQSUBCATEGORYDETAIL = 52;
  private static final int LAYOUT_FRAGMENTFINDACAR = 53;
  private static final int LAYOUT_FRAGMENTFINDACARLIST = 54;
  private static final int LAYOUT_FRAGMENTFINGERPRINTDIALOG = 55;
  private static final int LAYOUT_FRAGMENTFIRSTLOADCITYDIALOG = 56;
  private static final int LAYOUT_FRAGMENTFIRSTRESERVATIONDIALOG = 57;
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 58;
  private static final int LAYOUT_FRAGMENTFULLSCREENDIALOG = 59;
  private static final int LAYOUT_FRAGMENTGENERICMAVENDIALOG = 60;
  private static final int LAYOUT_FRAGMENTGIGCOMFIRMRESERVATION = 61;
  private static final int LAYOUT_FRAGMENTGIGRESERVATIONTHANKYOU = 62;
  private static final int LAYOUT_FRAGMENTGUESTLIMITATION = 63;
  /**
   * Ids 64 to 69 are the fragment_help family. fragment_help and fragment_help_v2 are distinct
   * layouts with distinct tags; a tag for one can never satisfy the case of the other.
   */
  private static final int LAYOUT_FRAGMENTHELP = 64;
  private static final int LAYOUT_FRAGMENTHELPCONTAINER = 65;
  private static final int LAYOUT_FRAGMENTHELPMESSAGEUSOPTIONS = 66;
  private static final int LAYOUT_FRAGMENTHELPSUBMITREQUEST = 67;
  private static final int LAYOUT_FRAGMENTHELPSUBMITREQUESTCATEGORIES = 68;
  private static final int LAYOUT_FRAGMENTHELPV2 = 69;
  private static final int LAYOUT_FRAGMENTINTROITEM = 70;
  /**
   * Ids 71 to 73 are the invoice fragment layouts. They stay in the second group, while the
   * invoice_detail_ and invoice_list_ item layouts further down are split across the second and
   * third groups.
   */
  private static final int LAYOUT_FRAGMENTINVOICEDETAIL = 71;
  private static final int LAYOUT_FRAGMENTINVOICELIST = 72;
  private static final int LAYOUT_FRAGMENTINVOICEPARTIALPAY = 73;
  private static final int LAYOUT_FRAGMENTKEYFOBINFODIALOG = 74;
  private static final int LAYOUT_FRAGMENTKEYFOBINFOITEM = 75;
  private static final int LAYOUT_FRAGMENTLOCKBOXCODEDIALOG = 76;
  private static final int LAYOUT_FRAGMENTLOCKBOXINTRODIALOG = 77;
  private static final int LAYOUT_FRAGMENTLOGINERROR = 78;
  private static final int LAYOUT_FRAGMENTMAVENENDTRIPFEEDBACK = 79;
  private static final int LAYOUT_FRAGMENTMONTHLYINFODIALOG = 80;
  private static final int LAYOUT_FRAGMENTMYINFO = 81;
  private static final int LAYOUT_FRAGMENTMYTRIPS = 82;
  private static final int LAYOUT_FRAGMENTREPORTUPLOADIMAGE = 83;
  private static final int LAYOUT_FRAGMENTREQUIRELOCATIONDIALOG = 84;
  private static final int LAYOUT_FRAGMENTSELECTLOCATIONDIALOG = 85;
  /**
   * fragment_sign_up_payment (86) and fragment_signup_address (87) differ in where the underscores
   * fall. That is why they are not next to each other in spelling style, and it is why each case
   * accepts only its own exact tag.
   */
  private static final int LAYOUT_FRAGMENTSIGNUPPAYMENT = 86;
  private static final int LAYOUT_FRAGMENTSIGNUPADDRESS = 87;
  private static final int LAYOUT_FRAGMENTSIGNUPDL = 88;
  private static final int LAYOUT_FRAGMENTSIGNUPGIGTLC = 89;
  private static final int LAYOUT_FRAGMENTSIGNUPPERSONALINFO = 90;
  private static final int LAYOUT_FRAGMENTTHANKYOU = 91;
  private static final int LAYOUT_FRAGMENTTRIPS = 92;
  private static final int LAYOUT_FRAGMENTVALETINFO = 93;
  private static final int LAYOUT_FRAGMENTVEHICLEIMAGE = 94;
  private static final int LAYOUT_HOMEBOTTOMNAV = 95;
  private static final int LAYOUT_INCLUDEHELPFORMPROGRESS = 96;
  private static final int LAYOUT_INCLUDEREPORTPROGRESS = 97;
  /**
   * The five invoice_detail_ layouts, ids 98 to 102, straddle a group boundary. 98 to 100 are
   * built by internalGetViewDataBinding1 and 101 to 102 by internalGetViewDataBinding2, so changes
   * to this family touch two methods.
   */
  private static final int LAYOUT_INVOICEDETAILHEADER = 98;
  private static final int LAYOUT_INVOICEDETAILITEM = 99;
  /**
   * Id 100 ends the second group (51 to 100, internalGetViewDataBinding1). Id 101 starts the third
   * group, which internalGetViewDataBinding2 serves.
   */
  private static final int LAYOUT_INVOICEDETAILPAYMENTTRANSACTION = 100;
  private static final int LAYOUT_INVOICEDETAILRESERVATION = 101;
  private static final int LAYOUT_INVOICEDETAILTOTAL = 102;
  private static final int LAYOUT_INVOICELISTITEM = 103;
  private static final int LAYOUT_INVOICELISTITEMHEADER = 104;
  private static final int LAYOUT_LAYOUTACTIVITYTITLE = 105;
  private static final int LAYOUT_LAYOUTCLEANERMARKETLISTITEM = 106;
  private static final int LAYOUT_LAYOUTCURRENTTRIPGIG = 107;
  private static final int LAYOUT_LAYOUTCURRENTTRIPMAVEN = 108;
  private static final int LAYOUT_LAYOUTCUSTOMPICKER = 109;
  private static final int LAYOUT_LAYOUTDATEPICKER = 110;
  private static final int LAYOUT_LAYOUTFAQCATEGORYITEM = 111;
  private static final int LAYOUT_LAYOUTFAQQUESTIONITEM = 112;
  private static final int LAYOUT_LAYOUTFAQSUBCATEGORYITEM = 113;
  private static final int LAYOUT_LAYOUTFINDACARLISTMESSAGE = 114;
  private static final int LAYOUT_LAYOUTFINDACARLISTSTATION = 115;
  private static final int LAYOUT_LAYOUTFINDACARLISTVEHICLE = 116;
  private static final int LAYOUT_LAYOUTHELPITEM = 117;
  private static final int LAYOUT_LAYOUTHELPREQUESTCATEGORYITEM = 118;
  private static final int LAYOUT_LAYOUTIMAGE = 119;
  private static final int LAYOUT_LAYOUTKEYFOB = 120;
  private static final int LAYOUT_LAYOUTLDWBOX = 121;
  /**
   * Ids 122 to 126 are the layout_my_info_block family, a base layout plus four suffixed variants.
   * Each variant has its own binding class and tag, so the plain block tag does not match any
   * variant.
   */
  private static final int LAYOUT_LAYOUTMYINFOBLOCK = 122;
  private static final int LAYOUT_LAYOUTMYINFOBLOCKBUTTON = 123;
  private static final int LAYOUT_LAYOUTMYINFOBLOCKDRIVER = 124;
  private static final int LAYOUT_LAYOUTMYINFOBLOCKHEADER = 125;
  private static final int LAYOUT_LAYOUTMYINFOBLOCKSECTION = 126;
  /**
   * Ids 127 to 136 are the ten layout_my_trips_ layouts, including heading, trip and trip_details
   * variants with _gig and _maven suffixes. All ten fall in the third group.
   */
  private static final int LAYOUT_LAYOUTMYTRIPSHEADING = 127;
  private static final int LAYOUT_LAYOUTMYTRIPSHEADINGGIG = 128;
  private static final int LAYOUT_LAYOUTMYTRIPSHEADINGMAVEN = 129;
  private static final int LAYOUT_LAYOUTMYTRIPSMESSAGE = 130;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIP = 131;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIPDETAILS = 132;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIPDETAILSGIG = 133;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIPDETAILSMAVEN = 134;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIPGIG = 135;
  private static final int LAYOUT_LAYOUTMYTRIPSTRIPMAVEN = 136;
  private static final int LAYOUT_LAYOUTNOCURRENTTRIPGIG = 137;
  private static final int LAYOUT_LAYOUTOFFLINEBANNER = 138;
  private static final int LAYOUT_LAYOUTOFFLINEOVERLAY = 139;
  private static final int LAYOUT_LAYOUTPASSREQSSTATUS = 140;
  private static final int LAYOUT_LAYOUTQUOTEBOX = 141;
  private static final int LAYOUT_LAYOUTRESERVATIONSTATIONGIG = 142;
  private static final int LAYOUT_LAYOUTRESERVATIONSTATIONS = 143;
  private static final int LAYOUT_LAYOUTRESERVATIONTIME = 144;
  private static final int LAYOUT_LAYOUTRESERVATIONTIMEGIG = 145;
  private static final int LAYOUT_LAYOUTSELECTSTATIONSTATION = 146;
  private static final int LAYOUT_LAYOUTSTATIONSELECTINFOWINDOW = 147;
  private static final int LAYOUT_LAYOUTSTATIONVEHICLELISTHEADER = 148;
  private static final int LAYOUT_LAYOUTTRIPREPORTIMAGE = 149;
  /**
   * Id 150 ends the third group (101 to 150). Its _gig sibling at 151 starts the last group, so
   * the two closely named layouts are built by different methods.
   */
  private static final int LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTION = 150;
  private static final int LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTIONGIG = 151;
  private static final int LAYOUT_LISTDIVIDER = 152;
  private static final int LAYOUT_PREFERREDMARKETDIALOG = 153;
  private static final int LAYOUT_PROMOITEMERRORVIEW = 154;
  /**
   * Ids 155 to 162 are the promo_list_ layouts, four promo_ ones followed by four ref_ ones. All
   * eight are handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PROMOLISTPROMOCODE = 155;
  private static final int LAYOUT_PROMOLISTPROMOHEADER = 156;
  private static final int LAYOUT_PROMOLISTPROMOINPUT = 157;
  private static final int LAYOUT_PROMOLISTPROMOMESSAGE = 158;
  private static final int LAYOUT_PROMOLISTREFCODE = 159;
  private static final int LAYOUT_PROMOLISTREFHEADER = 160;
  private static final int LAYOUT_PROMOLISTREFINVITE = 161;
  private static final int LAYOUT_PROMOLISTREFMESSAGE = 162;
  private static final int LAYOUT_QUOTELINEITEM = 163;
  private static final int LAYOUT_REFERRALINVITEDIALOG = 164;
  private static final int LAYOUT_SIGNUPCOUNTRYDIALOG = 165;
  private static final int LAYOUT_SIGNUPPAYMENTCVVOVERLAY = 166;
  private static final int LAYOUT_SURVEYLISTFOOTERITEM = 167;
  /**
   * 168 is both the highest id and the number of layouts. It is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup, so a new layout would
   * take 169 and those capacities would no longer match the entry count.
   */
  private static final int LAYOUT_SURVEYLISTITEM = 168;
  /**
   * Maps each R.layout resource id to its internal id. With a capacity of 168 and 168 puts, the
   * backing arrays never have to grow. SparseIntArray keeps its keys sorted and looks them up by
   * binary search, so the order of the puts below does not affect lookups. An id that was never
   * put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);
  static {
    // This static block runs once, during class initialization, before any getDataBinder call can
    // read the table. The keys are the R.layout values. If two names ever shared one value, the
    // later put would replace the earlier mapping, and the first layout would resolve to the wrong
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_3dsecure, LAYOUT_ACTIVITY3DSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_details, LAYOUT_ACTIVITYCARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_of_insurance, LAYOUT_ACTIVITYCERTIFICATEOFINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_trip, LAYOUT_ACTIVITYCHANGETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consent, LAYOUT_ACTIVITYCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_trip_feedback, LAYOUT_ACTIVITYENDTRIPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eula, LAYOUT_ACTIVITYEULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gig_convert_tlc, LAYOUT_ACTIVITYGIGCONVERTTLC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_screen, LAYOUT_ACTIVITYHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ldw, LAYOUT_ACTIVITYLDW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ldw_details, LAYOUT_ACTIVITYLDWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ldw_terms, LAYOUT_ACTIVITYLDWTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ldw_terms_agreement, LAYOUT_ACTIVITYLDWTERMSAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_us_success, LAYOUT_ACTIVITYMESSAGEUSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_faq, LAYOUT_ACTIVITYNATIVEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onstar, LAYOUT_ACTIVITYONSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_trip_report, LAYOUT_ACTIVITYPOSTTRIPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_trip_report, LAYOUT_ACTIVITYPRETRIPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_list, LAYOUT_ACTIVITYPROMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_station, LAYOUT_ACTIVITYSELECTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_up, LAYOUT_ACTIVITYSIGNINUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_region_selector, LAYOUT_ACTIVITYSIGNUPREGIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_almost_done, LAYOUT_ACTIVITYSIGNUPALMOSTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_almost_done_gig, LAYOUT_ACTIVITYSIGNUPALMOSTDONEGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_chooser, LAYOUT_ACTIVITYSIGNUPCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_enroll, LAYOUT_ACTIVITYSIGNUPENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_get_start, LAYOUT_ACTIVITYSIGNUPGETSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_gig_market, LAYOUT_ACTIVITYSIGNUPGIGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_legal, LAYOUT_ACTIVITYSIGNUPLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_map, LAYOUT_ACTIVITYSTATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fob_item_layout, LAYOUT_FOBITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3party_end_trip_feedback, LAYOUT_FRAGMENT3PARTYENDTRIPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details_cleaner, LAYOUT_FRAGMENTCARDETAILSCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details_gig, LAYOUT_FRAGMENTCARDETAILSGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_details_maven, LAYOUT_FRAGMENTCARDETAILSMAVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cleaner_find_a_car, LAYOUT_FRAGMENTCLEANERFINDACAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_trip, LAYOUT_FRAGMENTCURRENTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_gig_pickup_timeslot, LAYOUT_FRAGMENTDIALOGGIGPICKUPTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_refuel, LAYOUT_FRAGMENTDIALOGREFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_remote_start, LAYOUT_FRAGMENTDIALOGREMOTESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_location_dialog, LAYOUT_FRAGMENTENABLELOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_answer, LAYOUT_FRAGMENTFAQANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_category_detail, LAYOUT_FRAGMENTFAQCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_category_list, LAYOUT_FRAGMENTFAQCATEGORYLIST);
    // From here the internal ids are 51 and up, served by internalGetViewDataBinding1. Example:
    // R.layout.fragment_faq_question maps to 51, which getDataBinder sends to the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_question, LAYOUT_FRAGMENTFAQQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_subcategory_detail, LAYOUT_FRAGMENTFAQSUBCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_a_car, LAYOUT_FRAGMENTFINDACAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_a_car_list, LAYOUT_FRAGMENTFINDACARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_dialog, LAYOUT_FRAGMENTFINGERPRINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_load_city_dialog, LAYOUT_FRAGMENTFIRSTLOADCITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_reservation_dialog, LAYOUT_FRAGMENTFIRSTRESERVATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_dialog, LAYOUT_FRAGMENTFULLSCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_maven_dialog, LAYOUT_FRAGMENTGENERICMAVENDIALOG);
    // If this layout file is renamed, the R.layout name changes with it. Three strings in this
    // class embed the same name and must change too: the tag compared in its case, the exception
    // text, and the InnerLayoutIdLookup key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gig_comfirm_reservation, LAYOUT_FRAGMENTGIGCOMFIRMRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gig_reservation_thankyou, LAYOUT_FRAGMENTGIGRESERVATIONTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_limitation, LAYOUT_FRAGMENTGUESTLIMITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_container, LAYOUT_FRAGMENTHELPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_message_us_options, LAYOUT_FRAGMENTHELPMESSAGEUSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_submit_request, LAYOUT_FRAGMENTHELPSUBMITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_submit_request_categories, LAYOUT_FRAGMENTHELPSUBMITREQUESTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_v2, LAYOUT_FRAGMENTHELPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_item, LAYOUT_FRAGMENTINTROITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_detail, LAYOUT_FRAGMENTINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_list, LAYOUT_FRAGMENTINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_partial_pay, LAYOUT_FRAGMENTINVOICEPARTIALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyfob_info_dialog, LAYOUT_FRAGMENTKEYFOBINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyfob_info_item, LAYOUT_FRAGMENTKEYFOBINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lockbox_code_dialog, LAYOUT_FRAGMENTLOCKBOXCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lockbox_intro_dialog, LAYOUT_FRAGMENTLOCKBOXINTRODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_error, LAYOUT_FRAGMENTLOGINERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maven_end_trip_feedback, LAYOUT_FRAGMENTMAVENENDTRIPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_info_dialog, LAYOUT_FRAGMENTMONTHLYINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trips, LAYOUT_FRAGMENTMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_upload_image, LAYOUT_FRAGMENTREPORTUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_require_location_dialog, LAYOUT_FRAGMENTREQUIRELOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_location_dialog, LAYOUT_FRAGMENTSELECTLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_payment, LAYOUT_FRAGMENTSIGNUPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_address, LAYOUT_FRAGMENTSIGNUPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_dl, LAYOUT_FRAGMENTSIGNUPDL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_gig_tlc, LAYOUT_FRAGMENTSIGNUPGIGTLC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_personal_info, LAYOUT_FRAGMENTSIGNUPPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trips, LAYOUT_FRAGMENTTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_valet_info, LAYOUT_FRAGMENTVALETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_image, LAYOUT_FRAGMENTVEHICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_nav, LAYOUT_HOMEBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_helpform_progress, LAYOUT_INCLUDEHELPFORMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_report_progress, LAYOUT_INCLUDEREPORTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_detail_header, LAYOUT_INVOICEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_detail_item, LAYOUT_INVOICEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_detail_payment_transaction, LAYOUT_INVOICEDETAILPAYMENTTRANSACTION);
    // First put of the third group: R.layout.invoice_detail_reservation maps to 101, which
    // getDataBinder sends to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_detail_reservation, LAYOUT_INVOICEDETAILRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_detail_total, LAYOUT_INVOICEDETAILTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_list_item, LAYOUT_INVOICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_list_item_header, LAYOUT_INVOICELISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_title, LAYOUT_LAYOUTACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cleaner_market_list_item, LAYOUT_LAYOUTCLEANERMARKETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_trip_gig, LAYOUT_LAYOUTCURRENTTRIPGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_trip_maven, LAYOUT_LAYOUTCURRENTTRIPMAVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_picker, LAYOUT_LAYOUTCUSTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_picker, LAYOUT_LAYOUTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_category_item, LAYOUT_LAYOUTFAQCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_question_item, LAYOUT_LAYOUTFAQQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_subcategory_item, LAYOUT_LAYOUTFAQSUBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_find_a_car_list_message, LAYOUT_LAYOUTFINDACARLISTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_find_a_car_list_station, LAYOUT_LAYOUTFINDACARLISTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_find_a_car_list_vehicle, LAYOUT_LAYOUTFINDACARLISTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_item, LAYOUT_LAYOUTHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_request_category_item, LAYOUT_LAYOUTHELPREQUESTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image, LAYOUT_LAYOUTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyfob, LAYOUT_LAYOUTKEYFOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ldw_box, LAYOUT_LAYOUTLDWBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_block, LAYOUT_LAYOUTMYINFOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_block_button, LAYOUT_LAYOUTMYINFOBLOCKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_block_driver, LAYOUT_LAYOUTMYINFOBLOCKDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_block_header, LAYOUT_LAYOUTMYINFOBLOCKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_block_section, LAYOUT_LAYOUTMYINFOBLOCKSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_heading, LAYOUT_LAYOUTMYTRIPSHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_heading_gig, LAYOUT_LAYOUTMYTRIPSHEADINGGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_heading_maven, LAYOUT_LAYOUTMYTRIPSHEADINGMAVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_message, LAYOUT_LAYOUTMYTRIPSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip, LAYOUT_LAYOUTMYTRIPSTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip_details, LAYOUT_LAYOUTMYTRIPSTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip_details_gig, LAYOUT_LAYOUTMYTRIPSTRIPDETAILSGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip_details_maven, LAYOUT_LAYOUTMYTRIPSTRIPDETAILSMAVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip_gig, LAYOUT_LAYOUTMYTRIPSTRIPGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_trips_trip_maven, LAYOUT_LAYOUTMYTRIPSTRIPMAVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_current_trip_gig, LAYOUT_LAYOUTNOCURRENTTRIPGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_banner, LAYOUT_LAYOUTOFFLINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_overlay, LAYOUT_LAYOUTOFFLINEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pass_reqs_status, LAYOUT_LAYOUTPASSREQSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quote_box, LAYOUT_LAYOUTQUOTEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_station_gig, LAYOUT_LAYOUTRESERVATIONSTATIONGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_stations, LAYOUT_LAYOUTRESERVATIONSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_time, LAYOUT_LAYOUTRESERVATIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_time_gig, LAYOUT_LAYOUTRESERVATIONTIMEGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_station_station, LAYOUT_LAYOUTSELECTSTATIONSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_station_select_info_window, LAYOUT_LAYOUTSTATIONSELECTINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_station_vehicle_list_header, LAYOUT_LAYOUTSTATIONVEHICLELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_report_image, LAYOUT_LAYOUTTRIPREPORTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_image_description, LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTION);
    // First put of the last group: R.layout.layout_vehicle_image_description_gig maps to 151,
    // served by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_image_description_gig, LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTIONGIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_divider, LAYOUT_LISTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preferred_market_dialog, LAYOUT_PREFERREDMARKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_item_error_view, LAYOUT_PROMOITEMERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_promo_code, LAYOUT_PROMOLISTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_promo_header, LAYOUT_PROMOLISTPROMOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_promo_input, LAYOUT_PROMOLISTPROMOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_promo_message, LAYOUT_PROMOLISTPROMOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_ref_code, LAYOUT_PROMOLISTREFCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_ref_header, LAYOUT_PROMOLISTREFHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_ref_invite, LAYOUT_PROMOLISTREFINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_list_ref_message, LAYOUT_PROMOLISTREFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_line_item, LAYOUT_QUOTELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_invite_dialog, LAYOUT_REFERRALINVITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_country_dialog, LAYOUT_SIGNUPCOUNTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_payment_cvv_overlay, LAYOUT_SIGNUPPAYMENTCVVOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_list_footer_item, LAYOUT_SURVEYLISTFOOTERITEM);
    // Last of the 168 puts. After this block, INTERNAL_LAYOUT_ID_LOOKUP holds 168 entries,
    // provided every R.layout value above is distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_list_item, LAYOUT_SURVEYLISTITEM);
  }
  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string and
   * throws IllegalArgumentException for anything else. A view inflated from another layout, or one
   * whose tag was overwritten, therefore fails with an exception instead of being bound to the
   * wrong class. The component and view go straight to the binding constructor, and the tag is not
   * kept.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids from the first label group of getDataBinder reach this switch. Any other id matches
    // no case and falls through to the null at the end.
    switch(internalId) {
      // Example: getDataBinder with R.layout.activity_3dsecure looks up 1 and arrives here. A tag
      // equal to "layout/activity_3dsecure_0" builds Activity3dsecureBindingImpl. A tag of "foo"
      // throws, with a message ending in "Received: foo".
      case  LAYOUT_ACTIVITY3DSECURE: {
        // The literal is on the left of equals, so a tag that is not a String simply compares
        // false and leads to the throw below. A null tag never gets here, because getDataBinder
        // rejects it before dispatching.
        if ("layout/activity_3dsecure_0".equals(tag)) {
          return new Activity3dsecureBindingImpl(component, view);
        }
        // The message names the layout and appends the tag by string concatenation, which calls
        // the tag's toString. The received value is therefore shown even when the tag is not a
        // String.
        throw new IllegalArgumentException("The tag for activity_3dsecure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDETAILS: {
        if ("layout/activity_car_details_0".equals(tag)) {
          return new ActivityCarDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATEOFINSURANCE: {
        if ("layout/activity_certificate_of_insurance_0".equals(tag)) {
          return new ActivityCertificateOfInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_of_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGETRIP: {
        if ("layout/activity_change_trip_0".equals(tag)) {
          return new ActivityChangeTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSENT: {
        if ("layout/activity_consent_0".equals(tag)) {
          return new ActivityConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENDTRIPFEEDBACK: {
        if ("layout/activity_end_trip_feedback_0".equals(tag)) {
          return new ActivityEndTripFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_end_trip_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEULA: {
        if ("layout/activity_eula_0".equals(tag)) {
          return new ActivityEulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eula is invalid. Received: " + tag);
      }
      // Worked case: layoutId R.layout.activity_faq resolves to 9, which is in the first group.
      // Only the tag "layout/activity_faq_0" passes; the _0 ending is part of the exact string
      // that must match.
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIGCONVERTTLC: {
        if ("layout/activity_gig_convert_tlc_0".equals(tag)) {
          return new ActivityGigConvertTlcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gig_convert_tlc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESCREEN: {
        if ("layout/activity_home_screen_0".equals(tag)) {
          return new ActivityHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDING: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new ActivityLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLDW: {
        if ("layout/activity_ldw_0".equals(tag)) {
          return new ActivityLdwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ldw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLDWDETAILS: {
        if ("layout/activity_ldw_details_0".equals(tag)) {
          return new ActivityLdwDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ldw_details is invalid. Received: " + tag);
      }
      // activity_ldw_terms (16) and activity_ldw_terms_agreement (17) share a prefix, but the
      // match is whole-string equality. "layout/activity_ldw_terms_0" can satisfy only id 16, and
      // the agreement layout needs its own full tag.
      case  LAYOUT_ACTIVITYLDWTERMS: {
        if ("layout/activity_ldw_terms_0".equals(tag)) {
          return new ActivityLdwTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ldw_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLDWTERMSAGREEMENT: {
        if ("layout/activity_ldw_terms_agreement_0".equals(tag)) {
          return new ActivityLdwTermsAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ldw_terms_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEUSSUCCESS: {
        if ("layout/activity_message_us_success_0".equals(tag)) {
          return new ActivityMessageUsSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_us_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNATIVEFAQ: {
        if ("layout/activity_native_faq_0".equals(tag)) {
          return new ActivityNativeFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONSTAR: {
        if ("layout/activity_onstar_0".equals(tag)) {
          return new ActivityOnstarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onstar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTTRIPREPORT: {
        if ("layout/activity_post_trip_report_0".equals(tag)) {
          return new ActivityPostTripReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_trip_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRETRIPREPORT: {
        if ("layout/activity_pre_trip_report_0".equals(tag)) {
          return new ActivityPreTripReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_trip_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOLIST: {
        if ("layout/activity_promo_list_0".equals(tag)) {
          return new ActivityPromoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRAL: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ActivityReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSTATION: {
        if ("layout/activity_select_station_0".equals(tag)) {
          return new ActivitySelectStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_station is invalid. Received: " + tag);
      }
      // The tags for activity_sign_in_up and activity_sign_up_region_selector differ only in word
      // order and underscores. Each case compares against its own string, so a view inflated from
      // one cannot be bound as the other.
      case  LAYOUT_ACTIVITYSIGNINUP: {
        if ("layout/activity_sign_in_up_0".equals(tag)) {
          return new ActivitySignInUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPREGIONSELECTOR: {
        if ("layout/activity_sign_up_region_selector_0".equals(tag)) {
          return new ActivitySignUpRegionSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_region_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPALMOSTDONE: {
        if ("layout/activity_signup_almost_done_0".equals(tag)) {
          return new ActivitySignupAlmostDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_almost_done is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPALMOSTDONEGIG: {
        if ("layout/activity_signup_almost_done_gig_0".equals(tag)) {
          return new ActivitySignupAlmostDoneGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_almost_done_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPCHOOSER: {
        if ("layout/activity_signup_chooser_0".equals(tag)) {
          return new ActivitySignupChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPENROLL: {
        if ("layout/activity_signup_enroll_0".equals(tag)) {
          return new ActivitySignupEnrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPGETSTART: {
        if ("layout/activity_signup_get_start_0".equals(tag)) {
          return new ActivitySignupGetStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_get_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPGIGMARKET: {
        if ("layout/activity_signup_gig_market_0".equals(tag)) {
          return new ActivitySignupGigMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_gig_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPLEGAL: {
        if ("layout/activity_signup_legal_0".equals(tag)) {
          return new ActivitySignupLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_legal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONMAP: {
        if ("layout/activity_station_map_0".equals(tag)) {
          return new ActivityStationMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEM: {
        if ("layout/filter_item_0".equals(tag)) {
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOBITEMLAYOUT: {
        if ("layout/fob_item_layout_0".equals(tag)) {
          return new FobItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fob_item_layout is invalid. Received: " + tag);
      }
      // The leading digit in fragment_3party_end_trip_feedback belongs to the layout name and
      // appears in the tag, the constant and the binding class name alike. All of them must stay
      // in agreement.
      case  LAYOUT_FRAGMENT3PARTYENDTRIPFEEDBACK: {
        if ("layout/fragment_3party_end_trip_feedback_0".equals(tag)) {
          return new Fragment3partyEndTripFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_3party_end_trip_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDETAILSCLEANER: {
        if ("layout/fragment_car_details_cleaner_0".equals(tag)) {
          return new FragmentCarDetailsCleanerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details_cleaner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDETAILSGIG: {
        if ("layout/fragment_car_details_gig_0".equals(tag)) {
          return new FragmentCarDetailsGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details_gig is invalid. Received: " + tag);
      }
      // Ids 39 to 41 build three different binding classes for the cleaner, gig and maven
      // car-details fragments. The layout id passed to getDataBinder alone decides which class is
      // tried, and the tag check then confirms it.
      case  LAYOUT_FRAGMENTCARDETAILSMAVEN: {
        if ("layout/fragment_car_details_maven_0".equals(tag)) {
          return new FragmentCarDetailsMavenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_details_maven is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLEANERFINDACAR: {
        if ("layout/fragment_cleaner_find_a_car_0".equals(tag)) {
          return new FragmentCleanerFindACarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cleaner_find_a_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTTRIP: {
        if ("layout/fragment_current_trip_0".equals(tag)) {
          return new FragmentCurrentTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGGIGPICKUPTIMESLOT: {
        if ("layout/fragment_dialog_gig_pickup_timeslot_0".equals(tag)) {
          return new FragmentDialogGigPickupTimeslotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_gig_pickup_timeslot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGREFUEL: {
        if ("layout/fragment_dialog_refuel_0".equals(tag)) {
          return new FragmentDialogRefuelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_refuel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGREMOTESTART: {
        if ("layout/fragment_dialog_remote_start_0".equals(tag)) {
          return new FragmentDialogRemoteStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_remote_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENABLELOCATIONDIALOG: {
        if ("layout/fragment_enable_location_dialog_0".equals(tag)) {
          return new FragmentEnableLocationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enable_location_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQANSWER: {
        if ("layout/fragment_faq_answer_0".equals(tag)) {
          return new FragmentFaqAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQCATEGORYDETAIL: {
        if ("layout/fragment_faq_category_detail_0".equals(tag)) {
          return new FragmentFaqCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQCATEGORYLIST: {
        if ("layout/fragment_faq_category_list_0".equals(tag)) {
          return new FragmentFaqCategoryListBindingImpl(component, view);
        }
        // Id 50, the last case of this method. The case list here and the first label group in
        // getDataBinder must name the same 50 constants, otherwise a listed id would reach this
        // switch, match nothing and return null.
        throw new IllegalArgumentException("The tag for fragment_faq_category_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that no case above handles. getDataBinder sends only ids 1 to 50
    // here, and each of them has a case, so through that path the method returns a binding or
    // throws.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 100. These cover the
   * fragment_ layouts from fragment_faq_question on, home_bottom_nav, the two include_ layouts,
   * and the first three invoice_detail_ layouts. Each case builds its binding from the component
   * and view, or throws IllegalArgumentException on a tag mismatch.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.fragment_faq_question resolves to 51, the first id of this group. Only
      // the tag "layout/fragment_faq_question_0" builds FragmentFaqQuestionBindingImpl.
      case  LAYOUT_FRAGMENTFAQQUESTION: {
        if ("layout/fragment_faq_question_0".equals(tag)) {
          return new FragmentFaqQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQSUBCATEGORYDETAIL: {
        if ("layout/fragment_faq_subcategory_detail_0".equals(tag)) {
          return new FragmentFaqSubcategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_subcategory_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDACAR: {
        if ("layout/fragment_find_a_car_0".equals(tag)) {
          return new FragmentFindACarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_a_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDACARLIST: {
        if ("layout/fragment_find_a_car_list_0".equals(tag)) {
          return new FragmentFindACarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_a_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINGERPRINTDIALOG: {
        if ("layout/fragment_fingerprint_dialog_0".equals(tag)) {
          return new FragmentFingerprintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTLOADCITYDIALOG: {
        if ("layout/fragment_first_load_city_dialog_0".equals(tag)) {
          return new FragmentFirstLoadCityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_load_city_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTRESERVATIONDIALOG: {
        if ("layout/fragment_first_reservation_dialog_0".equals(tag)) {
          return new FragmentFirstReservationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_reservation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENDIALOG: {
        if ("layout/fragment_full_screen_dialog_0".equals(tag)) {
          return new FragmentFullScreenDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICMAVENDIALOG: {
        if ("layout/fragment_generic_maven_dialog_0".equals(tag)) {
          return new FragmentGenericMavenDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_maven_dialog is invalid. Received: " + tag);
      }
      // The tag literal, the exception text and the InnerLayoutIdLookup key all spell this layout
      // name the same way as R.layout.fragment_gig_comfirm_reservation. Changing one spelling
      // without the others makes the tag check throw for views of this layout.
      case  LAYOUT_FRAGMENTGIGCOMFIRMRESERVATION: {
        if ("layout/fragment_gig_comfirm_reservation_0".equals(tag)) {
          return new FragmentGigComfirmReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gig_comfirm_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIGRESERVATIONTHANKYOU: {
        if ("layout/fragment_gig_reservation_thankyou_0".equals(tag)) {
          return new FragmentGigReservationThankyouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gig_reservation_thankyou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESTLIMITATION: {
        if ("layout/fragment_guest_limitation_0".equals(tag)) {
          return new FragmentGuestLimitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_limitation is invalid. Received: " + tag);
      }
      // fragment_help (64) is a prefix of five other layout names in this group. Because equals
      // compares whole strings, "layout/fragment_help_0" never matches the container, message-us,
      // submit-request or v2 tags.
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPCONTAINER: {
        if ("layout/fragment_help_container_0".equals(tag)) {
          return new FragmentHelpContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPMESSAGEUSOPTIONS: {
        if ("layout/fragment_help_message_us_options_0".equals(tag)) {
          return new FragmentHelpMessageUsOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_message_us_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPSUBMITREQUEST: {
        if ("layout/fragment_help_submit_request_0".equals(tag)) {
          return new FragmentHelpSubmitRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_submit_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPSUBMITREQUESTCATEGORIES: {
        if ("layout/fragment_help_submit_request_categories_0".equals(tag)) {
          return new FragmentHelpSubmitRequestCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_submit_request_categories is invalid. Received: " + tag);
      }
      // The v2 in fragment_help_v2 is part of the name, so the expected tag is
      // "layout/fragment_help_v2_0". A view tagged "layout/fragment_help_0" passed with this
      // layout id throws here, even though id 64 would have accepted it.
      case  LAYOUT_FRAGMENTHELPV2: {
        if ("layout/fragment_help_v2_0".equals(tag)) {
          return new FragmentHelpV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTROITEM: {
        if ("layout/fragment_intro_item_0".equals(tag)) {
          return new FragmentIntroItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEDETAIL: {
        if ("layout/fragment_invoice_detail_0".equals(tag)) {
          return new FragmentInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICELIST: {
        if ("layout/fragment_invoice_list_0".equals(tag)) {
          return new FragmentInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEPARTIALPAY: {
        if ("layout/fragment_invoice_partial_pay_0".equals(tag)) {
          return new FragmentInvoicePartialPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_partial_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYFOBINFODIALOG: {
        if ("layout/fragment_keyfob_info_dialog_0".equals(tag)) {
          return new FragmentKeyfobInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyfob_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYFOBINFOITEM: {
        if ("layout/fragment_keyfob_info_item_0".equals(tag)) {
          return new FragmentKeyfobInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyfob_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCKBOXCODEDIALOG: {
        if ("layout/fragment_lockbox_code_dialog_0".equals(tag)) {
          return new FragmentLockboxCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lockbox_code_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCKBOXINTRODIALOG: {
        if ("layout/fragment_lockbox_intro_dialog_0".equals(tag)) {
          return new FragmentLockboxIntroDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lockbox_intro_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINERROR: {
        if ("layout/fragment_login_error_0".equals(tag)) {
          return new FragmentLoginErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAVENENDTRIPFEEDBACK: {
        if ("layout/fragment_maven_end_trip_feedback_0".equals(tag)) {
          return new FragmentMavenEndTripFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maven_end_trip_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYINFODIALOG: {
        if ("layout/fragment_monthly_info_dialog_0".equals(tag)) {
          return new FragmentMonthlyInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINFO: {
        if ("layout/fragment_my_info_0".equals(tag)) {
          return new FragmentMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTRIPS: {
        if ("layout/fragment_my_trips_0".equals(tag)) {
          return new FragmentMyTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_trips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTUPLOADIMAGE: {
        if ("layout/fragment_report_upload_image_0".equals(tag)) {
          return new FragmentReportUploadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_upload_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUIRELOCATIONDIALOG: {
        if ("layout/fragment_require_location_dialog_0".equals(tag)) {
          return new FragmentRequireLocationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_require_location_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTLOCATIONDIALOG: {
        if ("layout/fragment_select_location_dialog_0".equals(tag)) {
          return new FragmentSelectLocationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_location_dialog is invalid. Received: " + tag);
      }
      // fragment_sign_up_payment uses sign_up, while its neighbours use signup. The tag here has
      // to follow this layout's own spelling, "layout/fragment_sign_up_payment_0".
      case  LAYOUT_FRAGMENTSIGNUPPAYMENT: {
        if ("layout/fragment_sign_up_payment_0".equals(tag)) {
          return new FragmentSignUpPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPADDRESS: {
        if ("layout/fragment_signup_address_0".equals(tag)) {
          return new FragmentSignupAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPDL: {
        if ("layout/fragment_signup_dl_0".equals(tag)) {
          return new FragmentSignupDlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_dl is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPGIGTLC: {
        if ("layout/fragment_signup_gig_tlc_0".equals(tag)) {
          return new FragmentSignupGigTlcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_gig_tlc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPPERSONALINFO: {
        if ("layout/fragment_signup_personal_info_0".equals(tag)) {
          return new FragmentSignupPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHANKYOU: {
        if ("layout/fragment_thank_you_0".equals(tag)) {
          return new FragmentThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPS: {
        if ("layout/fragment_trips_0".equals(tag)) {
          return new FragmentTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVALETINFO: {
        if ("layout/fragment_valet_info_0".equals(tag)) {
          return new FragmentValetInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valet_info is invalid. Received: " + tag);
      }
      // Id 94 is the last fragment_ layout. The remaining ids in this method, 95 to 100, are
      // home_bottom_nav, the include_ layouts and invoice_detail_ layouts, all handled the same
      // way.
      case  LAYOUT_FRAGMENTVEHICLEIMAGE: {
        if ("layout/fragment_vehicle_image_0".equals(tag)) {
          return new FragmentVehicleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBOTTOMNAV: {
        if ("layout/home_bottom_nav_0".equals(tag)) {
          return new HomeBottomNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_bottom_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHELPFORMPROGRESS: {
        if ("layout/include_helpform_progress_0".equals(tag)) {
          return new IncludeHelpformProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_helpform_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREPORTPROGRESS: {
        if ("layout/include_report_progress_0".equals(tag)) {
          return new IncludeReportProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_report_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICEDETAILHEADER: {
        if ("layout/invoice_detail_header_0".equals(tag)) {
          return new InvoiceDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICEDETAILITEM: {
        if ("layout/invoice_detail_item_0".equals(tag)) {
          return new InvoiceDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_detail_item is invalid. Received: " + tag);
      }
      // Id 100, the last case of this method. Its siblings invoice_detail_reservation and
      // invoice_detail_total continue in internalGetViewDataBinding2 at 101 and 102.
      case  LAYOUT_INVOICEDETAILPAYMENTTRANSACTION: {
        if ("layout/invoice_detail_payment_transaction_0".equals(tag)) {
          return new InvoiceDetailPaymentTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_detail_payment_transaction is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100. getDataBinder routes only that range here, so
    // through that path this null is not returned.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: the last two invoice_detail_ layouts, the two invoice_list_
   * layouts, and the layout_ layouts up to layout_vehicle_image_description. Each case builds one
   * binding class or throws on a tag mismatch, just as in the other three methods.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.invoice_detail_reservation resolves to 101, the first id of this group.
      // The tag must be exactly "layout/invoice_detail_reservation_0".
      case  LAYOUT_INVOICEDETAILRESERVATION: {
        if ("layout/invoice_detail_reservation_0".equals(tag)) {
          return new InvoiceDetailReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_detail_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICEDETAILTOTAL: {
        if ("layout/invoice_detail_total_0".equals(tag)) {
          return new InvoiceDetailTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_detail_total is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICELISTITEM: {
        if ("layout/invoice_list_item_0".equals(tag)) {
          return new InvoiceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_item is invalid. Received: " + tag);
      }
      // invoice_list_item (103) is a prefix of invoice_list_item_header (104). Each case compares
      // the complete string, so the header tag cannot pass the item case or the other way round.
      case  LAYOUT_INVOICELISTITEMHEADER: {
        if ("layout/invoice_list_item_header_0".equals(tag)) {
          return new InvoiceListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_list_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYTITLE: {
        if ("layout/layout_activity_title_0".equals(tag)) {
          return new LayoutActivityTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLEANERMARKETLISTITEM: {
        if ("layout/layout_cleaner_market_list_item_0".equals(tag)) {
          return new LayoutCleanerMarketListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cleaner_market_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCURRENTTRIPGIG: {
        if ("layout/layout_current_trip_gig_0".equals(tag)) {
          return new LayoutCurrentTripGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_trip_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCURRENTTRIPMAVEN: {
        if ("layout/layout_current_trip_maven_0".equals(tag)) {
          return new LayoutCurrentTripMavenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_trip_maven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMPICKER: {
        if ("layout/layout_custom_picker_0".equals(tag)) {
          return new LayoutCustomPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          return new LayoutDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQCATEGORYITEM: {
        if ("layout/layout_faq_category_item_0".equals(tag)) {
          return new LayoutFaqCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQQUESTIONITEM: {
        if ("layout/layout_faq_question_item_0".equals(tag)) {
          return new LayoutFaqQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_question_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQSUBCATEGORYITEM: {
        if ("layout/layout_faq_subcategory_item_0".equals(tag)) {
          return new LayoutFaqSubcategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq_subcategory_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFINDACARLISTMESSAGE: {
        if ("layout/layout_find_a_car_list_message_0".equals(tag)) {
          return new LayoutFindACarListMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_find_a_car_list_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFINDACARLISTSTATION: {
        if ("layout/layout_find_a_car_list_station_0".equals(tag)) {
          return new LayoutFindACarListStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_find_a_car_list_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFINDACARLISTVEHICLE: {
        if ("layout/layout_find_a_car_list_vehicle_0".equals(tag)) {
          return new LayoutFindACarListVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_find_a_car_list_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPITEM: {
        if ("layout/layout_help_item_0".equals(tag)) {
          return new LayoutHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPREQUESTCATEGORYITEM: {
        if ("layout/layout_help_request_category_item_0".equals(tag)) {
          return new LayoutHelpRequestCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_request_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGE: {
        if ("layout/layout_image_0".equals(tag)) {
          return new LayoutImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYFOB: {
        if ("layout/layout_keyfob_0".equals(tag)) {
          return new LayoutKeyfobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyfob is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLDWBOX: {
        if ("layout/layout_ldw_box_0".equals(tag)) {
          return new LayoutLdwBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ldw_box is invalid. Received: " + tag);
      }
      // layout_my_info_block (122) is the base name of four variants at 123 to 126. The base case
      // accepts only "layout/layout_my_info_block_0", not any variant's tag.
      case  LAYOUT_LAYOUTMYINFOBLOCK: {
        if ("layout/layout_my_info_block_0".equals(tag)) {
          return new LayoutMyInfoBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_info_block is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYINFOBLOCKBUTTON: {
        if ("layout/layout_my_info_block_button_0".equals(tag)) {
          return new LayoutMyInfoBlockButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_info_block_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYINFOBLOCKDRIVER: {
        if ("layout/layout_my_info_block_driver_0".equals(tag)) {
          return new LayoutMyInfoBlockDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_info_block_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYINFOBLOCKHEADER: {
        if ("layout/layout_my_info_block_header_0".equals(tag)) {
          return new LayoutMyInfoBlockHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_info_block_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYINFOBLOCKSECTION: {
        if ("layout/layout_my_info_block_section_0".equals(tag)) {
          return new LayoutMyInfoBlockSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_info_block_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSHEADING: {
        if ("layout/layout_my_trips_heading_0".equals(tag)) {
          return new LayoutMyTripsHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSHEADINGGIG: {
        if ("layout/layout_my_trips_heading_gig_0".equals(tag)) {
          return new LayoutMyTripsHeadingGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_heading_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSHEADINGMAVEN: {
        if ("layout/layout_my_trips_heading_maven_0".equals(tag)) {
          return new LayoutMyTripsHeadingMavenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_heading_maven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSMESSAGE: {
        if ("layout/layout_my_trips_message_0".equals(tag)) {
          return new LayoutMyTripsMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSTRIP: {
        if ("layout/layout_my_trips_trip_0".equals(tag)) {
          return new LayoutMyTripsTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSTRIPDETAILS: {
        if ("layout/layout_my_trips_trip_details_0".equals(tag)) {
          return new LayoutMyTripsTripDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip_details is invalid. Received: " + tag);
      }
      // The _gig and _maven variants of layout_my_trips_trip_details (133, 134) are separate
      // layouts with separate binding classes. Passing the wrong variant's layout id for a view
      // throws here instead of binding a mismatched class.
      case  LAYOUT_LAYOUTMYTRIPSTRIPDETAILSGIG: {
        if ("layout/layout_my_trips_trip_details_gig_0".equals(tag)) {
          return new LayoutMyTripsTripDetailsGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip_details_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSTRIPDETAILSMAVEN: {
        if ("layout/layout_my_trips_trip_details_maven_0".equals(tag)) {
          return new LayoutMyTripsTripDetailsMavenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip_details_maven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSTRIPGIG: {
        if ("layout/layout_my_trips_trip_gig_0".equals(tag)) {
          return new LayoutMyTripsTripGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYTRIPSTRIPMAVEN: {
        if ("layout/layout_my_trips_trip_maven_0".equals(tag)) {
          return new LayoutMyTripsTripMavenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_trips_trip_maven is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOCURRENTTRIPGIG: {
        if ("layout/layout_no_current_trip_gig_0".equals(tag)) {
          return new LayoutNoCurrentTripGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_current_trip_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFLINEBANNER: {
        if ("layout/layout_offline_banner_0".equals(tag)) {
          return new LayoutOfflineBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFLINEOVERLAY: {
        if ("layout/layout_offline_overlay_0".equals(tag)) {
          return new LayoutOfflineOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSREQSSTATUS: {
        if ("layout/layout_pass_reqs_status_0".equals(tag)) {
          return new LayoutPassReqsStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pass_reqs_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUOTEBOX: {
        if ("layout/layout_quote_box_0".equals(tag)) {
          return new LayoutQuoteBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quote_box is invalid. Received: " + tag);
      }
      // layout_reservation_station_gig (142) and layout_reservation_stations (143) differ by one
      // suffix. Each accepts only its own full tag.
      case  LAYOUT_LAYOUTRESERVATIONSTATIONGIG: {
        if ("layout/layout_reservation_station_gig_0".equals(tag)) {
          return new LayoutReservationStationGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_station_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONSTATIONS: {
        if ("layout/layout_reservation_stations_0".equals(tag)) {
          return new LayoutReservationStationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_stations is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONTIME: {
        if ("layout/layout_reservation_time_0".equals(tag)) {
          return new LayoutReservationTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONTIMEGIG: {
        if ("layout/layout_reservation_time_gig_0".equals(tag)) {
          return new LayoutReservationTimeGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_time_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTSTATIONSTATION: {
        if ("layout/layout_select_station_station_0".equals(tag)) {
          return new LayoutSelectStationStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_station_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATIONSELECTINFOWINDOW: {
        if ("layout/layout_station_select_info_window_0".equals(tag)) {
          return new LayoutStationSelectInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_station_select_info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATIONVEHICLELISTHEADER: {
        if ("layout/layout_station_vehicle_list_header_0".equals(tag)) {
          return new LayoutStationVehicleListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_station_vehicle_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPREPORTIMAGE: {
        if ("layout/layout_trip_report_image_0".equals(tag)) {
          return new LayoutTripReportImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_report_image is invalid. Received: " + tag);
      }
      // Id 150, the last case here. Its _gig sibling at 151 lives in internalGetViewDataBinding3,
      // so changing this pair touches two methods.
      case  LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTION: {
        if ("layout/layout_vehicle_image_description_0".equals(tag)) {
          return new LayoutVehicleImageDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_image_description is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150. getDataBinder sends only that range here, and every
    // id in it has a case.
    return null;
  }

  /**
   * Handles the last 18 internal ids, 151 to 168: layout_vehicle_image_description_gig,
   * list_divider, preferred_market_dialog, the promo_ layouts, quote_line_item,
   * referral_invite_dialog, the two signup_ dialogs and the two survey_list_ items. Each case
   * returns a new binding or throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.layout_vehicle_image_description_gig resolves to 151. Only the tag
      // "layout/layout_vehicle_image_description_gig_0" passes; the tag of its sibling at 150 is
      // rejected here.
      case  LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTIONGIG: {
        if ("layout/layout_vehicle_image_description_gig_0".equals(tag)) {
          return new LayoutVehicleImageDescriptionGigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_image_description_gig is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDIVIDER: {
        if ("layout/list_divider_0".equals(tag)) {
          return new ListDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERREDMARKETDIALOG: {
        if ("layout/preferred_market_dialog_0".equals(tag)) {
          return new PreferredMarketDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preferred_market_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOITEMERRORVIEW: {
        if ("layout/promo_item_error_view_0".equals(tag)) {
          return new PromoItemErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_item_error_view is invalid. Received: " + tag);
      }
      // The four promo_list_promo_ cases (155 to 158) and the four promo_list_ref_ cases (159 to
      // 162) share the promo_list_ prefix. Matching on the whole tag keeps each view bound to its
      // own class.
      case  LAYOUT_PROMOLISTPROMOCODE: {
        if ("layout/promo_list_promo_code_0".equals(tag)) {
          return new PromoListPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTPROMOHEADER: {
        if ("layout/promo_list_promo_header_0".equals(tag)) {
          return new PromoListPromoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_promo_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTPROMOINPUT: {
        if ("layout/promo_list_promo_input_0".equals(tag)) {
          return new PromoListPromoInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_promo_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTPROMOMESSAGE: {
        if ("layout/promo_list_promo_message_0".equals(tag)) {
          return new PromoListPromoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_promo_message is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTREFCODE: {
        if ("layout/promo_list_ref_code_0".equals(tag)) {
          return new PromoListRefCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_ref_code is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTREFHEADER: {
        if ("layout/promo_list_ref_header_0".equals(tag)) {
          return new PromoListRefHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_ref_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTREFINVITE: {
        if ("layout/promo_list_ref_invite_0".equals(tag)) {
          return new PromoListRefInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_ref_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOLISTREFMESSAGE: {
        if ("layout/promo_list_ref_message_0".equals(tag)) {
          return new PromoListRefMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_list_ref_message is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTELINEITEM: {
        if ("layout/quote_line_item_0".equals(tag)) {
          return new QuoteLineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRALINVITEDIALOG: {
        if ("layout/referral_invite_dialog_0".equals(tag)) {
          return new ReferralInviteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_invite_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPCOUNTRYDIALOG: {
        if ("layout/signup_country_dialog_0".equals(tag)) {
          return new SignupCountryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_country_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPPAYMENTCVVOVERLAY: {
        if ("layout/signup_payment_cvv_overlay_0".equals(tag)) {
          return new SignupPaymentCvvOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_payment_cvv_overlay is invalid. Received: " + tag);
      }
      // survey_list_footer_item (167) and survey_list_item (168) are the last two ids. Their tags
      // differ only in the footer_ part, and each case compares the full string.
      case  LAYOUT_SURVEYLISTFOOTERITEM: {
        if ("layout/survey_list_footer_item_0".equals(tag)) {
          return new SurveyListFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_list_footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYLISTITEM: {
        if ("layout/survey_list_item_0".equals(tag)) {
          return new SurveyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 168, which getDataBinder never sends here.
    return null;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of the 168
   * layouts here. The order of checks matters. The id is resolved first, so an unknown layout
   * returns null even when the view has no tag. A known layout with a null tag throws
   * RuntimeException, and a known layout with the wrong tag throws IllegalArgumentException from a
   * helper. Example: R.layout.fragment_trips resolves to 92, falls in the second group, and needs
   * "layout/fragment_trips_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId has no entry, which covers every id not put into
    // the table during class initialization.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids are 1 or more, so this test is the same as asking whether layoutId is present
    // in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the null check and the string comparison
      // work on the same object.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, while a wrong tag throws
      // IllegalArgumentException in the helpers. A caller that catches only
      // IllegalArgumentException will not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch only decides which helper owns the id; the helper does the tag check and the
      // construction. Each label group below must list exactly the constants that its helper has
      // cases for.
      switch(localizedLayoutId) {
        // First group: ids 1 to 50, activity_3dsecure through fragment_faq_category_list, all sent
        // to internalGetViewDataBinding0.
        case LAYOUT_ACTIVITY3DSECURE:
        case LAYOUT_ACTIVITYABOUT:
        case LAYOUT_ACTIVITYCARDETAILS:
        case LAYOUT_ACTIVITYCERTIFICATEOFINSURANCE:
        case LAYOUT_ACTIVITYCHANGETRIP:
        case LAYOUT_ACTIVITYCONSENT:
        case LAYOUT_ACTIVITYENDTRIPFEEDBACK:
        case LAYOUT_ACTIVITYEULA:
        case LAYOUT_ACTIVITYFAQ:
        case LAYOUT_ACTIVITYGIGCONVERTTLC:
        case LAYOUT_ACTIVITYHOMESCREEN:
        case LAYOUT_ACTIVITYINTRO:
        case LAYOUT_ACTIVITYLANDING:
        case LAYOUT_ACTIVITYLDW:
        case LAYOUT_ACTIVITYLDWDETAILS:
        case LAYOUT_ACTIVITYLDWTERMS:
        case LAYOUT_ACTIVITYLDWTERMSAGREEMENT:
        case LAYOUT_ACTIVITYMESSAGEUSSUCCESS:
        case LAYOUT_ACTIVITYNATIVEFAQ:
        case LAYOUT_ACTIVITYONSTAR:
        case LAYOUT_ACTIVITYPOSTTRIPREPORT:
        case LAYOUT_ACTIVITYPRETRIPREPORT:
        case LAYOUT_ACTIVITYPROMOLIST:
        case LAYOUT_ACTIVITYREFERRAL:
        case LAYOUT_ACTIVITYSELECTSTATION:
        case LAYOUT_ACTIVITYSIGNINUP:
        case LAYOUT_ACTIVITYSIGNUPREGIONSELECTOR:
        case LAYOUT_ACTIVITYSIGNUPALMOSTDONE:
        case LAYOUT_ACTIVITYSIGNUPALMOSTDONEGIG:
        case LAYOUT_ACTIVITYSIGNUPCHOOSER:
        case LAYOUT_ACTIVITYSIGNUPENROLL:
        case LAYOUT_ACTIVITYSIGNUPGETSTART:
        case LAYOUT_ACTIVITYSIGNUPGIGMARKET:
        case LAYOUT_ACTIVITYSIGNUPLEGAL:
        case LAYOUT_ACTIVITYSTATIONMAP:
        case LAYOUT_FILTERITEM:
        case LAYOUT_FOBITEMLAYOUT:
        case LAYOUT_FRAGMENT3PARTYENDTRIPFEEDBACK:
        case LAYOUT_FRAGMENTCARDETAILSCLEANER:
        case LAYOUT_FRAGMENTCARDETAILSGIG:
        case LAYOUT_FRAGMENTCARDETAILSMAVEN:
        case LAYOUT_FRAGMENTCLEANERFINDACAR:
        case LAYOUT_FRAGMENTCURRENTTRIP:
        case LAYOUT_FRAGMENTDIALOGGIGPICKUPTIMESLOT:
        case LAYOUT_FRAGMENTDIALOGREFUEL:
        case LAYOUT_FRAGMENTDIALOGREMOTESTART:
        case LAYOUT_FRAGMENTENABLELOCATIONDIALOG:
        case LAYOUT_FRAGMENTFAQANSWER:
        case LAYOUT_FRAGMENTFAQCATEGORYDETAIL:
        case LAYOUT_FRAGMENTFAQCATEGORYLIST: {
          // The helper's result is returned unchanged. For ids in this group that result is a new
          // binding or an exception, because every label here has a case in
          // internalGetViewDataBinding0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Second group: ids 51 to 100, fragment_faq_question through
        // invoice_detail_payment_transaction, sent to internalGetViewDataBinding1.
        case LAYOUT_FRAGMENTFAQQUESTION:
        case LAYOUT_FRAGMENTFAQSUBCATEGORYDETAIL:
        case LAYOUT_FRAGMENTFINDACAR:
        case LAYOUT_FRAGMENTFINDACARLIST:
        case LAYOUT_FRAGMENTFINGERPRINTDIALOG:
        case LAYOUT_FRAGMENTFIRSTLOADCITYDIALOG:
        case LAYOUT_FRAGMENTFIRSTRESERVATIONDIALOG:
        case LAYOUT_FRAGMENTFORGOTPASSWORD:
        case LAYOUT_FRAGMENTFULLSCREENDIALOG:
        case LAYOUT_FRAGMENTGENERICMAVENDIALOG:
        case LAYOUT_FRAGMENTGIGCOMFIRMRESERVATION:
        case LAYOUT_FRAGMENTGIGRESERVATIONTHANKYOU:
        case LAYOUT_FRAGMENTGUESTLIMITATION:
        case LAYOUT_FRAGMENTHELP:
        case LAYOUT_FRAGMENTHELPCONTAINER:
        case LAYOUT_FRAGMENTHELPMESSAGEUSOPTIONS:
        case LAYOUT_FRAGMENTHELPSUBMITREQUEST:
        case LAYOUT_FRAGMENTHELPSUBMITREQUESTCATEGORIES:
        case LAYOUT_FRAGMENTHELPV2:
        case LAYOUT_FRAGMENTINTROITEM:
        case LAYOUT_FRAGMENTINVOICEDETAIL:
        case LAYOUT_FRAGMENTINVOICELIST:
        case LAYOUT_FRAGMENTINVOICEPARTIALPAY:
        case LAYOUT_FRAGMENTKEYFOBINFODIALOG:
        case LAYOUT_FRAGMENTKEYFOBINFOITEM:
        case LAYOUT_FRAGMENTLOCKBOXCODEDIALOG:
        case LAYOUT_FRAGMENTLOCKBOXINTRODIALOG:
        case LAYOUT_FRAGMENTLOGINERROR:
        case LAYOUT_FRAGMENTMAVENENDTRIPFEEDBACK:
        case LAYOUT_FRAGMENTMONTHLYINFODIALOG:
        case LAYOUT_FRAGMENTMYINFO:
        case LAYOUT_FRAGMENTMYTRIPS:
        case LAYOUT_FRAGMENTREPORTUPLOADIMAGE:
        case LAYOUT_FRAGMENTREQUIRELOCATIONDIALOG:
        case LAYOUT_FRAGMENTSELECTLOCATIONDIALOG:
        case LAYOUT_FRAGMENTSIGNUPPAYMENT:
        case LAYOUT_FRAGMENTSIGNUPADDRESS:
        case LAYOUT_FRAGMENTSIGNUPDL:
        case LAYOUT_FRAGMENTSIGNUPGIGTLC:
        case LAYOUT_FRAGMENTSIGNUPPERSONALINFO:
        case LAYOUT_FRAGMENTTHANKYOU:
        case LAYOUT_FRAGMENTTRIPS:
        case LAYOUT_FRAGMENTVALETINFO:
        case LAYOUT_FRAGMENTVEHICLEIMAGE:
        case LAYOUT_HOMEBOTTOMNAV:
        case LAYOUT_INCLUDEHELPFORMPROGRESS:
        case LAYOUT_INCLUDEREPORTPROGRESS:
        case LAYOUT_INVOICEDETAILHEADER:
        case LAYOUT_INVOICEDETAILITEM:
        case LAYOUT_INVOICEDETAILPAYMENTTRANSACTION: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Third group: ids 101 to 150, invoice_detail_reservation through
        // layout_vehicle_image_description, sent to internalGetViewDataBinding2.
        case LAYOUT_INVOICEDETAILRESERVATION:
        case LAYOUT_INVOICEDETAILTOTAL:
        case LAYOUT_INVOICELISTITEM:
        case LAYOUT_INVOICELISTITEMHEADER:
        case LAYOUT_LAYOUTACTIVITYTITLE:
        case LAYOUT_LAYOUTCLEANERMARKETLISTITEM:
        case LAYOUT_LAYOUTCURRENTTRIPGIG:
        case LAYOUT_LAYOUTCURRENTTRIPMAVEN:
        case LAYOUT_LAYOUTCUSTOMPICKER:
        case LAYOUT_LAYOUTDATEPICKER:
        case LAYOUT_LAYOUTFAQCATEGORYITEM:
        case LAYOUT_LAYOUTFAQQUESTIONITEM:
        case LAYOUT_LAYOUTFAQSUBCATEGORYITEM:
        case LAYOUT_LAYOUTFINDACARLISTMESSAGE:
        case LAYOUT_LAYOUTFINDACARLISTSTATION:
        case LAYOUT_LAYOUTFINDACARLISTVEHICLE:
        case LAYOUT_LAYOUTHELPITEM:
        case LAYOUT_LAYOUTHELPREQUESTCATEGORYITEM:
        case LAYOUT_LAYOUTIMAGE:
        case LAYOUT_LAYOUTKEYFOB:
        case LAYOUT_LAYOUTLDWBOX:
        case LAYOUT_LAYOUTMYINFOBLOCK:
        case LAYOUT_LAYOUTMYINFOBLOCKBUTTON:
        case LAYOUT_LAYOUTMYINFOBLOCKDRIVER:
        case LAYOUT_LAYOUTMYINFOBLOCKHEADER:
        case LAYOUT_LAYOUTMYINFOBLOCKSECTION:
        case LAYOUT_LAYOUTMYTRIPSHEADING:
        case LAYOUT_LAYOUTMYTRIPSHEADINGGIG:
        case LAYOUT_LAYOUTMYTRIPSHEADINGMAVEN:
        case LAYOUT_LAYOUTMYTRIPSMESSAGE:
        case LAYOUT_LAYOUTMYTRIPSTRIP:
        case LAYOUT_LAYOUTMYTRIPSTRIPDETAILS:
        case LAYOUT_LAYOUTMYTRIPSTRIPDETAILSGIG:
        case LAYOUT_LAYOUTMYTRIPSTRIPDETAILSMAVEN:
        case LAYOUT_LAYOUTMYTRIPSTRIPGIG:
        case LAYOUT_LAYOUTMYTRIPSTRIPMAVEN:
        case LAYOUT_LAYOUTNOCURRENTTRIPGIG:
        case LAYOUT_LAYOUTOFFLINEBANNER:
        case LAYOUT_LAYOUTOFFLINEOVERLAY:
        case LAYOUT_LAYOUTPASSREQSSTATUS:
        case LAYOUT_LAYOUTQUOTEBOX:
        case LAYOUT_LAYOUTRESERVATIONSTATIONGIG:
        case LAYOUT_LAYOUTRESERVATIONSTATIONS:
        case LAYOUT_LAYOUTRESERVATIONTIME:
        case LAYOUT_LAYOUTRESERVATIONTIMEGIG:
        case LAYOUT_LAYOUTSELECTSTATIONSTATION:
        case LAYOUT_LAYOUTSTATIONSELECTINFOWINDOW:
        case LAYOUT_LAYOUTSTATIONVEHICLELISTHEADER:
        case LAYOUT_LAYOUTTRIPREPORTIMAGE:
        case LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTION: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Last group: ids 151 to 168, layout_vehicle_image_description_gig through
        // survey_list_item, sent to internalGetViewDataBinding3.
        case LAYOUT_LAYOUTVEHICLEIMAGEDESCRIPTIONGIG:
        case LAYOUT_LISTDIVIDER:
        case LAYOUT_PREFERREDMARKETDIALOG:
        case LAYOUT_PROMOITEMERRORVIEW:
        case LAYOUT_PROMOLISTPROMOCODE:
        case LAYOUT_PROMOLISTPROMOHEADER:
        case LAYOUT_PROMOLISTPROMOINPUT:
        case LAYOUT_PROMOLISTPROMOMESSAGE:
        case LAYOUT_PROMOLISTREFCODE:
        case LAYOUT_PROMOLISTREFHEADER:
        case LAYOUT_PROMOLISTREFINVITE:
        case LAYOUT_PROMOLISTREFMESSAGE:
        case LAYOUT_QUOTELINEITEM:
        case LAYOUT_REFERRALINVITEDIALOG:
        case LAYOUT_SIGNUPCOUNTRYDIALOG:
        case LAYOUT_SIGNUPPAYMENTCVVOVERLAY:
        case LAYOUT_SURVEYLISTFOOTERITEM:
        case LAYOUT_SURVEYLISTITEM: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is unknown. A known id always returns or throws inside the
    // switch, because the four groups hold 50, 50, 50 and 18 labels, covering all 168 ids.
    return null;
  }

  /**
   * Variant for layouts with several root views. It returns null for a null or empty array and for
   * unknown layout ids. For known ids it only checks that the first view has a tag. No layout in
   * this mapper has a binding built from a view array, so every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout id is not in the table, and the
    // tag check below is then skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Example: a two-element array for R.layout.activity_faq whose first view carries a tag passes
    // the check above and still ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id. Example:
   * "layout/activity_faq_0" gives R.layout.activity_faq. A null tag, an unknown string, or a near
   * miss such as "layout/activity_faq_1" all give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag does not cause that holder class
    // to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes the holder class and fills all 168
    // entries; later calls read the finished map. HashMap.get returns null for a missing key,
    // which is why the result is held as an Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check. Unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup, which fills itself on
   * first use. Ids 0 to 67 have names. SparseArray.get returns null for any other id, and that
   * null is returned as is with no default. Example: 34 gives "viewModel" and 68 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to be consulted in addition to this one. A new list is built on each call,
   * so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one. A new instance is created on each call, and none is
    // cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialized
   * the first time sKeys is read, so its 68 names are not built until convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 69 is one more than the 68 entries put below, ids 0 to 67 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(69);

    static {
      // Id 0 is named "_all". It is the only name in this table that begins with an underscore.
      sKeys.put(0, "_all");
      sKeys.put(1, "showOdoAndZipCode");
      sKeys.put(2, "zipCode");
      sKeys.put(3, "country");
      sKeys.put(4, "subCategory");
      sKeys.put(5, "nameStr");
      sKeys.put(6, "listener");
      sKeys.put(7, "errorCode");
      sKeys.put(8, "discount");
      sKeys.put(9, "expDate");
      sKeys.put(10, "qa");
      sKeys.put(11, "defaultCommunity");
      sKeys.put(12, "hideFAQ");
      sKeys.put(13, "reserveClickListener");
      sKeys.put(14, "driverID");
      sKeys.put(15, "currentPlan");
      sKeys.put(16, "gigMode");
      sKeys.put(17, "plan");
      sKeys.put(18, "item");
      sKeys.put(19, "visible");
      sKeys.put(20, "dateStr");
      sKeys.put(21, "isEditMode");
      sKeys.put(22, "signUpEnabled");
      sKeys.put(23, "stringHelper");
      sKeys.put(24, "isVisible");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "flowing");
      sKeys.put(27, "noInspection");
      sKeys.put(28, "isInEnrollment");
      sKeys.put(29, "allowAlphaRegionCode");
      sKeys.put(30, "viewOnly");
      // Ids 31 and 32 are two separate variables whose names differ only in letter case, "VM" and
      // "vm". Lookups go by number, so the two entries never collide.
      sKeys.put(31, "VM");
      sKeys.put(32, "vm");
      sKeys.put(33, "callUsItem");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "header");
      sKeys.put(36, "eventHandler");
      sKeys.put(37, "res_start_date");
      sKeys.put(38, "filterItem");
      sKeys.put(39, "messageUsItem");
      sKeys.put(40, "buttonClickListener");
      sKeys.put(41, "code");
      sKeys.put(42, "supportPhoneNumber");
      sKeys.put(43, "activity");
      sKeys.put(44, "messageString");
      sKeys.put(45, "title");
      sKeys.put(46, "guestEnabled");
      sKeys.put(47, "odometerValue");
      sKeys.put(48, "tlcNumber");
      sKeys.put(49, "returnVerification");
      // Names such as res_id here, res_start_date (37) and res_end_date (53) contain underscores.
      // They are stored exactly as they stand, and convertBrIdToString returns them unchanged.
      sKeys.put(50, "res_id");
      sKeys.put(51, "showQuoteDisclaimer");
      sKeys.put(52, "imageUrl");
      sKeys.put(53, "res_end_date");
      sKeys.put(54, "findAnswersItem");
      sKeys.put(55, "showEndTime");
      sKeys.put(56, "clickListener");
      sKeys.put(57, "signUpInfo");
      sKeys.put(58, "message");
      sKeys.put(59, "configManager");
      sKeys.put(60, "timeStamp");
      sKeys.put(61, "fragment");
      sKeys.put(62, "valueStr");
      // Each name is stored with its exact spelling. convertBrIdToString returns the stored string
      // for its id, character for character.
      sKeys.put(63, "avaiableTime");
      sKeys.put(64, "fuelType");
      sKeys.put(65, "invoice");
      sKeys.put(66, "endTime");
      // Id 67 is the last entry. convertBrIdToString returns null for 68 and anything above, and
      // for any negative id.
      sKeys.put(67, "category");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId, and like InnerBrLookup it is filled on
   * first access. Its keys are the same strings the helper switches compare tags against. So if
   * getLayoutId maps a view's tag to a layout id, passing that view and id to getDataBinder
   * reaches the case that accepts the tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 168 gives a 256-slot table. At the default load factor of 0.75 its
     * resize threshold is 192, so all 168 entries go in without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id of
      // that same name. Example: "layout/activity_3dsecure_0" maps to R.layout.activity_3dsecure,
      // whose internal id in INTERNAL_LAYOUT_ID_LOOKUP is 1.
      sKeys.put("layout/activity_3dsecure_0", R.layout.activity_3dsecure);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_car_details_0", R.layout.activity_car_details);
      sKeys.put("layout/activity_certificate_of_insurance_0", R.layout.activity_certificate_of_insurance);
      sKeys.put("layout/activity_change_trip_0", R.layout.activity_change_trip);
      sKeys.put("layout/activity_consent_0", R.layout.activity_consent);
      sKeys.put("layout/activity_end_trip_feedback_0", R.layout.activity_end_trip_feedback);
      sKeys.put("layout/activity_eula_0", R.layout.activity_eula);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_gig_convert_tlc_0", R.layout.activity_gig_convert_tlc);
      sKeys.put("layout/activity_home_screen_0", R.layout.activity_home_screen);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_ldw_0", R.layout.activity_ldw);
      sKeys.put("layout/activity_ldw_details_0", R.layout.activity_ldw_details);
      sKeys.put("layout/activity_ldw_terms_0", R.layout.activity_ldw_terms);
      sKeys.put("layout/activity_ldw_terms_agreement_0", R.layout.activity_ldw_terms_agreement);
      sKeys.put("layout/activity_message_us_success_0", R.layout.activity_message_us_success);
      sKeys.put("layout/activity_native_faq_0", R.layout.activity_native_faq);
      sKeys.put("layout/activity_onstar_0", R.layout.activity_onstar);
      sKeys.put("layout/activity_post_trip_report_0", R.layout.activity_post_trip_report);
      sKeys.put("layout/activity_pre_trip_report_0", R.layout.activity_pre_trip_report);
      sKeys.put("layout/activity_promo_list_0", R.layout.activity_promo_list);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_select_station_0", R.layout.activity_select_station);
      sKeys.put("layout/activity_sign_in_up_0", R.layout.activity_sign_in_up);
      sKeys.put("layout/activity_sign_up_region_selector_0", R.layout.activity_sign_up_region_selector);
      sKeys.put("layout/activity_signup_almost_done_0", R.layout.activity_signup_almost_done);
      sKeys.put("layout/activity_signup_almost_done_gig_0", R.layout.activity_signup_almost_done_gig);
      sKeys.put("layout/activity_signup_chooser_0", R.layout.activity_signup_chooser);
      sKeys.put("layout/activity_signup_enroll_0", R.layout.activity_signup_enroll);
      sKeys.put("layout/activity_signup_get_start_0", R.layout.activity_signup_get_start);
      sKeys.put("layout/activity_signup_gig_market_0", R.layout.activity_signup_gig_market);
      sKeys.put("layout/activity_signup_legal_0", R.layout.activity_signup_legal);
      sKeys.put("layout/activity_station_map_0", R.layout.activity_station_map);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/fob_item_layout_0", R.layout.fob_item_layout);
      // Keys are compared by String.equals, so "layout/fragment_3party_end_trip_feedback_0" must
      // match the tag character for character; case and digits both count.
      sKeys.put("layout/fragment_3party_end_trip_feedback_0", R.layout.fragment_3party_end_trip_feedback);
      sKeys.put("layout/fragment_car_details_cleaner_0", R.layout.fragment_car_details_cleaner);
      sKeys.put("layout/fragment_car_details_gig_0", R.layout.fragment_car_details_gig);
      sKeys.put("layout/fragment_car_details_maven_0", R.layout.fragment_car_details_maven);
      sKeys.put("layout/fragment_cleaner_find_a_car_0", R.layout.fragment_cleaner_find_a_car);
      sKeys.put("layout/fragment_current_trip_0", R.layout.fragment_current_trip);
      sKeys.put("layout/fragment_dialog_gig_pickup_timeslot_0", R.layout.fragment_dialog_gig_pickup_timeslot);
      sKeys.put("layout/fragment_dialog_refuel_0", R.layout.fragment_dialog_refuel);
      sKeys.put("layout/fragment_dialog_remote_start_0", R.layout.fragment_dialog_remote_start);
      sKeys.put("layout/fragment_enable_location_dialog_0", R.layout.fragment_enable_location_dialog);
      sKeys.put("layout/fragment_faq_answer_0", R.layout.fragment_faq_answer);
      sKeys.put("layout/fragment_faq_category_detail_0", R.layout.fragment_faq_category_detail);
      sKeys.put("layout/fragment_faq_category_list_0", R.layout.fragment_faq_category_list);
      sKeys.put("layout/fragment_faq_question_0", R.layout.fragment_faq_question);
      sKeys.put("layout/fragment_faq_subcategory_detail_0", R.layout.fragment_faq_subcategory_detail);
      sKeys.put("layout/fragment_find_a_car_0", R.layout.fragment_find_a_car);
      sKeys.put("layout/fragment_find_a_car_list_0", R.layout.fragment_find_a_car_list);
      sKeys.put("layout/fragment_fingerprint_dialog_0", R.layout.fragment_fingerprint_dialog);
      sKeys.put("layout/fragment_first_load_city_dialog_0", R.layout.fragment_first_load_city_dialog);
      sKeys.put("layout/fragment_first_reservation_dialog_0", R.layout.fragment_first_reservation_dialog);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_full_screen_dialog_0", R.layout.fragment_full_screen_dialog);
      sKeys.put("layout/fragment_generic_maven_dialog_0", R.layout.fragment_generic_maven_dialog);
      sKeys.put("layout/fragment_gig_comfirm_reservation_0", R.layout.fragment_gig_comfirm_reservation);
      sKeys.put("layout/fragment_gig_reservation_thankyou_0", R.layout.fragment_gig_reservation_thankyou);
      sKeys.put("layout/fragment_guest_limitation_0", R.layout.fragment_guest_limitation);
      // "layout/fragment_help_0" and "layout/fragment_help_v2_0" are separate keys. HashMap lookup
      // uses whole-string equality, so neither can be found through the other.
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_help_container_0", R.layout.fragment_help_container);
      sKeys.put("layout/fragment_help_message_us_options_0", R.layout.fragment_help_message_us_options);
      sKeys.put("layout/fragment_help_submit_request_0", R.layout.fragment_help_submit_request);
      sKeys.put("layout/fragment_help_submit_request_categories_0", R.layout.fragment_help_submit_request_categories);
      sKeys.put("layout/fragment_help_v2_0", R.layout.fragment_help_v2);
      sKeys.put("layout/fragment_intro_item_0", R.layout.fragment_intro_item);
      sKeys.put("layout/fragment_invoice_detail_0", R.layout.fragment_invoice_detail);
      sKeys.put("layout/fragment_invoice_list_0", R.layout.fragment_invoice_list);
      sKeys.put("layout/fragment_invoice_partial_pay_0", R.layout.fragment_invoice_partial_pay);
      sKeys.put("layout/fragment_keyfob_info_dialog_0", R.layout.fragment_keyfob_info_dialog);
      sKeys.put("layout/fragment_keyfob_info_item_0", R.layout.fragment_keyfob_info_item);
      sKeys.put("layout/fragment_lockbox_code_dialog_0", R.layout.fragment_lockbox_code_dialog);
      sKeys.put("layout/fragment_lockbox_intro_dialog_0", R.layout.fragment_lockbox_intro_dialog);
      sKeys.put("layout/fragment_login_error_0", R.layout.fragment_login_error);
      sKeys.put("layout/fragment_maven_end_trip_feedback_0", R.layout.fragment_maven_end_trip_feedback);
      sKeys.put("layout/fragment_monthly_info_dialog_0", R.layout.fragment_monthly_info_dialog);
      sKeys.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      sKeys.put("layout/fragment_my_trips_0", R.layout.fragment_my_trips);
      sKeys.put("layout/fragment_report_upload_image_0", R.layout.fragment_report_upload_image);
      sKeys.put("layout/fragment_require_location_dialog_0", R.layout.fragment_require_location_dialog);
      sKeys.put("layout/fragment_select_location_dialog_0", R.layout.fragment_select_location_dialog);
      // The sign_up spelling here has to match the tag literal in the case for internal id 86;
      // with any other spelling, getLayoutId would return 0 for views of this layout.
      sKeys.put("layout/fragment_sign_up_payment_0", R.layout.fragment_sign_up_payment);
      sKeys.put("layout/fragment_signup_address_0", R.layout.fragment_signup_address);
      sKeys.put("layout/fragment_signup_dl_0", R.layout.fragment_signup_dl);
      sKeys.put("layout/fragment_signup_gig_tlc_0", R.layout.fragment_signup_gig_tlc);
      sKeys.put("layout/fragment_signup_personal_info_0", R.layout.fragment_signup_personal_info);
      sKeys.put("layout/fragment_thank_you_0", R.layout.fragment_thank_you);
      sKeys.put("layout/fragment_trips_0", R.layout.fragment_trips);
      sKeys.put("layout/fragment_valet_info_0", R.layout.fragment_valet_info);
      sKeys.put("layout/fragment_vehicle_image_0", R.layout.fragment_vehicle_image);
      sKeys.put("layout/home_bottom_nav_0", R.layout.home_bottom_nav);
      sKeys.put("layout/include_helpform_progress_0", R.layout.include_helpform_progress);
      sKeys.put("layout/include_report_progress_0", R.layout.include_report_progress);
      sKeys.put("layout/invoice_detail_header_0", R.layout.invoice_detail_header);
      sKeys.put("layout/invoice_detail_item_0", R.layout.invoice_detail_item);
      sKeys.put("layout/invoice_detail_payment_transaction_0", R.layout.invoice_detail_payment_transaction);
      // These keys run in the same sorted order as the LAYOUT_ constants, but HashMap does not
      // keep that order, so the order of puts here is only for reading.
      sKeys.put("layout/invoice_detail_reservation_0", R.layout.invoice_detail_reservation);
      sKeys.put("layout/invoice_detail_total_0", R.layout.invoice_detail_total);
      sKeys.put("layout/invoice_list_item_0", R.layout.invoice_list_item);
      sKeys.put("layout/invoice_list_item_header_0", R.layout.invoice_list_item_header);
      sKeys.put("layout/layout_activity_title_0", R.layout.layout_activity_title);
      sKeys.put("layout/layout_cleaner_market_list_item_0", R.layout.layout_cleaner_market_list_item);
      sKeys.put("layout/layout_current_trip_gig_0", R.layout.layout_current_trip_gig);
      sKeys.put("layout/layout_current_trip_maven_0", R.layout.layout_current_trip_maven);
      sKeys.put("layout/layout_custom_picker_0", R.layout.layout_custom_picker);
      sKeys.put("layout/layout_date_picker_0", R.layout.layout_date_picker);
      sKeys.put("layout/layout_faq_category_item_0", R.layout.layout_faq_category_item);
      sKeys.put("layout/layout_faq_question_item_0", R.layout.layout_faq_question_item);
      sKeys.put("layout/layout_faq_subcategory_item_0", R.layout.layout_faq_subcategory_item);
      sKeys.put("layout/layout_find_a_car_list_message_0", R.layout.layout_find_a_car_list_message);
      sKeys.put("layout/layout_find_a_car_list_station_0", R.layout.layout_find_a_car_list_station);
      sKeys.put("layout/layout_find_a_car_list_vehicle_0", R.layout.layout_find_a_car_list_vehicle);
      sKeys.put("layout/layout_help_item_0", R.layout.layout_help_item);
      sKeys.put("layout/layout_help_request_category_item_0", R.layout.layout_help_request_category_item);
      sKeys.put("layout/layout_image_0", R.layout.layout_image);
      sKeys.put("layout/layout_keyfob_0", R.layout.layout_keyfob);
      sKeys.put("layout/layout_ldw_box_0", R.layout.layout_ldw_box);
      sKeys.put("layout/layout_my_info_block_0", R.layout.layout_my_info_block);
      sKeys.put("layout/layout_my_info_block_button_0", R.layout.layout_my_info_block_button);
      sKeys.put("layout/layout_my_info_block_driver_0", R.layout.layout_my_info_block_driver);
      sKeys.put("layout/layout_my_info_block_header_0", R.layout.layout_my_info_block_header);
      sKeys.put("layout/layout_my_info_block_section_0", R.layout.layout_my_info_block_section);
      sKeys.put("layout/layout_my_trips_heading_0", R.layout.layout_my_trips_heading);
      sKeys.put("layout/layout_my_trips_heading_gig_0", R.layout.layout_my_trips_heading_gig);
      sKeys.put("layout/layout_my_trips_heading_maven_0", R.layout.layout_my_trips_heading_maven);
      sKeys.put("layout/layout_my_trips_message_0", R.layout.layout_my_trips_message);
      sKeys.put("layout/layout_my_trips_trip_0", R.layout.layout_my_trips_trip);
      sKeys.put("layout/layout_my_trips_trip_details_0", R.layout.layout_my_trips_trip_details);
      sKeys.put("layout/layout_my_trips_trip_details_gig_0", R.layout.layout_my_trips_trip_details_gig);
      sKeys.put("layout/layout_my_trips_trip_details_maven_0", R.layout.layout_my_trips_trip_details_maven);
      sKeys.put("layout/layout_my_trips_trip_gig_0", R.layout.layout_my_trips_trip_gig);
      sKeys.put("layout/layout_my_trips_trip_maven_0", R.layout.layout_my_trips_trip_maven);
      sKeys.put("layout/layout_no_current_trip_gig_0", R.layout.layout_no_current_trip_gig);
      sKeys.put("layout/layout_offline_banner_0", R.layout.layout_offline_banner);
      sKeys.put("layout/layout_offline_overlay_0", R.layout.layout_offline_overlay);
      sKeys.put("layout/layout_pass_reqs_status_0", R.layout.layout_pass_reqs_status);
      sKeys.put("layout/layout_quote_box_0", R.layout.layout_quote_box);
      // "layout/layout_reservation_station_gig_0" and "layout/layout_reservation_stations_0"
      // differ only in their last word. Each maps to its own layout id, and the two never shadow
      // each other.
      sKeys.put("layout/layout_reservation_station_gig_0", R.layout.layout_reservation_station_gig);
      sKeys.put("layout/layout_reservation_stations_0", R.layout.layout_reservation_stations);
      sKeys.put("layout/layout_reservation_time_0", R.layout.layout_reservation_time);
      sKeys.put("layout/layout_reservation_time_gig_0", R.layout.layout_reservation_time_gig);
      sKeys.put("layout/layout_select_station_station_0", R.layout.layout_select_station_station);
      sKeys.put("layout/layout_station_select_info_window_0", R.layout.layout_station_select_info_window);
      sKeys.put("layout/layout_station_vehicle_list_header_0", R.layout.layout_station_vehicle_list_header);
      sKeys.put("layout/layout_trip_report_image_0", R.layout.layout_trip_report_image);
      sKeys.put("layout/layout_vehicle_image_description_0", R.layout.layout_vehicle_image_description);
      // The _gig sibling maps to a different R.layout id than the key above it, so getLayoutId can
      // tell the two layouts apart by tag alone.
      sKeys.put("layout/layout_vehicle_image_description_gig_0", R.layout.layout_vehicle_image_description_gig);
      sKeys.put("layout/list_divider_0", R.layout.list_divider);
      sKeys.put("layout/preferred_market_dialog_0", R.layout.preferred_market_dialog);
      sKeys.put("layout/promo_item_error_view_0", R.layout.promo_item_error_view);
      sKeys.put("layout/promo_list_promo_code_0", R.layout.promo_list_promo_code);
      sKeys.put("layout/promo_list_promo_header_0", R.layout.promo_list_promo_header);
      sKeys.put("layout/promo_list_promo_input_0", R.layout.promo_list_promo_input);
      sKeys.put("layout/promo_list_promo_message_0", R.layout.promo_list_promo_message);
      sKeys.put("layout/promo_list_ref_code_0", R.layout.promo_list_ref_code);
      sKeys.put("layout/promo_list_ref_header_0", R.layout.promo_list_ref_header);
      sKeys.put("layout/promo_list_ref_invite_0", R.layout.promo_list_ref_invite);
      sKeys.put("layout/promo_list_ref_message_0", R.layout.promo_list_ref_message);
      sKeys.put("layout/quote_line_item_0", R.layout.quote_line_item);
      sKeys.put("layout/referral_invite_dialog_0", R.layout.referral_invite_dialog);
      sKeys.put("layout/signup_country_dialog_0", R.layout.signup_country_dialog);
      sKeys.put("layout/signup_payment_cvv_overlay_0", R.layout.signup_payment_cvv_overlay);
      sKeys.put("layout/survey_list_footer_item_0", R.layout.survey_list_footer_item);
      // Last of the 168 keys. Because every key is a distinct string, the map ends up with 168
      // entries and never overwrites an earlier one.
      sKeys.put("layout/survey_list_item_0", R.layout.survey_list_item);
    }
  }
}
