/*
 * Maps Android layout resource ids to data-binding objects for 175 layouts. A static
 * SparseIntArray turns each R.layout id into a dense local number from 1 to 175. getDataBinder
 * looks that number up, rejects a root view with no tag, then picks one of four blocks of up to 50
 * numbers, where the matching case checks the tag string before building the binding. Most cases
 * just call a binding constructor with the component and the view; seven instead fetch child views
 * through ViewSlots.map, cast them by slot index, pass some to a constructor and finish the setup
 * inline. getLayoutId goes the other way, from a tag string to a layout id by reflection on
 * R.layout, while collectDependencies names two further mappers.
 */
package com.fenvetro.worksschememonitoring;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AcitivityFromshomeBindingImpl;
import app.databinding.ViewSlots;
import app.databinding.ActicityIncpectioformsBindingImpl;
import app.databinding.ActionpointChildLayoutBindingImpl;
import app.databinding.ActionpointHeaderLayoutBindingImpl;
import app.databinding.ActionpointHistoryBindingImpl;
import app.databinding.ActivityAsdetailBindingImpl;
import app.databinding.ActivityAttendanceReportBindingImpl;
import app.databinding.ActivityDailyconsumptionItemlistBindingImpl;
import app.databinding.ActivityDocPreviewBindingImpl;
import app.databinding.ActivityFromreportlistBindingImpl;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.ActivityHsmshomeBindingImpl;
import app.databinding.ActivityIncpectionWebviewBindingImpl;
import app.databinding.ActivityInspectionDetailBindingImpl;
import app.databinding.ActivityInspectionListBindingImpl;
import app.databinding.ActivityInspectionReportBindingImpl;
import app.databinding.ActivityInspectionResponseBindingImpl;
import app.databinding.ActivityLocationPickerBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityMegicbushomeBindingImpl;
import app.databinding.ActivityModuleSelectionBindingImpl;
import app.databinding.ActivityOtherFormListBindingImpl;
import app.databinding.ActivityOtherformReportBindingImpl;
import app.databinding.ActivityOtherformsBindingImpl;
import app.databinding.ActivitySessionHomeBindingImpl;
import app.databinding.ActivitySessionReportBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.ActivitySqmfReportBindingImpl;
import app.databinding.ActivitySqmfdetailBindingImpl;
import app.databinding.ActivitySqmfrequestBindingImpl;
import app.databinding.ActivityStudentAppliationDetailBindingImpl;
import app.databinding.ActivityStudentInfoDetailBindingImpl;
import app.databinding.ActivitySubmitInspectionBindingImpl;
import app.databinding.ActivityTenderDetailBindingImpl;
import app.databinding.ActivityWorkDetailBindingImpl;
import app.databinding.ActivityWorkOrderInfoBindingImpl;
import app.databinding.AdptMonthlyattandanceBindingImpl;
import app.databinding.AppBarHomeBindingImpl;
import app.databinding.ApplicationTermsAcceptanceBindingImpl;
import app.databinding.CalendarDayLayoutBindingImpl;
import app.databinding.ChildItemLayoutBindingImpl;
import app.databinding.DialogFragmentLoadingBindingImpl;
import app.databinding.FragmentAllstudentAttendanceBindingImpl;
import app.databinding.FragmentBiilexpenditureBindingImpl;
import app.databinding.FragmentCreateTsBindingImpl;
import app.databinding.FragmentDailyAttendanceReportingBindingImpl;
import app.databinding.FragmentDailyConsumptionReportingBindingImpl;
import app.databinding.FragmentDailyConsumptionReportingNewBindingImpl;
import app.databinding.FragmentDashboardBindingImpl;
import app.databinding.FragmentHostelInformationBindingImpl;
import app.databinding.FragmentHsmsReportingBindingImpl;
import app.databinding.FragmentInspectionBindingImpl;
import app.databinding.FragmentInspectionFormlistNewBindingImpl;
import app.databinding.FragmentMonthlyAttandanceBindingImpl;
import app.databinding.FragmentMonthlyReportingBindingImpl;
import app.databinding.FragmentOtherFormlistNewBindingImpl;
import app.databinding.FragmentSeatAllotmentBindingImpl;
import app.databinding.FragmentStudentAttendanceBindingImpl;
import app.databinding.FragmentStudentInformationBindingImpl;
import app.databinding.FragmentTenderAssignmentBindingImpl;
import app.databinding.FragmentWardenAttendanceBindingImpl;
import app.databinding.FragmentWardenactionpointsBindingImpl;
import app.databinding.FragmentWorkMonitoringBindingImpl;
import app.databinding.FragmentotherformBindingImpl;
import app.databinding.FromListLayoutBindingImpl;
import app.databinding.HeaderItemLayoutBindingImpl;
import app.databinding.HomeNavHeaderLayoutBindingImpl;
import app.databinding.ItemAddExpenditureBindingImpl;
import app.databinding.ItemAddWorkStatusBindingImpl;
import app.databinding.ItemAttendanceMainBindingImpl;
import app.databinding.ItemConsumptionListBindingImpl;
import app.databinding.ItemConsumptionReportBindingImpl;
import app.databinding.ItemDocWebviewBindingImpl;
import app.databinding.ItemDropdownTextBindingImpl;
import app.databinding.ItemFamilyMemberBindingImpl;
import app.databinding.ItemGraphHintBindingImpl;
import app.databinding.ItemHeaderAddWorkMonitoringBindingImpl;
import app.databinding.ItemHeaderClassesBindingImpl;
import app.databinding.ItemHeaderWithArrowBindingImpl;
import app.databinding.ItemHostelInfoBindingImpl;
import app.databinding.ItemInspectionAdditionDocBindingImpl;
import app.databinding.ItemInspectionDateBindingImpl;
import app.databinding.ItemInspectionDetailBindingImpl;
import app.databinding.ItemInspectionPhotoBindingImpl;
import app.databinding.ItemInspectionReportBindingImpl;
import app.databinding.ItemInspectionResponseBindingImpl;
import app.databinding.ItemListDocumentsBindingImpl;
import app.databinding.ItemModuleSelectionBindingImpl;
import app.databinding.ItemPhotosGridListBindingImpl;
import app.databinding.ItemPhotosListBindingImpl;
import app.databinding.ItemReportingHostelInfoBindingImpl;
import app.databinding.ItemSelectDocumentsBindingImpl;
import app.databinding.ItemSelectImagesBindingImpl;
import app.databinding.ItemSelectTsDocumentsBindingImpl;
import app.databinding.ItemShowImagesBindingImpl;
import app.databinding.ItemStudentAttendanceBindingImpl;
import app.databinding.ItemStudentInfoBindingImpl;
import app.databinding.ItemTenderListBindingImpl;
import app.databinding.ItemTsDocumentsBindingImpl;
import app.databinding.ItemUpdateContractorInfoBindingImpl;
import app.databinding.ItemUpdateTenderInfoBindingImpl;
import app.databinding.ItemUpdateWorkOrderBindingImpl;
import app.databinding.ItemWmAddExpenditureBindingImpl;
import app.databinding.ItemWmAddPhotoBindingImpl;
import app.databinding.ItemWmCompletionCertBindingImpl;
import app.databinding.ItemWmHandoverBindingImpl;
import app.databinding.ItemWmListCompletingCertBindingImpl;
import app.databinding.ItemWmListHandoverBindingImpl;
import app.databinding.ItemWmListPhotosBindingImpl;
import app.databinding.ItemWmListUcAdjustedBindingImpl;
import app.databinding.ItemWmListUcSubmittedBindingImpl;
import app.databinding.ItemWmListWorkUpdateBindingImpl;
import app.databinding.ItemWmUcAdjustedBindingImpl;
import app.databinding.ItemWmUcSubmittedBindingImpl;
import app.databinding.LayoutAddConsumptionItemBindingImpl;
import app.databinding.LayoutAddWorkProgressBindingImpl;
import app.databinding.LayoutAlertDailogFragmentBindingImpl;
import app.databinding.LayoutAsDetailBindingImpl;
import app.databinding.LayoutClassAttendanceBindingImpl;
import app.databinding.LayoutDashboardFilterBindingImpl;
import app.databinding.LayoutDialogAttendanceHintBindingImpl;
import app.databinding.LayoutDialogMediaPickerBindingImpl;
import app.databinding.LayoutDialogShowImagesBindingImpl;
import app.databinding.LayoutDialogStudentDetailBindingImpl;
import app.databinding.LayoutDocumentSelectionBindingImpl;
import app.databinding.LayoutEmptyDataBindingImpl;
import app.databinding.LayoutFilterEditTextBindingImpl;
import app.databinding.LayoutFilterTenderAssignmentBindingImpl;
import app.databinding.LayoutFilterTsBindingImpl;
import app.databinding.LayoutFilterTsBottomSheetBindingImpl;
import app.databinding.LayoutFilterWorkMonitoringBindingImpl;
import app.databinding.LayoutFsDetailBindingImpl;
import app.databinding.LayoutFundTransferCountHintBindingImpl;
import app.databinding.LayoutFundTransferPendingHintBindingImpl;
import app.databinding.LayoutGoiSanctionDetailBindingImpl;
import app.databinding.LayoutGorSanctionDetailBindingImpl;
import app.databinding.LayoutHeaderCardBindingImpl;
import app.databinding.LayoutInspectionReportBindingImpl;
import app.databinding.LayoutInspectionReportListBindingImpl;
import app.databinding.LayoutInspectionResponseAlertBindingImpl;
import app.databinding.LayoutInterimTimeExtensionBindingImpl;
import app.databinding.LayoutItemAlertDialogBindingImpl;
import app.databinding.LayoutItemAttendanceCountBindingImpl;
import app.databinding.LayoutItemStudentAttendanceBindingImpl;
import app.databinding.LayoutItemTsByAgencyBindingImpl;
import app.databinding.LayoutItemTsRevertBindingImpl;
import app.databinding.LayoutItemWorkDetailBindingImpl;
import app.databinding.LayoutListClassInformationBindingImpl;
import app.databinding.LayoutListDailogFragmentBindingImpl;
import app.databinding.LayoutLoadingBindingImpl;
import app.databinding.LayoutNoDataBindingImpl;
import app.databinding.LayoutRationHostelInfoBindingImpl;
import app.databinding.LayoutRevertTsBindingImpl;
import app.databinding.LayoutShowMapBindingImpl;
import app.databinding.LayoutShowMsgBtnBindingImpl;
import app.databinding.LayoutStudentsListBindingImpl;
import app.databinding.LayoutTenderDetailBindingImpl;
import app.databinding.LayoutTenderInfoBindingImpl;
import app.databinding.LayoutTsDetailBindingImpl;
import app.databinding.LayoutUpdateTenderBindingImpl;
import app.databinding.LayoutWorkListItemBindingImpl;
import app.databinding.LayoutWorkOrderInfoBindingImpl;
import app.databinding.LayoutWorkPendingHintBindingImpl;
import app.databinding.LayoutWorkProgressHintBindingImpl;
import app.databinding.LayoutWorkProgressTableBindingImpl;
import app.databinding.ListItemStudentBindingImpl;
import app.databinding.OtherformInspectionListBindingImpl;
import app.databinding.PopupActionPointDetailsBindingImpl;
import app.databinding.ReportInspectionListBindingImpl;
import app.databinding.SeatRequestStudentListBindingImpl;
import app.databinding.SessionchildItemLayoutBindingImpl;
import app.databinding.SessionhistoryListBindingImpl;
import app.databinding.SqmfhistoryListBindingImpl;
import app.databinding.StudentApplicationFormBindingImpl;

/**
 * Every lookup goes through INTERNAL_LAYOUT_ID_LOOKUP first. A layout is bindable here only if it
 * has a put in the static block and also a case in the block that its number falls in. The class
 * keeps no instance state: the table and the constants are static and are filled once when the
 * class is initialised, so any number of instances share them and behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder and getLayoutId both read a result of 0 as "not one of these layouts", so no
   * layout may ever be given 0. The numbers run without gaps, in the alphabetical order of the
   * layout names, which keeps the block arithmetic in getDataBinder simple.
   */
  private static final int LAYOUT_ACITIVITYFROMSHOME = 1;

  private static final int LAYOUT_ACTICITYINCPECTIOFORMS = 2;

  private static final int LAYOUT_ACTIONPOINTCHILDLAYOUT = 3;

  private static final int LAYOUT_ACTIONPOINTHEADERLAYOUT = 4;

  private static final int LAYOUT_ACTIONPOINTHISTORY = 5;

  private static final int LAYOUT_ACTIVITYASDETAIL = 6;

  private static final int LAYOUT_ACTIVITYATTENDANCEREPORT = 7;

  private static final int LAYOUT_ACTIVITYDAILYCONSUMPTIONITEMLIST = 8;

  private static final int LAYOUT_ACTIVITYDOCPREVIEW = 9;

  private static final int LAYOUT_ACTIVITYFROMREPORTLIST = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYHSMSHOME = 12;

  private static final int LAYOUT_ACTIVITYINCPECTIONWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYINSPECTIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYINSPECTIONLIST = 15;

  private static final int LAYOUT_ACTIVITYINSPECTIONREPORT = 16;

  private static final int LAYOUT_ACTIVITYINSPECTIONRESPONSE = 17;

  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMEGICBUSHOME = 21;

  private static final int LAYOUT_ACTIVITYMODULESELECTION = 22;

  private static final int LAYOUT_ACTIVITYOTHERFORMLIST = 23;

  private static final int LAYOUT_ACTIVITYOTHERFORMREPORT = 24;

  private static final int LAYOUT_ACTIVITYOTHERFORMS = 25;

  private static final int LAYOUT_ACTIVITYSESSIONHOME = 26;

  private static final int LAYOUT_ACTIVITYSESSIONREPORT = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSQMFREPORT = 29;

  private static final int LAYOUT_ACTIVITYSQMFDETAIL = 30;

  private static final int LAYOUT_ACTIVITYSQMFREQUEST = 31;

  private static final int LAYOUT_ACTIVITYSTUDENTAPPLIATIONDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSTUDENTINFODETAIL = 33;

  private static final int LAYOUT_ACTIVITYSUBMITINSPECTION = 34;

  private static final int LAYOUT_ACTIVITYTENDERDETAIL = 35;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 36;

  private static final int LAYOUT_ACTIVITYWORKORDERINFO = 37;

  private static final int LAYOUT_ADPTMONTHLYATTANDANCE = 38;

  private static final int LAYOUT_APPBARHOME = 39;

  private static final int LAYOUT_APPLICATIONTERMSACCEPTANCE = 40;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 41;

  private static final int LAYOUT_CHILDITEMLAYOUT = 42;

  private static final int LAYOUT_DIALOGFRAGMENTLOADING = 43;

  private static final int LAYOUT_FRAGMENTALLSTUDENTATTENDANCE = 44;

  private static final int LAYOUT_FRAGMENTBIILEXPENDITURE = 45;

  private static final int LAYOUT_FRAGMENTCREATETS = 46;

  private static final int LAYOUT_FRAGMENTDAILYATTENDANCEREPORTING = 47;

  private static final int LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTING = 48;

  private static final int LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTINGNEW = 49;

  /**
   * Number 50 is the last one handled by createBindingForLayouts1To50. (50 - 1) / 50 is 0 in
   * integer division, so getDataBinder sends it to block 0 together with 1 to 49.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 50;

  /**
   * Number 51 opens the second block, because (51 - 1) / 50 is 1. Its case must therefore live in
   * createBindingForLayouts51To100. Placed in any other switch, the case would never be reached
   * for this number, and getDataBinder would return null instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTHOSTELINFORMATION = 51;

  private static final int LAYOUT_FRAGMENTHSMSREPORTING = 52;

  private static final int LAYOUT_FRAGMENTINSPECTION = 53;

  private static final int LAYOUT_FRAGMENTINSPECTIONFORMLISTNEW = 54;

  private static final int LAYOUT_FRAGMENTMONTHLYATTANDANCE = 55;

  private static final int LAYOUT_FRAGMENTMONTHLYREPORTING = 56;

  private static final int LAYOUT_FRAGMENTOTHERFORMLISTNEW = 57;

  private static final int LAYOUT_FRAGMENTSEATALLOTMENT = 58;

  private static final int LAYOUT_FRAGMENTSTUDENTATTENDANCE = 59;

  private static final int LAYOUT_FRAGMENTSTUDENTINFORMATION = 60;

  private static final int LAYOUT_FRAGMENTTENDERASSIGNMENT = 61;

  private static final int LAYOUT_FRAGMENTWARDENATTENDANCE = 62;

  private static final int LAYOUT_FRAGMENTWARDENACTIONPOINTS = 63;

  private static final int LAYOUT_FRAGMENTWORKMONITORING = 64;

  private static final int LAYOUT_FRAGMENTOTHERFORMFRAGMENTOTHERFORM = 65;

  private static final int LAYOUT_FROMLISTLAYOUT = 66;

  private static final int LAYOUT_HEADERITEMLAYOUT = 67;

  private static final int LAYOUT_HOMENAVHEADERLAYOUT = 68;

  private static final int LAYOUT_ITEMADDEXPENDITURE = 69;

  private static final int LAYOUT_ITEMADDWORKSTATUS = 70;

  private static final int LAYOUT_ITEMATTENDANCEMAIN = 71;

  private static final int LAYOUT_ITEMCONSUMPTIONLIST = 72;

  private static final int LAYOUT_ITEMCONSUMPTIONREPORT = 73;

  private static final int LAYOUT_ITEMDOCWEBVIEW = 74;

  private static final int LAYOUT_ITEMDROPDOWNTEXT = 75;

  private static final int LAYOUT_ITEMFAMILYMEMBER = 76;

  private static final int LAYOUT_ITEMGRAPHHINT = 77;

  private static final int LAYOUT_ITEMHEADERADDWORKMONITORING = 78;

  private static final int LAYOUT_ITEMHEADERCLASSES = 79;

  private static final int LAYOUT_ITEMHEADERWITHARROW = 80;

  private static final int LAYOUT_ITEMHOSTELINFO = 81;

  private static final int LAYOUT_ITEMINSPECTIONADDITIONDOC = 82;

  private static final int LAYOUT_ITEMINSPECTIONDATE = 83;

  private static final int LAYOUT_ITEMINSPECTIONDETAIL = 84;

  private static final int LAYOUT_ITEMINSPECTIONPHOTO = 85;

  private static final int LAYOUT_ITEMINSPECTIONREPORT = 86;

  private static final int LAYOUT_ITEMINSPECTIONRESPONSE = 87;

  private static final int LAYOUT_ITEMLISTDOCUMENTS = 88;

  private static final int LAYOUT_ITEMMODULESELECTION = 89;

  private static final int LAYOUT_ITEMPHOTOSGRIDLIST = 90;

  private static final int LAYOUT_ITEMPHOTOSLIST = 91;

  private static final int LAYOUT_ITEMREPORTINGHOSTELINFO = 92;

  private static final int LAYOUT_ITEMSELECTDOCUMENTS = 93;

  private static final int LAYOUT_ITEMSELECTIMAGES = 94;

  private static final int LAYOUT_ITEMSELECTTSDOCUMENTS = 95;

  private static final int LAYOUT_ITEMSHOWIMAGES = 96;

  private static final int LAYOUT_ITEMSTUDENTATTENDANCE = 97;

  private static final int LAYOUT_ITEMSTUDENTINFO = 98;

  private static final int LAYOUT_ITEMTENDERLIST = 99;

  /**
   * Number 100 closes the second block: (100 - 1) / 50 is still 1, so its case belongs in
   * createBindingForLayouts51To100 and not in the inline switch that follows.
   */
  private static final int LAYOUT_ITEMTSDOCUMENTS = 100;

  /**
   * Number 101 gives (101 - 1) / 50 = 2. This layout and the next 49 are handled by the block 2
   * switch written inline in getDataBinder, not by a helper method.
   */
  private static final int LAYOUT_ITEMUPDATECONTRACTORINFO = 101;

  private static final int LAYOUT_ITEMUPDATETENDERINFO = 102;

  private static final int LAYOUT_ITEMUPDATEWORKORDER = 103;

  private static final int LAYOUT_ITEMWMADDEXPENDITURE = 104;

  private static final int LAYOUT_ITEMWMADDPHOTO = 105;

  private static final int LAYOUT_ITEMWMCOMPLETIONCERT = 106;

  private static final int LAYOUT_ITEMWMHANDOVER = 107;

  private static final int LAYOUT_ITEMWMLISTCOMPLETINGCERT = 108;

  private static final int LAYOUT_ITEMWMLISTHANDOVER = 109;

  private static final int LAYOUT_ITEMWMLISTPHOTOS = 110;

  private static final int LAYOUT_ITEMWMLISTUCADJUSTED = 111;

  private static final int LAYOUT_ITEMWMLISTUCSUBMITTED = 112;

  private static final int LAYOUT_ITEMWMLISTWORKUPDATE = 113;

  private static final int LAYOUT_ITEMWMUCADJUSTED = 114;

  private static final int LAYOUT_ITEMWMUCSUBMITTED = 115;

  private static final int LAYOUT_LAYOUTADDCONSUMPTIONITEM = 116;

  private static final int LAYOUT_LAYOUTADDWORKPROGRESS = 117;

  private static final int LAYOUT_LAYOUTALERTDAILOGFRAGMENT = 118;

  private static final int LAYOUT_LAYOUTASDETAIL = 119;

  private static final int LAYOUT_LAYOUTCLASSATTENDANCE = 120;

  private static final int LAYOUT_LAYOUTDASHBOARDFILTER = 121;

  private static final int LAYOUT_LAYOUTDIALOGATTENDANCEHINT = 122;

  private static final int LAYOUT_LAYOUTDIALOGMEDIAPICKER = 123;

  private static final int LAYOUT_LAYOUTDIALOGSHOWIMAGES = 124;

  private static final int LAYOUT_LAYOUTDIALOGSTUDENTDETAIL = 125;

  private static final int LAYOUT_LAYOUTDOCUMENTSELECTION = 126;

  private static final int LAYOUT_LAYOUTEMPTYDATA = 127;

  private static final int LAYOUT_LAYOUTFILTEREDITTEXT = 128;

  private static final int LAYOUT_LAYOUTFILTERTENDERASSIGNMENT = 129;

  private static final int LAYOUT_LAYOUTFILTERTS = 130;

  private static final int LAYOUT_LAYOUTFILTERTSBOTTOMSHEET = 131;

  private static final int LAYOUT_LAYOUTFILTERWORKMONITORING = 132;

  private static final int LAYOUT_LAYOUTFSDETAIL = 133;

  private static final int LAYOUT_LAYOUTFUNDTRANSFERCOUNTHINT = 134;

  private static final int LAYOUT_LAYOUTFUNDTRANSFERPENDINGHINT = 135;

  private static final int LAYOUT_LAYOUTGOISANCTIONDETAIL = 136;

  private static final int LAYOUT_LAYOUTGORSANCTIONDETAIL = 137;

  private static final int LAYOUT_LAYOUTHEADERCARD = 138;

  private static final int LAYOUT_LAYOUTINSPECTIONREPORT = 139;

  private static final int LAYOUT_LAYOUTINSPECTIONREPORTLIST = 140;

  private static final int LAYOUT_LAYOUTINSPECTIONRESPONSEALERT = 141;

  private static final int LAYOUT_LAYOUTINTERIMTIMEEXTENSION = 142;

  private static final int LAYOUT_LAYOUTITEMALERTDIALOG = 143;

  private static final int LAYOUT_LAYOUTITEMATTENDANCECOUNT = 144;

  private static final int LAYOUT_LAYOUTITEMSTUDENTATTENDANCE = 145;

  private static final int LAYOUT_LAYOUTITEMTSBYAGENCY = 146;

  private static final int LAYOUT_LAYOUTITEMTSREVERT = 147;

  private static final int LAYOUT_LAYOUTITEMWORKDETAIL = 148;

  private static final int LAYOUT_LAYOUTLISTCLASSINFORMATION = 149;

  /**
   * Number 150 is the last in block 2, since (150 - 1) / 50 is 2. The next number moves to block
   * 3.
   */
  private static final int LAYOUT_LAYOUTLISTDAILOGFRAGMENT = 150;

  /**
   * Number 151 gives (151 - 1) / 50 = 3 and starts the last block, which is the second switch
   * written inline in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTLOADING = 151;

  private static final int LAYOUT_LAYOUTNODATA = 152;

  private static final int LAYOUT_LAYOUTRATIONHOSTELINFO = 153;

  private static final int LAYOUT_LAYOUTREVERTTS = 154;

  private static final int LAYOUT_LAYOUTSHOWMAP = 155;

  private static final int LAYOUT_LAYOUTSHOWMSGBTN = 156;

  private static final int LAYOUT_LAYOUTSTUDENTSLIST = 157;

  private static final int LAYOUT_LAYOUTTENDERDETAIL = 158;

  private static final int LAYOUT_LAYOUTTENDERINFO = 159;

  private static final int LAYOUT_LAYOUTTSDETAIL = 160;

  private static final int LAYOUT_LAYOUTUPDATETENDER = 161;

  private static final int LAYOUT_LAYOUTWORKLISTITEM = 162;

  private static final int LAYOUT_LAYOUTWORKORDERINFO = 163;

  private static final int LAYOUT_LAYOUTWORKPENDINGHINT = 164;

  private static final int LAYOUT_LAYOUTWORKPROGRESSHINT = 165;

  private static final int LAYOUT_LAYOUTWORKPROGRESSTABLE = 166;

  private static final int LAYOUT_LISTITEMSTUDENT = 167;

  private static final int LAYOUT_OTHERFORMINSPECTIONLIST = 168;

  private static final int LAYOUT_POPUPACTIONPOINTDETAILS = 169;

  private static final int LAYOUT_REPORTINSPECTIONLIST = 170;

  private static final int LAYOUT_SEATREQUESTSTUDENTLIST = 171;

  private static final int LAYOUT_SESSIONCHILDITEMLAYOUT = 172;

  private static final int LAYOUT_SESSIONHISTORYLIST = 173;

  private static final int LAYOUT_SQMFHISTORYLIST = 174;

  /**
   * This is the highest local number. It equals the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP
   * and the count of puts in the static block. A new layout numbered 176 would give (176 - 1) / 50
   * = 3 and fall into block 3, which has room up to 200. From 201 on, getDataBinder has no branch
   * for the block and returns null, so a fifth block would be needed.
   */
  private static final int LAYOUT_STUDENTAPPLICATIONFORM = 175;

  /**
   * Keys are the app's R.layout resource ids and values are the local numbers declared above. The
   * array is sized for the 175 entries put in the static block. Because the field is public, other
   * classes can read it to test whether a layout id belongs to this mapper: a get above 0 means it
   * does.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // This block runs once, when the class is initialised, before any method here can read the
    // table. Each put pairs a resource id with the constant of the matching name. That pairing,
    // not the order of the puts, decides which switch case a view reaches. A put with a key that
    // is already present replaces the earlier value, so each layout needs exactly one line here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_fromshome, LAYOUT_ACITIVITYFROMSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_incpectioforms, LAYOUT_ACTICITYINCPECTIOFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionpoint_child_layout, LAYOUT_ACTIONPOINTCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionpoint_header_layout, LAYOUT_ACTIONPOINTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionpoint_history, LAYOUT_ACTIONPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_asdetail, LAYOUT_ACTIVITYASDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_report, LAYOUT_ACTIVITYATTENDANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dailyconsumption_itemlist, LAYOUT_ACTIVITYDAILYCONSUMPTIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_preview, LAYOUT_ACTIVITYDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fromreportlist, LAYOUT_ACTIVITYFROMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hsmshome, LAYOUT_ACTIVITYHSMSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incpection_webview, LAYOUT_ACTIVITYINCPECTIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_detail, LAYOUT_ACTIVITYINSPECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_list, LAYOUT_ACTIVITYINSPECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_report, LAYOUT_ACTIVITYINSPECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_response, LAYOUT_ACTIVITYINSPECTIONRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_megicbushome, LAYOUT_ACTIVITYMEGICBUSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_selection, LAYOUT_ACTIVITYMODULESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_form_list, LAYOUT_ACTIVITYOTHERFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otherform_report, LAYOUT_ACTIVITYOTHERFORMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otherforms, LAYOUT_ACTIVITYOTHERFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_home, LAYOUT_ACTIVITYSESSIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_report, LAYOUT_ACTIVITYSESSIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sqmf_report, LAYOUT_ACTIVITYSQMFREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sqmfdetail, LAYOUT_ACTIVITYSQMFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sqmfrequest, LAYOUT_ACTIVITYSQMFREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_appliation_detail, LAYOUT_ACTIVITYSTUDENTAPPLIATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_info_detail, LAYOUT_ACTIVITYSTUDENTINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_inspection, LAYOUT_ACTIVITYSUBMITINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tender_detail, LAYOUT_ACTIVITYTENDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_info, LAYOUT_ACTIVITYWORKORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adpt_monthlyattandance, LAYOUT_ADPTMONTHLYATTANDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.application_terms_acceptance, LAYOUT_APPLICATIONTERMSACCEPTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_item_layout, LAYOUT_CHILDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_loading, LAYOUT_DIALOGFRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allstudent_attendance, LAYOUT_FRAGMENTALLSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biilexpenditure, LAYOUT_FRAGMENTBIILEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_ts, LAYOUT_FRAGMENTCREATETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_attendance_reporting, LAYOUT_FRAGMENTDAILYATTENDANCEREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_consumption_reporting, LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_consumption_reporting_new, LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTINGNEW);
    // fragment_dashboard maps to 50, which is the boundary: it is the last layout handled by the
    // first helper method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hostel_information, LAYOUT_FRAGMENTHOSTELINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hsms_reporting, LAYOUT_FRAGMENTHSMSREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspection, LAYOUT_FRAGMENTINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspection_formlist_new, LAYOUT_FRAGMENTINSPECTIONFORMLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_attandance, LAYOUT_FRAGMENTMONTHLYATTANDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_reporting, LAYOUT_FRAGMENTMONTHLYREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_formlist_new, LAYOUT_FRAGMENTOTHERFORMLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seat_allotment, LAYOUT_FRAGMENTSEATALLOTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_attendance, LAYOUT_FRAGMENTSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_information, LAYOUT_FRAGMENTSTUDENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tender_assignment, LAYOUT_FRAGMENTTENDERASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warden_attendance, LAYOUT_FRAGMENTWARDENATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wardenactionpoints, LAYOUT_FRAGMENTWARDENACTIONPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_monitoring, LAYOUT_FRAGMENTWORKMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentotherform, LAYOUT_FRAGMENTOTHERFORMFRAGMENTOTHERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.from_list_layout, LAYOUT_FROMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item_layout, LAYOUT_HEADERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_nav_header_layout, LAYOUT_HOMENAVHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_expenditure, LAYOUT_ITEMADDEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_work_status, LAYOUT_ITEMADDWORKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_main, LAYOUT_ITEMATTENDANCEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumption_list, LAYOUT_ITEMCONSUMPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumption_report, LAYOUT_ITEMCONSUMPTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_webview, LAYOUT_ITEMDOCWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_text, LAYOUT_ITEMDROPDOWNTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member, LAYOUT_ITEMFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graph_hint, LAYOUT_ITEMGRAPHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_add_work_monitoring, LAYOUT_ITEMHEADERADDWORKMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_classes, LAYOUT_ITEMHEADERCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_with_arrow, LAYOUT_ITEMHEADERWITHARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hostel_info, LAYOUT_ITEMHOSTELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_addition_doc, LAYOUT_ITEMINSPECTIONADDITIONDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_date, LAYOUT_ITEMINSPECTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_detail, LAYOUT_ITEMINSPECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_photo, LAYOUT_ITEMINSPECTIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_report, LAYOUT_ITEMINSPECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_response, LAYOUT_ITEMINSPECTIONRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_documents, LAYOUT_ITEMLISTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module_selection, LAYOUT_ITEMMODULESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photos_grid_list, LAYOUT_ITEMPHOTOSGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photos_list, LAYOUT_ITEMPHOTOSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reporting_hostel_info, LAYOUT_ITEMREPORTINGHOSTELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_documents, LAYOUT_ITEMSELECTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_images, LAYOUT_ITEMSELECTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_ts_documents, LAYOUT_ITEMSELECTTSDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_images, LAYOUT_ITEMSHOWIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_attendance, LAYOUT_ITEMSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_info, LAYOUT_ITEMSTUDENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tender_list, LAYOUT_ITEMTENDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ts_documents, LAYOUT_ITEMTSDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_contractor_info, LAYOUT_ITEMUPDATECONTRACTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_tender_info, LAYOUT_ITEMUPDATETENDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_work_order, LAYOUT_ITEMUPDATEWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_add_expenditure, LAYOUT_ITEMWMADDEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_add_photo, LAYOUT_ITEMWMADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_completion_cert, LAYOUT_ITEMWMCOMPLETIONCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_handover, LAYOUT_ITEMWMHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_completing_cert, LAYOUT_ITEMWMLISTCOMPLETINGCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_handover, LAYOUT_ITEMWMLISTHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_photos, LAYOUT_ITEMWMLISTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_uc_adjusted, LAYOUT_ITEMWMLISTUCADJUSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_uc_submitted, LAYOUT_ITEMWMLISTUCSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_list_work_update, LAYOUT_ITEMWMLISTWORKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_uc_adjusted, LAYOUT_ITEMWMUCADJUSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_uc_submitted, LAYOUT_ITEMWMUCSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_consumption_item, LAYOUT_LAYOUTADDCONSUMPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_work_progress, LAYOUT_LAYOUTADDWORKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_dailog_fragment, LAYOUT_LAYOUTALERTDAILOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_as_detail, LAYOUT_LAYOUTASDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_class_attendance, LAYOUT_LAYOUTCLASSATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_filter, LAYOUT_LAYOUTDASHBOARDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_attendance_hint, LAYOUT_LAYOUTDIALOGATTENDANCEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_media_picker, LAYOUT_LAYOUTDIALOGMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_show_images, LAYOUT_LAYOUTDIALOGSHOWIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_student_detail, LAYOUT_LAYOUTDIALOGSTUDENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_document_selection, LAYOUT_LAYOUTDOCUMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data, LAYOUT_LAYOUTEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_edit_text, LAYOUT_LAYOUTFILTEREDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_tender_assignment, LAYOUT_LAYOUTFILTERTENDERASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_ts, LAYOUT_LAYOUTFILTERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_ts_bottom_sheet, LAYOUT_LAYOUTFILTERTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_work_monitoring, LAYOUT_LAYOUTFILTERWORKMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fs_detail, LAYOUT_LAYOUTFSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fund_transfer_count_hint, LAYOUT_LAYOUTFUNDTRANSFERCOUNTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fund_transfer_pending_hint, LAYOUT_LAYOUTFUNDTRANSFERPENDINGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goi_sanction_detail, LAYOUT_LAYOUTGOISANCTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gor_sanction_detail, LAYOUT_LAYOUTGORSANCTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_card, LAYOUT_LAYOUTHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inspection_report, LAYOUT_LAYOUTINSPECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inspection_report_list, LAYOUT_LAYOUTINSPECTIONREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inspection_response_alert, LAYOUT_LAYOUTINSPECTIONRESPONSEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_interim_time_extension, LAYOUT_LAYOUTINTERIMTIMEEXTENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_alert_dialog, LAYOUT_LAYOUTITEMALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_attendance_count, LAYOUT_LAYOUTITEMATTENDANCECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_student_attendance, LAYOUT_LAYOUTITEMSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ts_by_agency, LAYOUT_LAYOUTITEMTSBYAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ts_revert, LAYOUT_LAYOUTITEMTSREVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_work_detail, LAYOUT_LAYOUTITEMWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_class_information, LAYOUT_LAYOUTLISTCLASSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_dailog_fragment, LAYOUT_LAYOUTLISTDAILOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ration_hostel_info, LAYOUT_LAYOUTRATIONHOSTELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_revert_ts, LAYOUT_LAYOUTREVERTTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_show_map, LAYOUT_LAYOUTSHOWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_show_msg_btn, LAYOUT_LAYOUTSHOWMSGBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_students_list, LAYOUT_LAYOUTSTUDENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tender_detail, LAYOUT_LAYOUTTENDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tender_info, LAYOUT_LAYOUTTENDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ts_detail, LAYOUT_LAYOUTTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_tender, LAYOUT_LAYOUTUPDATETENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_list_item, LAYOUT_LAYOUTWORKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_order_info, LAYOUT_LAYOUTWORKORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_pending_hint, LAYOUT_LAYOUTWORKPENDINGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_progress_hint, LAYOUT_LAYOUTWORKPROGRESSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_progress_table, LAYOUT_LAYOUTWORKPROGRESSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_student, LAYOUT_LISTITEMSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otherform_inspection_list, LAYOUT_OTHERFORMINSPECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_action_point_details, LAYOUT_POPUPACTIONPOINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_inspection_list, LAYOUT_REPORTINSPECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seat_request_student_list, LAYOUT_SEATREQUESTSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sessionchild_item_layout, LAYOUT_SESSIONCHILDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sessionhistory_list, LAYOUT_SESSIONHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sqmfhistory_list, LAYOUT_SQMFHISTORYLIST);
    // This is the last put: student_application_form maps to 175. getDataBinder sends it to block
    // 3, since (175 - 1) / 50 is 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_application_form, LAYOUT_STUDENTAPPLICATIONFORM);
  }

  /**
   * Handles local numbers 1 to 50 for getDataBinder, which has already checked that the number
   * came from the table and that the tag is not null. Each case compares the tag with the one
   * string its layout accepts. It then either returns a new binding or throws
   * IllegalArgumentException naming the layout and the tag it received. The method is public and
   * static, so it can also be called directly. A number outside 1 to 50 matches no case and gets
   * null.
   */
  public static ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: a view inflated from acitivity_fromshome reaches getDataBinder with its
      // resource id. The table turns that id into 1, (1 - 1) / 50 is 0, and this case runs.
      case  LAYOUT_ACITIVITYFROMSHOME: {
        // The literal is the receiver of equals. A null tag, or a tag that is not a String, simply
        // fails the test and leads to the throw below rather than to a NullPointerException. Only
        // the exact form ending in _0 is accepted, so a tag ending in any other suffix also
        // throws.
        if ("layout/acitivity_fromshome_0".equals(tag)) {
          return new AcitivityFromshomeBindingImpl(component, view);
        }
        // For a received tag of "layout/other_0", the message reads: The tag for
        // acitivity_fromshome is invalid. Received: layout/other_0. The exception leaves the
        // method, so no binding is created for a mismatched view.
        throw new IllegalArgumentException("The tag for acitivity_fromshome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTICITYINCPECTIOFORMS: {
        if ("layout/acticity_incpectioforms_0".equals(tag)) {
          return new ActicityIncpectioformsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for acticity_incpectioforms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONPOINTCHILDLAYOUT: {
        if ("layout/actionpoint_child_layout_0".equals(tag)) {
          return new ActionpointChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionpoint_child_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONPOINTHEADERLAYOUT: {
        if ("layout/actionpoint_header_layout_0".equals(tag)) {
          return new ActionpointHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionpoint_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONPOINTHISTORY: {
        if ("layout/actionpoint_history_0".equals(tag)) {
          return new ActionpointHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionpoint_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASDETAIL: {
        if ("layout/activity_asdetail_0".equals(tag)) {
          return new ActivityAsdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENDANCEREPORT: {
        if ("layout/activity_attendance_report_0".equals(tag)) {
          return new ActivityAttendanceReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendance_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYCONSUMPTIONITEMLIST: {
        if ("layout/activity_dailyconsumption_itemlist_0".equals(tag)) {
          return new ActivityDailyconsumptionItemlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dailyconsumption_itemlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCPREVIEW: {
        if ("layout/activity_doc_preview_0".equals(tag)) {
          return new ActivityDocPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doc_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFROMREPORTLIST: {
        if ("layout/activity_fromreportlist_0".equals(tag)) {
          return new ActivityFromreportlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fromreportlist is invalid. Received: " + tag);
      }
      // activity_home is one of the cases that builds its binding here instead of through a
      // two-argument constructor. It gathers the child views, hands them to the constructor, and
      // then does the setup itself: it marks the binding dirty and attaches it to the root view.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // Slot indexes come from ActivityHomeBindingImpl.sViewIds. The casts below read slots 0
          // through 9, which the count of 10 covers. Each cast throws ClassCastException if a slot
          // holds a different view type, so the id table and the layout's views must stay in step.
          Object[] bindings = ViewSlots.map(component, view, 10, ActivityHomeBindingImpl.sViewIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          // Slot 0 holds the DrawerLayout that is the layout's root. It is also the view whose tag
          // is cleared after construction.
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageView5 = (AppCompatImageView) bindings[5];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          NavigationView navigationView = (NavigationView) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView9 = (TextView) bindings[9];
          TextView textView8 = (TextView) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          // The argument order differs from the slot order. The three text views come first (slots
          // 9, 8 and 6), then the images from slots 7 and 5, then the drawer, the toolbar and the
          // navigation view, with the component last. Several parameters share a type, so a swap
          // here would compile and silently wire a view into the wrong field.
          ActivityHomeBindingImpl binding = new ActivityHomeBindingImpl(view, textView9, textView8, textView6, imageView7, imageView5, drawerLayout, toolbar, navigationView, component);
          // -1L sets all 64 bits of the binding's dirty flags. Every flag the binding tests
          // therefore reads as set, and its first rebind refreshes each bound value.
          binding.mDirtyFlags = -1L;
          // Clears the root's plain tag, which held the layout tag string that was just checked.
          // After binding, that string is no longer on the view.
          drawerLayout.setTag(null);
          // Stores the binding on the root view under the R.id.dataBinding key. Later lookups on
          // this view can then find the existing binding by that key instead of creating another
          // one.
          view.setTag(R.id.dataBinding, binding);
          // invalidateAll comes last, after the dirty flags are set and the view carries the
          // binding, and it requests the first rebind of all expressions.
          binding.invalidateAll();
          // Returns the fully set-up binding, which getDataBinder passes straight back to its own
          // caller.
          return binding;
        }
        // Reached when the number is 11 but the tag is anything other than
        // "layout/activity_home_0". In that case no slots are read and nothing is cast.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSMSHOME: {
        if ("layout/activity_hsmshome_0".equals(tag)) {
          // Uses ActivityHsmshomeBindingImpl's own id table, so its slot numbering can change separately
          // from ActivityHomeBindingImpl's.
          Object[] bindings = ViewSlots.map(component, view, 10, ActivityHsmshomeBindingImpl.viewIds);
          // Uses the same slot layout as activity_home: the root drawer in 0, the app bar in 1,
          // the toolbar in 2, the fragment container in 3, the navigation view in 4, images in 5
          // and 7, and text views in 6, 8 and 9. The order of these casts does not matter; only
          // the indexes do.
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageView5 = (AppCompatImageView) bindings[5];
          NavigationView navigationView = (NavigationView) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView9 = (TextView) bindings[9];
          TextView textView8 = (TextView) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          // The arguments follow the same order as the activity_home constructor call above: text
          // views from slots 9, 8 and 6, images from 7 and 5, the drawer, the toolbar, the
          // navigation view, and the component last.
          ActivityHsmshomeBindingImpl binding = new ActivityHsmshomeBindingImpl(view, textView9, textView8, textView6, imageView7, imageView5, drawerLayout, toolbar, navigationView, component);
          // This binding's flag field is named dirtyFlags rather than mDirtyFlags. The value -1L
          // again sets every bit, so everything is refreshed on the first rebind.
          binding.dirtyFlags = -1L;
          // The remaining steps match activity_home: clear the root's layout tag, attach the
          // binding under R.id.dataBinding, and then request the first rebind.
          drawerLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_hsmshome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCPECTIONWEBVIEW: {
        if ("layout/activity_incpection_webview_0".equals(tag)) {
          return new ActivityIncpectionWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incpection_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONDETAIL: {
        if ("layout/activity_inspection_detail_0".equals(tag)) {
          return new ActivityInspectionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONLIST: {
        if ("layout/activity_inspection_list_0".equals(tag)) {
          return new ActivityInspectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONREPORT: {
        if ("layout/activity_inspection_report_0".equals(tag)) {
          return new ActivityInspectionReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONRESPONSE: {
        if ("layout/activity_inspection_response_0".equals(tag)) {
          return new ActivityInspectionResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_response is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONPICKER: {
        if ("layout/activity_location_picker_0".equals(tag)) {
          return new ActivityLocationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEGICBUSHOME: {
        if ("layout/activity_megicbushome_0".equals(tag)) {
          return new ActivityMegicbushomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_megicbushome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODULESELECTION: {
        if ("layout/activity_module_selection_0".equals(tag)) {
          return new ActivityModuleSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_module_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERFORMLIST: {
        if ("layout/activity_other_form_list_0".equals(tag)) {
          return new ActivityOtherFormListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_form_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERFORMREPORT: {
        if ("layout/activity_otherform_report_0".equals(tag)) {
          return new ActivityOtherformReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otherform_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERFORMS: {
        if ("layout/activity_otherforms_0".equals(tag)) {
          return new ActivityOtherformsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otherforms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONHOME: {
        if ("layout/activity_session_home_0".equals(tag)) {
          return new ActivitySessionHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONREPORT: {
        if ("layout/activity_session_report_0".equals(tag)) {
          return new ActivitySessionReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSQMFREPORT: {
        if ("layout/activity_sqmf_report_0".equals(tag)) {
          return new ActivitySqmfReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqmf_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSQMFDETAIL: {
        if ("layout/activity_sqmfdetail_0".equals(tag)) {
          return new ActivitySqmfdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqmfdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSQMFREQUEST: {
        if ("layout/activity_sqmfrequest_0".equals(tag)) {
          return new ActivitySqmfrequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqmfrequest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTAPPLIATIONDETAIL: {
        if ("layout/activity_student_appliation_detail_0".equals(tag)) {
          return new ActivityStudentAppliationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_appliation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTINFODETAIL: {
        if ("layout/activity_student_info_detail_0".equals(tag)) {
          return new ActivityStudentInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITINSPECTION: {
        if ("layout/activity_submit_inspection_0".equals(tag)) {
          return new ActivitySubmitInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTENDERDETAIL: {
        if ("layout/activity_tender_detail_0".equals(tag)) {
          return new ActivityTenderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tender_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKDETAIL: {
        if ("layout/activity_work_detail_0".equals(tag)) {
          return new ActivityWorkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKORDERINFO: {
        if ("layout/activity_work_order_info_0".equals(tag)) {
          return new ActivityWorkOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADPTMONTHLYATTANDANCE: {
        if ("layout/adpt_monthlyattandance_0".equals(tag)) {
          return new AdptMonthlyattandanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adpt_monthlyattandance is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new AppBarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLICATIONTERMSACCEPTANCE: {
        if ("layout/application_terms_acceptance_0".equals(tag)) {
          return new ApplicationTermsAcceptanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for application_terms_acceptance is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARDAYLAYOUT: {
        if ("layout/calendar_day_layout_0".equals(tag)) {
          return new CalendarDayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDITEMLAYOUT: {
        if ("layout/child_item_layout_0".equals(tag)) {
          return new ChildItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLOADING: {
        if ("layout/dialog_fragment_loading_0".equals(tag)) {
          return new DialogFragmentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLSTUDENTATTENDANCE: {
        if ("layout/fragment_allstudent_attendance_0".equals(tag)) {
          return new FragmentAllstudentAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allstudent_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIILEXPENDITURE: {
        if ("layout/fragment_biilexpenditure_0".equals(tag)) {
          return new FragmentBiilexpenditureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biilexpenditure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATETS: {
        if ("layout/fragment_create_ts_0".equals(tag)) {
          return new FragmentCreateTsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_ts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYATTENDANCEREPORTING: {
        if ("layout/fragment_daily_attendance_reporting_0".equals(tag)) {
          return new FragmentDailyAttendanceReportingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_attendance_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTING: {
        if ("layout/fragment_daily_consumption_reporting_0".equals(tag)) {
          return new FragmentDailyConsumptionReportingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_consumption_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYCONSUMPTIONREPORTINGNEW: {
        if ("layout/fragment_daily_consumption_reporting_new_0".equals(tag)) {
          return new FragmentDailyConsumptionReportingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_consumption_reporting_new is invalid. Received: " + tag);
      }
      // fragment_dashboard, number 50, is the last case of this method. A layout numbered 51 or
      // above must not be added here, because getDataBinder never sends such numbers to this
      // method.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. getDataBinder sends only that range here, so null
    // comes back from this line only when the method is called directly with some other number.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, which are the numbers for which (n - 1) / 50 is 1 in
   * getDataBinder. The cases use the same tag test and the same throw as the first block. Two of
   * them, item_family_member and item_reporting_hostel_info, set up their bindings inline from
   * view slots instead of relying on the constructor alone.
   */
  public static ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: fragment_hostel_information maps to 51 in the table. (51 - 1) / 50 is 1, so
      // getDataBinder calls this method and this first case matches.
      case  LAYOUT_FRAGMENTHOSTELINFORMATION: {
        if ("layout/fragment_hostel_information_0".equals(tag)) {
          return new FragmentHostelInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hostel_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHSMSREPORTING: {
        if ("layout/fragment_hsms_reporting_0".equals(tag)) {
          return new FragmentHsmsReportingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hsms_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTION: {
        if ("layout/fragment_inspection_0".equals(tag)) {
          return new FragmentInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTIONFORMLISTNEW: {
        if ("layout/fragment_inspection_formlist_new_0".equals(tag)) {
          return new FragmentInspectionFormlistNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspection_formlist_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYATTANDANCE: {
        if ("layout/fragment_monthly_attandance_0".equals(tag)) {
          return new FragmentMonthlyAttandanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_attandance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYREPORTING: {
        if ("layout/fragment_monthly_reporting_0".equals(tag)) {
          return new FragmentMonthlyReportingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERFORMLISTNEW: {
        if ("layout/fragment_other_formlist_new_0".equals(tag)) {
          return new FragmentOtherFormlistNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_formlist_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEATALLOTMENT: {
        if ("layout/fragment_seat_allotment_0".equals(tag)) {
          return new FragmentSeatAllotmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seat_allotment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDENTATTENDANCE: {
        if ("layout/fragment_student_attendance_0".equals(tag)) {
          return new FragmentStudentAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDENTINFORMATION: {
        if ("layout/fragment_student_information_0".equals(tag)) {
          return new FragmentStudentInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTENDERASSIGNMENT: {
        if ("layout/fragment_tender_assignment_0".equals(tag)) {
          return new FragmentTenderAssignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tender_assignment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWARDENATTENDANCE: {
        if ("layout/fragment_warden_attendance_0".equals(tag)) {
          return new FragmentWardenAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warden_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWARDENACTIONPOINTS: {
        if ("layout/fragment_wardenactionpoints_0".equals(tag)) {
          return new FragmentWardenactionpointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wardenactionpoints is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMONITORING: {
        if ("layout/fragment_work_monitoring_0".equals(tag)) {
          return new FragmentWorkMonitoringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_monitoring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERFORMFRAGMENTOTHERFORM: {
        if ("layout/fragmentotherform_0".equals(tag)) {
          return new FragmentotherformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmentotherform is invalid. Received: " + tag);
      }
      case  LAYOUT_FROMLISTLAYOUT: {
        if ("layout/from_list_layout_0".equals(tag)) {
          return new FromListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for from_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERITEMLAYOUT: {
        if ("layout/header_item_layout_0".equals(tag)) {
          return new HeaderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENAVHEADERLAYOUT: {
        if ("layout/home_nav_header_layout_0".equals(tag)) {
          return new HomeNavHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_nav_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEXPENDITURE: {
        if ("layout/item_add_expenditure_0".equals(tag)) {
          return new ItemAddExpenditureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_expenditure is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDWORKSTATUS: {
        if ("layout/item_add_work_status_0".equals(tag)) {
          return new ItemAddWorkStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_work_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDANCEMAIN: {
        if ("layout/item_attendance_main_0".equals(tag)) {
          return new ItemAttendanceMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attendance_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMPTIONLIST: {
        if ("layout/item_consumption_list_0".equals(tag)) {
          return new ItemConsumptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumption_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMPTIONREPORT: {
        if ("layout/item_consumption_report_0".equals(tag)) {
          return new ItemConsumptionReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumption_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCWEBVIEW: {
        if ("layout/item_doc_webview_0".equals(tag)) {
          return new ItemDocWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doc_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDROPDOWNTEXT: {
        if ("layout/item_dropdown_text_0".equals(tag)) {
          return new ItemDropdownTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_text is invalid. Received: " + tag);
      }
      // item_family_member is built inline from three slots: the root LinearLayout in 0 and text
      // views in 1 and 2.
      case  LAYOUT_ITEMFAMILYMEMBER: {
        if ("layout/item_family_member_0".equals(tag)) {
          // Slot indexes come from VIEW_IDS in ItemFamilyMemberBindingImpl. The count of 3 covers
          // indexes 0 to 2, and each is read once below.
          Object[] bindings = ViewSlots.map(component, view, 3, ItemFamilyMemberBindingImpl.VIEW_IDS);
          LinearLayout linearLayout = (LinearLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          // Here the component comes first and the view second, followed by the root and the two
          // text views, with slot 2 placed ahead of slot 1. The argument order follows the
          // constructor's parameters, not the slot numbers.
          ItemFamilyMemberBindingImpl binding = new ItemFamilyMemberBindingImpl(component, view, linearLayout, textView2, textView1);
          // Sets every dirty bit, so the first rebind updates all the bound text.
          binding.dirtyFlags = -1L;
          // Clears the tag on the root LinearLayout, where the layout tag string sat.
          linearLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          // The rebind is requested only after the binding is stored on the view, which is the
          // same order as in the other inline cases.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_family_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRAPHHINT: {
        if ("layout/item_graph_hint_0".equals(tag)) {
          return new ItemGraphHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_graph_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERADDWORKMONITORING: {
        if ("layout/item_header_add_work_monitoring_0".equals(tag)) {
          return new ItemHeaderAddWorkMonitoringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_add_work_monitoring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERCLASSES: {
        if ("layout/item_header_classes_0".equals(tag)) {
          return new ItemHeaderClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERWITHARROW: {
        if ("layout/item_header_with_arrow_0".equals(tag)) {
          return new ItemHeaderWithArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_with_arrow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOSTELINFO: {
        if ("layout/item_hostel_info_0".equals(tag)) {
          return new ItemHostelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hostel_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONADDITIONDOC: {
        if ("layout/item_inspection_addition_doc_0".equals(tag)) {
          return new ItemInspectionAdditionDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_addition_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONDATE: {
        if ("layout/item_inspection_date_0".equals(tag)) {
          return new ItemInspectionDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONDETAIL: {
        if ("layout/item_inspection_detail_0".equals(tag)) {
          return new ItemInspectionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONPHOTO: {
        if ("layout/item_inspection_photo_0".equals(tag)) {
          return new ItemInspectionPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONREPORT: {
        if ("layout/item_inspection_report_0".equals(tag)) {
          return new ItemInspectionReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPECTIONRESPONSE: {
        if ("layout/item_inspection_response_0".equals(tag)) {
          return new ItemInspectionResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspection_response is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDOCUMENTS: {
        if ("layout/item_list_documents_0".equals(tag)) {
          return new ItemListDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODULESELECTION: {
        if ("layout/item_module_selection_0".equals(tag)) {
          return new ItemModuleSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOSGRIDLIST: {
        if ("layout/item_photos_grid_list_0".equals(tag)) {
          return new ItemPhotosGridListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photos_grid_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOSLIST: {
        if ("layout/item_photos_list_0".equals(tag)) {
          return new ItemPhotosListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photos_list is invalid. Received: " + tag);
      }
      // item_reporting_hostel_info takes eleven slots: a CardView root in 0, text views in 1 to 9,
      // and a Barrier in 10.
      case  LAYOUT_ITEMREPORTINGHOSTELINFO: {
        if ("layout/item_reporting_hostel_info_0".equals(tag)) {
          // Slot indexes come from sViewsWithIds. The count of 11 covers the highest index read,
          // which is 10.
          Object[] bindings = ViewSlots.map(component, view, 11, ItemReportingHostelInfoBindingImpl.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[10];
          CardView cardView = (CardView) bindings[0];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          TextView textView1 = (TextView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView8 = (TextView) bindings[8];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView2 = (TextView) bindings[2];
          TextView textView7 = (TextView) bindings[7];
          // Seven views go to the constructor after the component and the view: the card, then the
          // text views from slots 5, 6, 1, 3, 4 and 2, in that argument order.
          ItemReportingHostelInfoBindingImpl binding = new ItemReportingHostelInfoBindingImpl(component, view, cardView, textView5, textView6, textView1, textView3, textView4, textView2);
          // Sets all 64 dirty bits, so each bound text view is filled on the first rebind.
          binding.mDirtyFlags = -1L;
          // Tags are cleared on exactly the seven views passed to the constructor, in the same
          // order. When a view is added to or removed from that call, the matching setTag(null)
          // line goes with it.
          cardView.setTag(null);
          textView5.setTag(null);
          textView6.setTag(null);
          textView1.setTag(null);
          textView3.setTag(null);
          textView4.setTag(null);
          textView2.setTag(null);
          // Attaches the binding to the view passed in, under R.id.dataBinding, before the first
          // rebind is requested.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_reporting_hostel_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDOCUMENTS: {
        if ("layout/item_select_documents_0".equals(tag)) {
          return new ItemSelectDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTIMAGES: {
        if ("layout/item_select_images_0".equals(tag)) {
          return new ItemSelectImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTTSDOCUMENTS: {
        if ("layout/item_select_ts_documents_0".equals(tag)) {
          return new ItemSelectTsDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_ts_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWIMAGES: {
        if ("layout/item_show_images_0".equals(tag)) {
          return new ItemShowImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDENTATTENDANCE: {
        if ("layout/item_student_attendance_0".equals(tag)) {
          return new ItemStudentAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDENTINFO: {
        if ("layout/item_student_info_0".equals(tag)) {
          return new ItemStudentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTENDERLIST: {
        if ("layout/item_tender_list_0".equals(tag)) {
          return new ItemTenderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tender_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTSDOCUMENTS: {
        if ("layout/item_ts_documents_0".equals(tag)) {
          return new ItemTsDocumentsBindingImpl(component, view);
        }
        // item_ts_documents, number 100, is the last case of this helper. Number 101 and above are
        // switched inline in getDataBinder.
        throw new IllegalArgumentException("The tag for item_ts_documents is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100. Because getDataBinder sends just that range
    // here, a null from this line comes only from a direct call.
    return null;
  }

  /**
   * Returns the mappers this one depends on: the base adapters mapper from androidx data binding
   * and the one from the universalAdapter library. The data binding runtime merges these with this
   * mapper, so layouts defined by those libraries can be bound even though this class's table has
   * no entry for them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added. Each call builds a fresh list and fresh
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.yogeshpaliyal.universalAdapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag such as "layout/activity_login_0", or 0 when the tag names no
   * layout of this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three guards return 0 before any reflection is done: a null tag, a tag without the "layout/"
    // prefix, and a tag whose last underscore sits before index 7, which is the length of that
    // prefix. The prefix holds no underscore, so the last guard fires only when the tag has no
    // underscore at all. Without it, substring below would get an end index smaller than its start
    // and throw StringIndexOutOfBoundsException.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // The name is the text between the prefix and the last underscore, read as a static field of
      // R.layout. getInt(null) works because the field is static. Worked example: for
      // "layout/activity_login_0", the last underscore is at index 21, substring(7, 21) is
      // "activity_login", and the field yields that layout's resource id. Only the last underscore
      // is dropped, so names with inner underscores stay whole. An underscore exactly at index 7
      // gives an empty name, which getField rejects.
      int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // The id is returned only if the table maps it to a number above 0. A field that exists in
      // R.layout but has no put in the static block gets 0 from SparseIntArray.get, so the method
      // answers 0 for it as well.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException both fall under
      // ReflectiveOperationException. Any reflection failure therefore becomes 0 for the caller
      // instead of an exception.
      return 0;
    }
  }

  /** The bindings set their variables by number only, so no number has a name here. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * This is the entry point that turns an inflated root view and its layout resource id into a
   * binding. The order of work is: map the resource id to a local number; stop with null if the
   * layout is not in the table; insist that the root view carries a tag; choose a block from the
   * number; and let that block's switch check the tag and build the binding. A layout id missing
   * from the table returns null without the view being touched.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for an id with no entry, and the next test treats 0 as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's plain tag is the string each case compares with its "layout/..._0"
      // literal. It is read once here and passed to whichever block handles the number.
      final Object tag = view.getTag();
      // A missing tag is an error only for layouts in the table. It is raised here, before
      // dispatch, as a RuntimeException, whereas a wrong tag gets an IllegalArgumentException
      // inside the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Blocks 0 and 1 each go to a helper method, while blocks 2 and 3 are switched inline below.
      // Each branch returns, so at most one block is tried.
      if(block == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if(block == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Block 2 covers numbers 101 to 150. item_update_contractor_info, number 101, is its first
      // case and layout_list_dailog_fragment, number 150, its last, with one case for each number
      // in between.
      if(block == 2) {
        switch(localizedLayoutId) {
          // Worked path: item_update_contractor_info maps to 101, (101 - 1) / 50 is 2, and this
          // case checks for "layout/item_update_contractor_info_0".
          case  LAYOUT_ITEMUPDATECONTRACTORINFO: {
            if ("layout/item_update_contractor_info_0".equals(tag)) {
              return new ItemUpdateContractorInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_update_contractor_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUPDATETENDERINFO: {
            if ("layout/item_update_tender_info_0".equals(tag)) {
              return new ItemUpdateTenderInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_update_tender_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUPDATEWORKORDER: {
            if ("layout/item_update_work_order_0".equals(tag)) {
              return new ItemUpdateWorkOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_update_work_order is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMADDEXPENDITURE: {
            if ("layout/item_wm_add_expenditure_0".equals(tag)) {
              return new ItemWmAddExpenditureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_add_expenditure is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMADDPHOTO: {
            if ("layout/item_wm_add_photo_0".equals(tag)) {
              return new ItemWmAddPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_add_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMCOMPLETIONCERT: {
            if ("layout/item_wm_completion_cert_0".equals(tag)) {
              return new ItemWmCompletionCertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_completion_cert is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMHANDOVER: {
            if ("layout/item_wm_handover_0".equals(tag)) {
              return new ItemWmHandoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_handover is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTCOMPLETINGCERT: {
            if ("layout/item_wm_list_completing_cert_0".equals(tag)) {
              return new ItemWmListCompletingCertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_completing_cert is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTHANDOVER: {
            if ("layout/item_wm_list_handover_0".equals(tag)) {
              return new ItemWmListHandoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_handover is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTPHOTOS: {
            if ("layout/item_wm_list_photos_0".equals(tag)) {
              return new ItemWmListPhotosBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_photos is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTUCADJUSTED: {
            if ("layout/item_wm_list_uc_adjusted_0".equals(tag)) {
              return new ItemWmListUcAdjustedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_uc_adjusted is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTUCSUBMITTED: {
            if ("layout/item_wm_list_uc_submitted_0".equals(tag)) {
              return new ItemWmListUcSubmittedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_uc_submitted is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMLISTWORKUPDATE: {
            if ("layout/item_wm_list_work_update_0".equals(tag)) {
              return new ItemWmListWorkUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_list_work_update is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMUCADJUSTED: {
            if ("layout/item_wm_uc_adjusted_0".equals(tag)) {
              return new ItemWmUcAdjustedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_uc_adjusted is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWMUCSUBMITTED: {
            if ("layout/item_wm_uc_submitted_0".equals(tag)) {
              return new ItemWmUcSubmittedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wm_uc_submitted is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADDCONSUMPTIONITEM: {
            if ("layout/layout_add_consumption_item_0".equals(tag)) {
              return new LayoutAddConsumptionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_add_consumption_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADDWORKPROGRESS: {
            if ("layout/layout_add_work_progress_0".equals(tag)) {
              return new LayoutAddWorkProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_add_work_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTALERTDAILOGFRAGMENT: {
            if ("layout/layout_alert_dailog_fragment_0".equals(tag)) {
              return new LayoutAlertDailogFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_alert_dailog_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTASDETAIL: {
            if ("layout/layout_as_detail_0".equals(tag)) {
              return new LayoutAsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_as_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCLASSATTENDANCE: {
            if ("layout/layout_class_attendance_0".equals(tag)) {
              return new LayoutClassAttendanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_class_attendance is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDASHBOARDFILTER: {
            if ("layout/layout_dashboard_filter_0".equals(tag)) {
              return new LayoutDashboardFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dashboard_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALOGATTENDANCEHINT: {
            if ("layout/layout_dialog_attendance_hint_0".equals(tag)) {
              return new LayoutDialogAttendanceHintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_attendance_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALOGMEDIAPICKER: {
            if ("layout/layout_dialog_media_picker_0".equals(tag)) {
              return new LayoutDialogMediaPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_media_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALOGSHOWIMAGES: {
            if ("layout/layout_dialog_show_images_0".equals(tag)) {
              return new LayoutDialogShowImagesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_show_images is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDIALOGSTUDENTDETAIL: {
            if ("layout/layout_dialog_student_detail_0".equals(tag)) {
              return new LayoutDialogStudentDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_student_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTDOCUMENTSELECTION: {
            if ("layout/layout_document_selection_0".equals(tag)) {
              return new LayoutDocumentSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_document_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEMPTYDATA: {
            if ("layout/layout_empty_data_0".equals(tag)) {
              return new LayoutEmptyDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTEREDITTEXT: {
            if ("layout/layout_filter_edit_text_0".equals(tag)) {
              return new LayoutFilterEditTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_edit_text is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTERTENDERASSIGNMENT: {
            if ("layout/layout_filter_tender_assignment_0".equals(tag)) {
              return new LayoutFilterTenderAssignmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_tender_assignment is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTERTS: {
            // layout_filter_ts builds its binding inline from 21 slots: the ConstraintLayout root
            // in 0; text views at the odd slots 1 to 17 and at 20; SmartMaterialSpinner views at
            // 2, 4, 6, 8, 10 and 18; EditText views at 12, 14 and 16; and a Barrier at 19.
            if ("layout/layout_filter_ts_0".equals(tag)) {
              // Reads LayoutFilterTsBindingImpl's own id table.
              Object[] bindings = ViewSlots.map(component, view, 21, LayoutFilterTsBindingImpl.views);
              // Each cast checks the view type at its slot. The layout must therefore hold a
              // SmartMaterialSpinner, not a plain spinner, at each spinner slot, or construction
              // fails with ClassCastException.
              Barrier barrier = (Barrier) bindings[19];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              EditText editText12 = (EditText) bindings[12];
              EditText editText16 = (EditText) bindings[16];
              EditText editText14 = (EditText) bindings[14];
              SmartMaterialSpinner spinner10 = (SmartMaterialSpinner) bindings[10];
              SmartMaterialSpinner spinner8 = (SmartMaterialSpinner) bindings[8];
              SmartMaterialSpinner spinner2 = (SmartMaterialSpinner) bindings[2];
              SmartMaterialSpinner spinner6 = (SmartMaterialSpinner) bindings[6];
              SmartMaterialSpinner spinner4 = (SmartMaterialSpinner) bindings[4];
              SmartMaterialSpinner spinner18 = (SmartMaterialSpinner) bindings[18];
              TextView textView11 = (TextView) bindings[11];
              TextView textView9 = (TextView) bindings[9];
              TextView textView7 = (TextView) bindings[7];
              TextView textView1 = (TextView) bindings[1];
              TextView textView5 = (TextView) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              TextView textView20 = (TextView) bindings[20];
              TextView textView15 = (TextView) bindings[15];
              TextView textView13 = (TextView) bindings[13];
              TextView textView17 = (TextView) bindings[17];
              // Twelve views follow the component and the view: the root; the edit texts in the
              // order 12, 16, 14; the spinners in the order 10, 8, 2, 6, 4, 18; and then the text
              // views from slots 9 and 20. Several neighbouring parameters share a type, so a
              // reorder here would compile unnoticed.
              LayoutFilterTsBindingImpl binding = new LayoutFilterTsBindingImpl(component, view, constraintLayout, editText12, editText16, editText14, spinner10, spinner8, spinner2,
                  spinner6, spinner4, spinner18, textView9, textView20);
              // Sets every dirty bit, so the first rebind fills each bound view.
              binding.dirtyFlags = -1L;
              // The root's layout tag is cleared through the binding's rootLayout field rather
              // than through a local variable. The binding is then stored on the view passed in.
              binding.rootLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              // The rebind is requested only after the binding is stored under R.id.dataBinding.
              binding.invalidateAll();
              return binding;
            }
            // A mismatched tag reaches this throw before any slot is read.
            throw new IllegalArgumentException("The tag for layout_filter_ts is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTERTSBOTTOMSHEET: {
            if ("layout/layout_filter_ts_bottom_sheet_0".equals(tag)) {
              // layout_filter_ts_bottom_sheet uses 24 slots, indexes 0 to 23, taken from
              // viewIdMap: a LinearLayout root in 0, cards at 1, 3, 10 and 22, an image at 2,
              // AppCompatSpinner views at 5, 7, 9, 13, 15 and 21, edit texts at 17 and 19, and
              // text views in the remaining slots. Its spinners are AppCompatSpinner, unlike the
              // SmartMaterialSpinner views of layout_filter_ts.
              Object[] bindings = ViewSlots.map(component, view, 24, LayoutFilterTsBottomSheetBindingImpl.viewIdMap);
              CardView cardView3 = (CardView) bindings[3];
              CardView cardView10 = (CardView) bindings[10];
              CardView cardView1 = (CardView) bindings[1];
              CardView cardView22 = (CardView) bindings[22];
              EditText editText19 = (EditText) bindings[19];
              EditText editText17 = (EditText) bindings[17];
              ImageView imageView2 = (ImageView) bindings[2];
              LinearLayout linearLayout = (LinearLayout) bindings[0];
              AppCompatSpinner spinner13 = (AppCompatSpinner) bindings[13];
              AppCompatSpinner spinner15 = (AppCompatSpinner) bindings[15];
              AppCompatSpinner spinner9 = (AppCompatSpinner) bindings[9];
              AppCompatSpinner spinner7 = (AppCompatSpinner) bindings[7];
              AppCompatSpinner spinner21 = (AppCompatSpinner) bindings[21];
              AppCompatSpinner spinner5 = (AppCompatSpinner) bindings[5];
              TextView textView12 = (TextView) bindings[12];
              TextView textView11 = (TextView) bindings[11];
              TextView textView8 = (TextView) bindings[8];
              TextView textView23 = (TextView) bindings[23];
              TextView textView6 = (TextView) bindings[6];
              TextView textView18 = (TextView) bindings[18];
              TextView textView14 = (TextView) bindings[14];
              TextView textView16 = (TextView) bindings[16];
              TextView textView20 = (TextView) bindings[20];
              TextView textView4 = (TextView) bindings[4];
              // Only the root LinearLayout goes to this constructor, along with the component and
              // the view.
              LayoutFilterTsBottomSheetBindingImpl binding = new LayoutFilterTsBottomSheetBindingImpl(component, view, linearLayout);
              // Sets all dirty bits. The following lines clear the root's tag, attach the binding
              // and then request the first rebind, in the same order as the other inline cases.
              binding.dirtyFlags = -1L;
              linearLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_filter_ts_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTERWORKMONITORING: {
            if ("layout/layout_filter_work_monitoring_0".equals(tag)) {
              return new LayoutFilterWorkMonitoringBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_work_monitoring is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFSDETAIL: {
            if ("layout/layout_fs_detail_0".equals(tag)) {
              return new LayoutFsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_fs_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFUNDTRANSFERCOUNTHINT: {
            if ("layout/layout_fund_transfer_count_hint_0".equals(tag)) {
              return new LayoutFundTransferCountHintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_fund_transfer_count_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFUNDTRANSFERPENDINGHINT: {
            if ("layout/layout_fund_transfer_pending_hint_0".equals(tag)) {
              return new LayoutFundTransferPendingHintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_fund_transfer_pending_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGOISANCTIONDETAIL: {
            if ("layout/layout_goi_sanction_detail_0".equals(tag)) {
              return new LayoutGoiSanctionDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_goi_sanction_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTGORSANCTIONDETAIL: {
            if ("layout/layout_gor_sanction_detail_0".equals(tag)) {
              return new LayoutGorSanctionDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_gor_sanction_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTHEADERCARD: {
            if ("layout/layout_header_card_0".equals(tag)) {
              return new LayoutHeaderCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_header_card is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINSPECTIONREPORT: {
            if ("layout/layout_inspection_report_0".equals(tag)) {
              return new LayoutInspectionReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_inspection_report is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINSPECTIONREPORTLIST: {
            if ("layout/layout_inspection_report_list_0".equals(tag)) {
              return new LayoutInspectionReportListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_inspection_report_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINSPECTIONRESPONSEALERT: {
            if ("layout/layout_inspection_response_alert_0".equals(tag)) {
              return new LayoutInspectionResponseAlertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_inspection_response_alert is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINTERIMTIMEEXTENSION: {
            if ("layout/layout_interim_time_extension_0".equals(tag)) {
              return new LayoutInterimTimeExtensionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_interim_time_extension is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMALERTDIALOG: {
            if ("layout/layout_item_alert_dialog_0".equals(tag)) {
              return new LayoutItemAlertDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_alert_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMATTENDANCECOUNT: {
            if ("layout/layout_item_attendance_count_0".equals(tag)) {
              return new LayoutItemAttendanceCountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_attendance_count is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMSTUDENTATTENDANCE: {
            if ("layout/layout_item_student_attendance_0".equals(tag)) {
              return new LayoutItemStudentAttendanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_student_attendance is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMTSBYAGENCY: {
            if ("layout/layout_item_ts_by_agency_0".equals(tag)) {
              return new LayoutItemTsByAgencyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_ts_by_agency is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMTSREVERT: {
            if ("layout/layout_item_ts_revert_0".equals(tag)) {
              return new LayoutItemTsRevertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_ts_revert is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTITEMWORKDETAIL: {
            if ("layout/layout_item_work_detail_0".equals(tag)) {
              // layout_item_work_detail uses 16 slots from sViewIds: a CardView root in 0, text
              // views in 1 to 6 and 9 to 14, Guideline views in 7 and 8, and a Barrier in 15. The
              // count of 16 covers the highest index read, which is 15.
              Object[] bindings = ViewSlots.map(component, view, 16, LayoutItemWorkDetailBindingImpl.sViewIds);
              Barrier barrier = (Barrier) bindings[15];
              CardView cardView = (CardView) bindings[0];
              Guideline guideline8 = (Guideline) bindings[8];
              Guideline guideline7 = (Guideline) bindings[7];
              TextView textView3 = (TextView) bindings[3];
              TextView textView11 = (TextView) bindings[11];
              TextView textView5 = (TextView) bindings[5];
              TextView textView13 = (TextView) bindings[13];
              TextView textView4 = (TextView) bindings[4];
              TextView textView12 = (TextView) bindings[12];
              TextView textView2 = (TextView) bindings[2];
              TextView textView10 = (TextView) bindings[10];
              TextView textView1 = (TextView) bindings[1];
              TextView textView9 = (TextView) bindings[9];
              TextView textView6 = (TextView) bindings[6];
              TextView textView14 = (TextView) bindings[14];
              // The card and the text views from slots 3, 5, 4, 2, 1 and 6 are passed, seven views
              // in all, in that argument order.
              LayoutItemWorkDetailBindingImpl binding = new LayoutItemWorkDetailBindingImpl(component, view, cardView, textView3, textView5, textView4, textView2, textView1, textView6);
              // This binding uses the field name mDirtyFlags. Setting it to -1L marks every bit,
              // so the first rebind fills all seven bound views.
              binding.mDirtyFlags = -1L;
              // Tags are cleared on the same seven views and in the same order as the constructor
              // arguments. These two lists change together.
              cardView.setTag(null);
              textView3.setTag(null);
              textView5.setTag(null);
              textView4.setTag(null);
              textView2.setTag(null);
              textView1.setTag(null);
              textView6.setTag(null);
              // Attaches the binding to the view passed in, and then requests the first rebind.
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_item_work_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLISTCLASSINFORMATION: {
            if ("layout/layout_list_class_information_0".equals(tag)) {
              return new LayoutListClassInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_class_information is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLISTDAILOGFRAGMENT: {
            if ("layout/layout_list_dailog_fragment_0".equals(tag)) {
              return new LayoutListDailogFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_dailog_fragment is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Block 3 holds numbers 151 to 175, the last 25 layouts. Under the same arithmetic, this
      // branch would also take numbers up to 200 before a fifth block was needed.
      if(block == 3) {
        switch(localizedLayoutId) {
          // Worked path: layout_loading maps to 151, (151 - 1) / 50 is 3, and this case expects
          // "layout/layout_loading_0".
          case  LAYOUT_LAYOUTLOADING: {
            if ("layout/layout_loading_0".equals(tag)) {
              return new LayoutLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNODATA: {
            if ("layout/layout_no_data_0".equals(tag)) {
              return new LayoutNoDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRATIONHOSTELINFO: {
            if ("layout/layout_ration_hostel_info_0".equals(tag)) {
              return new LayoutRationHostelInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ration_hostel_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREVERTTS: {
            if ("layout/layout_revert_ts_0".equals(tag)) {
              return new LayoutRevertTsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_revert_ts is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSHOWMAP: {
            if ("layout/layout_show_map_0".equals(tag)) {
              return new LayoutShowMapBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_show_map is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSHOWMSGBTN: {
            if ("layout/layout_show_msg_btn_0".equals(tag)) {
              return new LayoutShowMsgBtnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_show_msg_btn is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSTUDENTSLIST: {
            if ("layout/layout_students_list_0".equals(tag)) {
              return new LayoutStudentsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_students_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTENDERDETAIL: {
            if ("layout/layout_tender_detail_0".equals(tag)) {
              return new LayoutTenderDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tender_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTENDERINFO: {
            if ("layout/layout_tender_info_0".equals(tag)) {
              return new LayoutTenderInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tender_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTSDETAIL: {
            if ("layout/layout_ts_detail_0".equals(tag)) {
              return new LayoutTsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ts_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUPDATETENDER: {
            if ("layout/layout_update_tender_0".equals(tag)) {
              return new LayoutUpdateTenderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_tender is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWORKLISTITEM: {
            if ("layout/layout_work_list_item_0".equals(tag)) {
              return new LayoutWorkListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_work_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWORKORDERINFO: {
            if ("layout/layout_work_order_info_0".equals(tag)) {
              return new LayoutWorkOrderInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_work_order_info is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWORKPENDINGHINT: {
            if ("layout/layout_work_pending_hint_0".equals(tag)) {
              return new LayoutWorkPendingHintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_work_pending_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWORKPROGRESSHINT: {
            if ("layout/layout_work_progress_hint_0".equals(tag)) {
              return new LayoutWorkProgressHintBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_work_progress_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTWORKPROGRESSTABLE: {
            if ("layout/layout_work_progress_table_0".equals(tag)) {
              return new LayoutWorkProgressTableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_work_progress_table is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSTUDENT: {
            if ("layout/list_item_student_0".equals(tag)) {
              return new ListItemStudentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_student is invalid. Received: " + tag);
          }
          case  LAYOUT_OTHERFORMINSPECTIONLIST: {
            if ("layout/otherform_inspection_list_0".equals(tag)) {
              return new OtherformInspectionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for otherform_inspection_list is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPACTIONPOINTDETAILS: {
            if ("layout/popup_action_point_details_0".equals(tag)) {
              return new PopupActionPointDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_action_point_details is invalid. Received: " + tag);
          }
          case  LAYOUT_REPORTINSPECTIONLIST: {
            if ("layout/report_inspection_list_0".equals(tag)) {
              return new ReportInspectionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for report_inspection_list is invalid. Received: " + tag);
          }
          case  LAYOUT_SEATREQUESTSTUDENTLIST: {
            if ("layout/seat_request_student_list_0".equals(tag)) {
              return new SeatRequestStudentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for seat_request_student_list is invalid. Received: " + tag);
          }
          case  LAYOUT_SESSIONCHILDITEMLAYOUT: {
            if ("layout/sessionchild_item_layout_0".equals(tag)) {
              return new SessionchildItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sessionchild_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_SESSIONHISTORYLIST: {
            if ("layout/sessionhistory_list_0".equals(tag)) {
              return new SessionhistoryListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sessionhistory_list is invalid. Received: " + tag);
          }
          case  LAYOUT_SQMFHISTORYLIST: {
            if ("layout/sqmfhistory_list_0".equals(tag)) {
              return new SqmfhistoryListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sqmfhistory_list is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTAPPLICATIONFORM: {
            // student_application_form, number 175, is the highest number. A layout numbered 176
            // would need its constant, its put in the static block and a case in this switch, all
            // three, before getDataBinder could bind it.
            if ("layout/student_application_form_0".equals(tag)) {
              return new StudentApplicationFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for student_application_form is invalid. Received: " + tag);
          }
        }
        return null;
      }
    }
    // Reached when the table has no entry for the layout id, because the local number is 0 and the
    // tag is never read. It would also be reached for a number above 200, whose block has no
    // branch.
    return null;
  }

  /**
   * This overload takes a layout whose inflated content is passed as an array of root views. Only
   * the first view's tag is read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before the table is consulted, so views[0] is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 means the layout has no entry
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is taken only from views[0]. A null tag there throws RuntimeException, just as it
      // does for a single root view.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
