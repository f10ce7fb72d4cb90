/*
 * Builds the day lists for one request type and one calendar year from local repository data.
 * Confirmed days are the stored days off in the year range whose type matches. Unconfirmed days,
 * built only for vacation, come from vacation requests with no response state. Both lists drop
 * days that fall on a non-working weekday or on a stored holiday. The provider fetches on first
 * read, addYear and minusYear shift the range and refetch at once, and update must set the type
 * first because both filters compare against it.
 */
package com.quavero.mobile.ui.daysOff;

import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@PerActivity
public class DaysOffViewModel extends BaseViewModel<DaysOffMvvm.View> implements
    DaysOffMvvm.ViewModel {

  Repo repo;
  TbsApi api;
  SessionUtil sessionUtil;
  UserRequestType type;
  /**
   * Null until the first fetch; each fetch swaps in new lists instead of clearing the old ones, so
   * readers must go through the provider and must not hold on to a list.
   */
  List<DateTime> items;
  List<DateTime> unconfirmed;
  DateTime yearStart;
  DateTime yearEnd;
  DaysOffAdapter.DaysOffProvider provider = new DaysOffAdapter.DaysOffProvider() {

    @Override
    public List<DateTime> getDaysOff() {
      if (items == null) {
        fetchItems();
      }
      return items;
    }

    @Override
    public List<DateTime> getUnconfirmed() {
      if (unconfirmed == null) {
        fetchItems();
      }
      return unconfirmed;
    }

    @Override
    public DateTimeZone getZone() {
      return sessionUtil.getZone();
    }
  };
  /**
   * Display-only year, kept in step with yearStart and yearEnd by addYear and minusYear.
   */
  int year;

  @Inject
  public DaysOffViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
    this.repo = repo;
    this.api = api;
    this.sessionUtil = sessionUtil;
    year = DateTime.now().getYear();
    // The range starts at midnight on the first day of the current year in the default zone.
    yearStart = DateTime.now().withDayOfYear(1).withTimeAtStartOfDay();
    // The range ends at hour 23 on the last day of the year, with the minutes and seconds of the
    // current time.
    yearEnd = DateTime.now().withMonthOfYear(12).withDayOfMonth(31).withHourOfDay(23);
    Logcat.d(DateTime.now().withDayOfYear(1).withTimeAtStartOfDay().toString());
    Logcat.d(DateTime.now().withMonthOfYear(12).withDayOfMonth(31).withHourOfDay(23).toString());
  }

  @Override
  public void update(UserRequestType type) {
    this.type = type;
  }

  @Override
  public DaysOffAdapter.DaysOffProvider getProvider() {
    return provider;
  }

  @Override
  public void fetchItems() {
    items = new ArrayList<>();
    unconfirmed = new ArrayList<>();
    // Holds holiday timestamps as raw millis; a day is excluded only when its millis after zone
    // conversion exactly equal one of them.
    HashSet holidays = new HashSet<>();
    for (Holidays h : repo.getAll(Holidays.class)) {
      Logcat.d(new DateTime(h.getTimestamp()).toString());
      holidays.add(h.getTimestamp());
    }
    TAConfig config = repo.getConfig();
    for (TADaysOff day : repo.getDaysOff(yearStart.getMillis(), yearEnd.getMillis())) {
      if (day.getTypeEnum() == type) {
        // withZoneRetainFields keeps the stored wall-clock fields and reads them in the session
        // zone, so a UTC midnight becomes local midnight and the instant shifts by the zone
        // offset.
        DateTime timestamp =
            new DateTime(day.getDate(), DateTimeZone.UTC).withZoneRetainFields(provider.getZone());
        // Joda numbers Monday 1 to Sunday 7, and % 7 maps Sunday to 0 (7 % 7 = 0) while leaving
        // the others unchanged, so the work-days list is matched on a 0 to 6 scale that starts
        // with Sunday.
        if (config.getWorkDaysPerWeekAsList().contains(timestamp.getDayOfWeek() % 7) && !holidays
            .contains(timestamp.getMillis())) {
          items.add(timestamp);
        }
      }
    }
    if (type == UserRequestType.Vacation) {
      for (UserRequest request : repo.getVacRequests()) {
        Logcat.d("vacation");
        // A null response state marks a request that has not been answered yet.
        if (request.getRsp_State() == null) {
          Logcat.d("unconfirmed");
          for (RequestDataDate day : request.getDat_Data().getTaDaysOff()) {
            DateTime time = new DateTime(day.getDate(), DateTimeZone.UTC)
                .withZoneRetainFields(provider.getZone());
            Logcat.d(time.toString());
            // The year check uses the raw UTC millis: strictly after yearStart, and up to and
            // including yearEnd.
            if (config.getWorkDaysPerWeekAsList().contains(time.getDayOfWeek() % 7) && !holidays
                .contains(time.getMillis()) && day.getDate() > yearStart.getMillis()
                && day.getDate() <= yearEnd.getMillis()) {
              unconfirmed.add(time);
              Logcat.d("is this year and not on holiday " + time.toString());
            }
          }
        }
      }
    }
  }

  @Override
  public void addYear() {
    year++;
    // Both bounds keep their time of day, and the fetch runs immediately so that the next provider
    // read sees the new year.
    yearStart = yearStart.plusYears(1);
    yearEnd = yearEnd.plusYears(1);
    Logcat.d(yearStart.toString());
    Logcat.d(yearEnd.toString());
    fetchItems();
  }

  @Override
  public void minusYear() {
    year--;
    yearStart = yearStart.plusYears(-1);
    yearEnd = yearEnd.plusYears(-1);
    Logcat.d(yearStart.toString());
    Logcat.d(yearEnd.toString());
    fetchItems();
  }

  @Override
  public String getYear() {
    return String.valueOf(year);
  }
}
