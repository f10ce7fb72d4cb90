/*
 * Turns a layout resource id and an inflated root view into the matching binding object for 36 of
 * the app's layouts, and answers the reverse lookups from a view tag to a layout id and from a
 * variable id to its name. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 36. The switch in getDataBinder picks the binding class by that number,
 * and the view's tag must equal the expected "layout/<name>_0" string before the binding is built.
 * InnerLayoutIdLookup holds the same 36 tags in the other direction for getLayoutId, and
 * InnerBrLookup backs convertBrIdToString. All tables are static, filled once by static
 * initializers and shared by every instance.
 */
package com.quavero.mobile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quavero.mobile.databinding.ActivityDailyDetailBindingImpl;
import com.quavero.mobile.databinding.ActivityDaysoffBindingImpl;
import com.quavero.mobile.databinding.ActivityLoginBindingImpl;
import com.quavero.mobile.databinding.ActivityMainBindingImpl;
import com.quavero.mobile.databinding.ActivityNewRecordBindingImpl;
import com.quavero.mobile.databinding.ActivityPincodeBindingImpl;
import com.quavero.mobile.databinding.ActivityRequestsBindingImpl;
import com.quavero.mobile.databinding.ActivitySwitchUserBindingImpl;
import com.quavero.mobile.databinding.DialogSitesBindingImpl;
import com.quavero.mobile.databinding.FragmentDashboardBindingImpl;
import com.quavero.mobile.databinding.FragmentPlacesBindingImpl;
import com.quavero.mobile.databinding.FragmentReportsBindingImpl;
import com.quavero.mobile.databinding.FragmentReportsWeekBindingImpl;
import com.quavero.mobile.databinding.FragmentSettingsBindingImpl;
import com.quavero.mobile.databinding.FragmentUsersBindingImpl;
import com.quavero.mobile.databinding.ItemContextBindingImpl;
import com.quavero.mobile.databinding.ItemDashboardBottomBindingImpl;
import com.quavero.mobile.databinding.ItemDashboardRecordBindingImpl;
import com.quavero.mobile.databinding.ItemDashboardRequestBindingImpl;
import com.quavero.mobile.databinding.ItemDashboardTopBindingImpl;
import com.quavero.mobile.databinding.ItemDayoffBindingImpl;
import com.quavero.mobile.databinding.ItemDeviceBindingImpl;
import com.quavero.mobile.databinding.ItemEightHourBindingImpl;
import com.quavero.mobile.databinding.ItemPlaceBindingImpl;
import com.quavero.mobile.databinding.ItemReportBindingImpl;
import com.quavero.mobile.databinding.ItemReportDayOfMonthBindingImpl;
import com.quavero.mobile.databinding.ItemReportDayOfWeekBindingImpl;
import com.quavero.mobile.databinding.ItemReportHourCollapsedBindingImpl;
import com.quavero.mobile.databinding.ItemReportHourExpandedBindingImpl;
import com.quavero.mobile.databinding.ItemRequestBindingImpl;
import com.quavero.mobile.databinding.ItemSiteBindingImpl;
import com.quavero.mobile.databinding.ItemUserBindingImpl;
import com.quavero.mobile.databinding.LayoutCustomContextBindingImpl;
import com.quavero.mobile.databinding.LayoutMainBottomSheetBindingImpl;
import com.quavero.mobile.databinding.LayoutReportBottomSheetBindingImpl;
import com.quavero.mobile.databinding.LayoutRequestBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder with its tag string, and an
 * InnerLayoutIdLookup entry with the same tag. Adding or renaming a layout in only some of them
 * gives a null binding, an IllegalArgumentException or a wrong getLayoutId result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because getDataBinder treats 0 as "not mapped here", which is what
   * SparseIntArray.get returns for an absent key. Each number must be unique and must match
   * exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYDAILYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDAYSOFF = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNEWRECORD = 5;

  private static final int LAYOUT_ACTIVITYPINCODE = 6;

  private static final int LAYOUT_ACTIVITYREQUESTS = 7;

  private static final int LAYOUT_ACTIVITYSWITCHUSER = 8;

  private static final int LAYOUT_DIALOGSITES = 9;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 10;

  private static final int LAYOUT_FRAGMENTPLACES = 11;

  private static final int LAYOUT_FRAGMENTREPORTS = 12;

  private static final int LAYOUT_FRAGMENTREPORTSWEEK = 13;

  private static final int LAYOUT_FRAGMENTSETTINGS = 14;

  private static final int LAYOUT_FRAGMENTUSERS = 15;

  private static final int LAYOUT_ITEMCONTEXT = 16;

  private static final int LAYOUT_ITEMDASHBOARDBOTTOM = 17;

  private static final int LAYOUT_ITEMDASHBOARDRECORD = 18;

  private static final int LAYOUT_ITEMDASHBOARDREQUEST = 19;

  private static final int LAYOUT_ITEMDASHBOARDTOP = 20;

  private static final int LAYOUT_ITEMDAYOFF = 21;

  private static final int LAYOUT_ITEMDEVICE = 22;

  private static final int LAYOUT_ITEMEIGHTHOUR = 23;

  private static final int LAYOUT_ITEMPLACE = 24;

  private static final int LAYOUT_ITEMREPORT = 25;

  private static final int LAYOUT_ITEMREPORTDAYOFMONTH = 26;

  private static final int LAYOUT_ITEMREPORTDAYOFWEEK = 27;

  private static final int LAYOUT_ITEMREPORTHOURCOLLAPSED = 28;

  private static final int LAYOUT_ITEMREPORTHOUREXPANDED = 29;

  private static final int LAYOUT_ITEMREQUEST = 30;

  private static final int LAYOUT_ITEMSITE = 31;

  private static final int LAYOUT_ITEMUSER = 32;

  private static final int LAYOUT_LAYOUTCUSTOMCONTEXT = 33;

  private static final int LAYOUT_LAYOUTMAINBOTTOMSHEET = 34;

  private static final int LAYOUT_LAYOUTREPORTBOTTOMSHEET = 35;

  private static final int LAYOUT_LAYOUTREQUESTBOTTOMSHEET = 36;

  /**
   * Initial capacity 36 matches the 36 entries put in the static block below, so filling it needs
   * no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Keys are the app's R.layout resource ids and values are the local numbers above; for example
    // R.layout.item_site maps to 31. The order of these puts does not matter because the lookup is
    // by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_detail, LAYOUT_ACTIVITYDAILYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daysoff, LAYOUT_ACTIVITYDAYSOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_record, LAYOUT_ACTIVITYNEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pincode, LAYOUT_ACTIVITYPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requests, LAYOUT_ACTIVITYREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_user, LAYOUT_ACTIVITYSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sites, LAYOUT_DIALOGSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_places, LAYOUT_FRAGMENTPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports_week, LAYOUT_FRAGMENTREPORTSWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users, LAYOUT_FRAGMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_context, LAYOUT_ITEMCONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_bottom, LAYOUT_ITEMDASHBOARDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_record, LAYOUT_ITEMDASHBOARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_request, LAYOUT_ITEMDASHBOARDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_top, LAYOUT_ITEMDASHBOARDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dayoff, LAYOUT_ITEMDAYOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eight_hour, LAYOUT_ITEMEIGHTHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_day_of_month, LAYOUT_ITEMREPORTDAYOFMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_day_of_week, LAYOUT_ITEMREPORTDAYOFWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_hour_collapsed, LAYOUT_ITEMREPORTHOURCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_hour_expanded, LAYOUT_ITEMREPORTHOUREXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request, LAYOUT_ITEMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_site, LAYOUT_ITEMSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_context, LAYOUT_LAYOUTCUSTOMCONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_bottom_sheet, LAYOUT_LAYOUTMAINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_bottom_sheet, LAYOUT_LAYOUTREPORTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_bottom_sheet, LAYOUT_LAYOUTREQUESTBOTTOMSHEET);
  }

  /**
   * Builds the binding for one root view. It maps layoutId to a local number, requires a non-null
   * tag on the view, and returns a new binding only when the tag equals the string expected for
   * that layout; otherwise it throws, or returns null when the layout is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id that was never put into the table yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown id the method skips straight to returning null, so the view is only read once
    // the id is known to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read and checked once before the switch, so for every known layout an untagged
      // root ends in RuntimeException, not in the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 36 has a case below, and each case either returns or throws,
      // so no known id can fall out of this switch.
      switch(localizedLayoutId) {
        // Worked case: with layoutId R.layout.item_site the lookup gives 31, the LAYOUT_ITEMSITE
        // case runs, and a tag of "layout/item_site_0" returns an ItemSiteBindingImpl. A tag such
        // as "layout/item_site_1" fails the equals test and throws. The same pattern holds for
        // this case and each one after it.
        case  LAYOUT_ACTIVITYDAILYDETAIL: {
          // The literal is the receiver of equals, so a tag of any non-String type simply compares
          // false and leads to the exception below.
          if ("layout/activity_daily_detail_0".equals(tag)) {
            return new ActivityDailyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSOFF: {
          if ("layout/activity_daysoff_0".equals(tag)) {
            return new ActivityDaysoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daysoff is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYNEWRECORD: {
          if ("layout/activity_new_record_0".equals(tag)) {
            return new ActivityNewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCODE: {
          if ("layout/activity_pincode_0".equals(tag)) {
            return new ActivityPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTS: {
          if ("layout/activity_requests_0".equals(tag)) {
            return new ActivityRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHUSER: {
          if ("layout/activity_switch_user_0".equals(tag)) {
            return new ActivitySwitchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_user is invalid. Received: " + tag);
        }
        // Each case builds its binding from the same component and view that were passed in; the
        // switch only changes which binding class is created.
        case  LAYOUT_DIALOGSITES: {
          if ("layout/dialog_sites_0".equals(tag)) {
            return new DialogSitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACES: {
          if ("layout/fragment_places_0".equals(tag)) {
            return new FragmentPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSWEEK: {
          if ("layout/fragment_reports_week_0".equals(tag)) {
            return new FragmentReportsWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERS: {
          if ("layout/fragment_users_0".equals(tag)) {
            return new FragmentUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTEXT: {
          if ("layout/item_context_0".equals(tag)) {
            return new ItemContextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_context is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDBOTTOM: {
          if ("layout/item_dashboard_bottom_0".equals(tag)) {
            return new ItemDashboardBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDRECORD: {
          if ("layout/item_dashboard_record_0".equals(tag)) {
            return new ItemDashboardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDREQUEST: {
          if ("layout/item_dashboard_request_0".equals(tag)) {
            return new ItemDashboardRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDTOP: {
          if ("layout/item_dashboard_top_0".equals(tag)) {
            return new ItemDashboardTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYOFF: {
          if ("layout/item_dayoff_0".equals(tag)) {
            return new ItemDayoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dayoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEIGHTHOUR: {
          if ("layout/item_eight_hour_0".equals(tag)) {
            return new ItemEightHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eight_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACE: {
          if ("layout/item_place_0".equals(tag)) {
            return new ItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTDAYOFMONTH: {
          if ("layout/item_report_day_of_month_0".equals(tag)) {
            return new ItemReportDayOfMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_day_of_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTDAYOFWEEK: {
          if ("layout/item_report_day_of_week_0".equals(tag)) {
            return new ItemReportDayOfWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_day_of_week is invalid. Received: " + tag);
        }
        // The collapsed and expanded hour rows are separate layouts with separate tags. A view
        // inflated from one cannot be bound as the other, because the tag comparison fails and the
        // case throws.
        case  LAYOUT_ITEMREPORTHOURCOLLAPSED: {
          if ("layout/item_report_hour_collapsed_0".equals(tag)) {
            return new ItemReportHourCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_hour_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTHOUREXPANDED: {
          if ("layout/item_report_hour_expanded_0".equals(tag)) {
            return new ItemReportHourExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_hour_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUEST: {
          if ("layout/item_request_0".equals(tag)) {
            return new ItemRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITE: {
          if ("layout/item_site_0".equals(tag)) {
            return new ItemSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMCONTEXT: {
          if ("layout/layout_custom_context_0".equals(tag)) {
            return new LayoutCustomContextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_context is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINBOTTOMSHEET: {
          if ("layout/layout_main_bottom_sheet_0".equals(tag)) {
            return new LayoutMainBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTBOTTOMSHEET: {
          if ("layout/layout_report_bottom_sheet_0".equals(tag)) {
            return new LayoutReportBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_bottom_sheet is invalid. Received: " + tag);
        }
        // This case is the highest local number, 36, and must stay in step with
        // LAYOUT_LAYOUTREQUESTBOTTOMSHEET and its entries in both lookup tables.
        case  LAYOUT_LAYOUTREQUESTBOTTOMSHEET: {
          if ("layout/layout_request_bottom_sheet_0".equals(tag)) {
            return new LayoutRequestBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every mapped number is handled above by a
    // return or a throw.
    return null;
  }

  /**
   * Variant for a layout whose bindings span several root views; only the first view is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked at, so views[0] below is
    // never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number mapping as in the single-view method, with 0 meaning not
    // mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for any known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for every known id the method returns null once the tag check
      // passes; a null tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown ids and, because of the empty switch, for known ids as well.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id, returning 0 when the tag is null or not one of
   * the 36 listed. For example "layout/item_user_0" gives R.layout.item_user.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 before the table is consulted.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first loads that nested class, so its table is filled on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id, or null for any id outside the three entries in
   * InnerBrLookup, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, localId 1 gives "vm" and localId 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on every call, so callers may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one dependency is the mapper class from the data-binding library's base adapters
    // package.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is built on first use by
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 is above the three entries put below; the table never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys run 0, 1, 2 with no gaps, and these three are the only ids convertBrIdToString
      // resolves.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "open");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class, so it is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 36 tags put below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must be the exact string that the matching getDataBinder case compares against; a
      // mismatch would make getLayoutId and getDataBinder disagree about which tag belongs to the
      // layout.
      sKeys.put("layout/activity_daily_detail_0", R.layout.activity_daily_detail);
      sKeys.put("layout/activity_daysoff_0", R.layout.activity_daysoff);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_record_0", R.layout.activity_new_record);
      sKeys.put("layout/activity_pincode_0", R.layout.activity_pincode);
      sKeys.put("layout/activity_requests_0", R.layout.activity_requests);
      sKeys.put("layout/activity_switch_user_0", R.layout.activity_switch_user);
      sKeys.put("layout/dialog_sites_0", R.layout.dialog_sites);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_places_0", R.layout.fragment_places);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_reports_week_0", R.layout.fragment_reports_week);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout/item_context_0", R.layout.item_context);
      sKeys.put("layout/item_dashboard_bottom_0", R.layout.item_dashboard_bottom);
      sKeys.put("layout/item_dashboard_record_0", R.layout.item_dashboard_record);
      sKeys.put("layout/item_dashboard_request_0", R.layout.item_dashboard_request);
      sKeys.put("layout/item_dashboard_top_0", R.layout.item_dashboard_top);
      sKeys.put("layout/item_dayoff_0", R.layout.item_dayoff);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_eight_hour_0", R.layout.item_eight_hour);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_report_day_of_month_0", R.layout.item_report_day_of_month);
      sKeys.put("layout/item_report_day_of_week_0", R.layout.item_report_day_of_week);
      sKeys.put("layout/item_report_hour_collapsed_0", R.layout.item_report_hour_collapsed);
      sKeys.put("layout/item_report_hour_expanded_0", R.layout.item_report_hour_expanded);
      sKeys.put("layout/item_request_0", R.layout.item_request);
      sKeys.put("layout/item_site_0", R.layout.item_site);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/layout_custom_context_0", R.layout.layout_custom_context);
      sKeys.put("layout/layout_main_bottom_sheet_0", R.layout.layout_main_bottom_sheet);
      sKeys.put("layout/layout_report_bottom_sheet_0", R.layout.layout_report_bottom_sheet);
      // Last of the 36 entries; its tag matches the string tested in the
      // LAYOUT_LAYOUTREQUESTBOTTOMSHEET case.
      sKeys.put("layout/layout_request_bottom_sheet_0", R.layout.layout_request_bottom_sheet);
    }
  }
}
