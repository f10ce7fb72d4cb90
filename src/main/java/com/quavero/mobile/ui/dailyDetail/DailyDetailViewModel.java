/*
 * Builds the screen model for one day of TAReport records and applies the user's changes to them.
 * update loads the day's DailyReport from the repo, or creates it if it is missing, and splits its
 * active and deleted reports into 24 HourlyItem buckets. It also marks the current hour. The
 * provider hands those buckets to the adapter, and the day-stepping methods call back into update.
 * A picked report is kept in selectedReport, and the undo, edit and delete methods turn it into
 * server calls chained as Observables that emit 1 after the round trip or 2 when no request is
 * sent. Each change is stored in the repo, and TAReportUtil.generateReports then rebuilds the
 * local reports.
 */
package com.quavero.mobile.ui.dailyDetail;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Pair;
import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.body.UserRequestRevisionBody;
import com.quavero.mobile.data.remote.body.UserRequestRevisionDeleteBody;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class DailyDetailViewModel extends BaseViewModel<DailyDetailMvvm.View> implements DailyDetailMvvm.ViewModel {

    /**
     * hasFirst tells whether the latest update found any report at all. indexOfFirst is the hour
     * (0 to 23) of the first one found, and it keeps its old value when none is found.
     */
    boolean hasFirst = false;
    int indexOfFirst = 0;
    /**
     * One bucket per hour of the loaded day. update assigns a new list here rather than clearing
     * the old one.
     */
    List<HourlyItem> hourlyItems = new ArrayList<>();
    /**
     * The report the user last picked. The undo, edit, delete and time methods read it, and the
     * send methods need it to be non-null.
     */
    TAReport selectedReport = null;


    /**
     * Set on each update call. Request bodies read its uid, so an update must have found a profile
     * before any request is sent.
     */
    Profile profile;
    Repo repo;
    TbsApi api;
    SessionUtil sessionUtil;


    /**
     * Each call reads the current fields, so after update swaps in a new hourlyItems list the
     * adapter sees it through the same provider. isDayValid needs dailyReport, which only update
     * sets.
     */
    DailyDetailAdapter.DailyDetailProvider provider = new DailyDetailAdapter.DailyDetailProvider() {
        @Override
        public List<HourlyItem> getHourlyItems() {
            return hourlyItems;
        }

        @Override
        public List<TAReport> getReportsForHour(int hourPosition) {
            return hourlyItems.get(hourPosition).getReports();
        }

        @Override
        public DateTimeZone getZone() {
            return sessionUtil.getZone();
        }

        @Override
        public boolean isDayValid() {
            return dailyReport.isValidReport();
        }
    };

    /**
     * Epoch millis of the shown day. isToday compares it with the start of today in the session
     * zone.
     */
    long date;

    DailyReport dailyReport;

    @Inject
    public DailyDetailViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;

    }

    @Override
    public DailyDetailMvvm.View getView() {
        return super.getView();
    }

    @Override
    public DateTimeZone getZone() {
        return sessionUtil.getZone();
    }

    @Override
    public DailyDetailAdapter.DailyDetailProvider getProvider() {
        return provider;
    }

    @Override
    public void update() {
        // Rebuilds the buckets for the day already shown.
        update(this.date);
    }

    @Override
    public void update(long date) {
        // The profile is reloaded on every call. Without one, a toast is shown and nothing is
        // rebuilt. A date of -1 is also ignored, but only after the profile has been loaded.
        this.profile = repo.getProfile();
        if (profile == null) {
            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_identify_user), Toast.LENGTH_SHORT).show();
            return;
        }
        if (date == -1)
            return;
        this.date = date;
        // The exclusive end of the hour being filled. It moves up one hour per loop, so for hour 0
        // it is date + 1 h.
        long dailyEndTime = date + DateTimeConstants.MILLIS_PER_HOUR;
        Logcat.d(date);
        dailyReport = repo.getBy(DailyReport.class, "date", date);
        // A day with no stored report gets an empty, valid one with zero duration. It is saved at
        // once so the next lookup by date finds it.
        if (dailyReport == null) {
            dailyReport = new DailyReport();
            dailyReport.setId(repo.getNewId(DailyReport.class));
            dailyReport.setDate(date);
            dailyReport.setTAReports(new RealmList<>());
            dailyReport.setDeletedTAReports(new RealmList<>());
            dailyReport.setValidReport(true);
            dailyReport.setDuration(0L);
            dailyReport.setDurationString("00:00");
            repo.createOrUpdate(dailyReport);
        }
        // Working lists: matched reports are removed from their fronts as each hour is filled.
        List<TAReport> reports = repo.copyListFromRealm(dailyReport.getTAReports());
        List<TAReport> deletedReports = repo.copyListFromRealm(dailyReport.getDeletedTAReports());
        hourlyItems = new ArrayList<>();
        // Carries the in-state across hours. It starts from the day's fromMidnight flag, and each
        // hour receives the value left by earlier hours before its own reports are read.
        boolean isPreviousIn = dailyReport.isFromMidnight();
        hasFirst = false;
        for (int i = 0; i < 24; i++) {
            HourlyItem hourlyItem = new HourlyItem();
            hourlyItem.setReports(new ArrayList<>());
            // Labels are built from i hours after the epoch in UTC, so they read as plain clock
            // hours such as 13:00 or 1 PM whatever the session zone.
            if (DateFormat.is24HourFormat(getContext())) {
                hourlyItem.hour = new DateTime(i * DateTimeConstants.MILLIS_PER_HOUR).withZone(DateTimeZone.UTC).toString("HH:mm");
            } else {
                hourlyItem.hour = new DateTime(i * DateTimeConstants.MILLIS_PER_HOUR).withZone(DateTimeZone.UTC).toString("h a");
            }
            hourlyItem.setPreviousIn(isPreviousIn);
            hourlyItems.add(hourlyItem);
            int lastIndex = 0;
            // Every report earlier than this hour's end joins the bucket. This relies on the list
            // being in ascending timestamp order, so that the matches form a prefix that is then
            // removed. Example: with date at midnight and reports at 00:30 and 01:10, only 00:30
            // matches at i = 0. lastIndex becomes 1 and that report is removed, so at i = 1 the
            // 01:10 report is the first one left.
            for (TAReport tReport : reports) {
                if (tReport.getBas_Timestamp() < dailyEndTime) {
                    if (!hasFirst) {
                        Logcat.d("found first " + i);
                        indexOfFirst = i;
                        hasFirst = true;
                    }
                    Logcat.d("Hour " + i + ": " + tReport.getBas_Timestamp());
                    hourlyItem.getReports().add(tReport);
                    // Once one report makes the hour invalid the flag stays false, so an hour is
                    // valid only if all its active reports are.
                    if (hourlyItem.isValidItem())
                        hourlyItem.setValidItem(tReport.isValidReport());
                    // The last report matched decides whether later hours start as in.
                    isPreviousIn = tReport.isInReport();
                    lastIndex = reports.indexOf(tReport) + 1;
                }
            }
            // Drops the first lastIndex entries, which are the ones just bucketed.
            if (!reports.isEmpty()) {
                for (int j = 0; j < lastIndex; j++) {
                    Logcat.d(j);
                    reports.remove(0);
                }
            }

            // Deleted reports are bucketed the same way, but they change neither the validity nor
            // the in-state.
            lastIndex = 0;
            for (TAReport tReport : deletedReports) {
                if (tReport.getBas_Timestamp() < dailyEndTime) {
                    if (!hasFirst) {
                        Logcat.d("found first " + i);
                        indexOfFirst = i;
                        hasFirst = true;
                    }
                    Logcat.d("Hour " + i + ": " + tReport.getBas_Timestamp());
                    hourlyItem.getReports().add(tReport);
                    lastIndex = deletedReports.indexOf(tReport) + 1;
                }
            }
            if (!deletedReports.isEmpty()) {
                for (int j = 0; j < lastIndex; j++) {
                    Logcat.d(j);
                    deletedReports.remove(0);
                }
            }

            // Active and deleted reports were appended separately, so the merged bucket is sorted
            // by timestamp.
            Collections.sort(hourlyItem.getReports(), (tReport, t1) -> tReport.getBas_Timestamp() > t1.getBas_Timestamp() ? 1 : -1);

            // This only applies to hours that end after now. The hour that also started before now
            // is flagged as current with the present minute, and later hours are shown as not in.
            // On past days no hour ends after now, so nothing changes.
            DateTime now = DateTime.now().withZone(sessionUtil.getZone());
            if (dailyEndTime > now.getMillis()) {
                if (date + i * DateTimeConstants.MILLIS_PER_HOUR < now.getMillis()) {
                    hourlyItem.setNow(true);
                    hourlyItem.setNowMinute(now.getMinuteOfHour());
                } else {
                    hourlyItem.setPreviousIn(false);
                }
            }

            dailyEndTime += DateTimeConstants.MILLIS_PER_HOUR;
        }

    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public boolean isToday() {
        // True only when date equals the start of today in the session zone.
        return date == new DateTime(DateTime.now().withZone(sessionUtil.getZone()).withTimeAtStartOfDay()).getMillis();
    }

    @Override
    public String getDateLabel() {
        Logcat.d(date);
        Logcat.d(new DateTime(DateTime.now().withZone(sessionUtil.getZone()).withTimeAtStartOfDay()).getMillis());
        if (isToday())
            return ResourceUtil.getString(R.string.today).toUpperCase();
        // Other days show a locale-formatted date with an abbreviated month and the year.
        return DateUtils.formatDateTime(TbsApp.getInstance(), this.date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    @Override
    public String getWorkedHours() {
        // Invalid days show the upper-cased undefined string. For today with the timer flag set,
        // the timer value is added to the stored duration and formatted as HH:mm in UTC: 9,000,000
        // ms plus 2,700,000 ms gives 11,700,000 ms, shown as 03:15. Otherwise the stored duration
        // string is used.
        if (dailyReport.isValidReport()) {
            Pair<Boolean, Long> timerData = MySharedPreferences.getTimerData(TbsApp.getInstance());
            if (date == new DateTime(DateTime.now().withZone(sessionUtil.getZone()).withTimeAtStartOfDay()).getMillis() && timerData.first) {
                return new DateTime(dailyReport.getDuration() + timerData.second).withZone(DateTimeZone.UTC).toString("HH:mm");
            }
            return dailyReport.getDurationString();
        }
        return ResourceUtil.getString(R.string.undefined).toUpperCase();
    }

    @Override
    public void nextDay() {
        Logcat.d(new DateTime(date, sessionUtil.getZone()).plusDays(1).toString());
        // Steps by one calendar day in the session zone rather than by 24 hours, and previousDay
        // steps back the same way.
        update(new DateTime(date, sessionUtil.getZone()).plusDays(1).getMillis());
    }

    @Override
    public void previousDay() {
        Logcat.d(new DateTime(date, sessionUtil.getZone()).plusDays(1).toString());
        update(new DateTime(date, sessionUtil.getZone()).minusDays(1).getMillis());
    }

    @Override
    public int getIndexOfFirst() {
        return indexOfFirst;
    }

    @Override
    public DailyReport getDailyReport() {
        return dailyReport;
    }


    @Override
    public void selectReport(TAReport tReport) {
        selectedReport = tReport;
    }

    @Override
    public String getSelectedReportTime() {
        if (selectedReport != null) {
            if (DateFormat.is24HourFormat(getContext())) {
                return selectedReport.getTimeStamp(sessionUtil.getZone()).toString("HH:mm");
            } else {
                return selectedReport.getTimeStamp(sessionUtil.getZone()).toString("h:mm a");
            }
        } else {
            return null;
        }
    }

    @Override
    public Observable undoSelectedRequest() {
        // Only an updated or deleted report has a request to undo. Otherwise, or with nothing
        // selected, 2 is emitted and nothing is sent.
        if (selectedReport != null) {
            Logcat.d(selectedReport.getUid());
            Logcat.d(selectedReport.getUserRequestUID());
            // The request is read before deleteUserRequest removes it locally, because the chain
            // below needs its revision data.
            UserRequest userRequest = repo.copyFromRealm(repo.getBy(UserRequest.class, "uid", selectedReport.getUserRequestUID()));
            if (selectedReport.isUpdated() || selectedReport.isDeleted()) {
                return deleteUserRequest(selectedReport.getUserRequestUID())
                        .flatMap(o -> {
                            // When the root-record UID is 0, the negated root-revision UID is
                            // requested instead: record 0 with revision 42 gives tid -42.
                            long tid = userRequest.getDat_Data().getTaRevision().getBas_UIDRootTARecord() == 0 ?
                                    -userRequest.getDat_Data().getTaRevision().getBas_UIDRootTARevision() :
                                    userRequest.getDat_Data().getTaRevision().getBas_UIDRootTARecord();
                            return api.getReport(tid);
                        })
                        .flatMap(o -> {
                            TAReport tReport = (TAReport) o;
                            // The report returned by the server is stored and the local reports
                            // are rebuilt before 1 is emitted.
                            repo.createOrUpdate(tReport);
                            TAReportUtil.generateReports(repo, sessionUtil);
                            return Observable.just(1);
                        });
            } else {
                return Observable.just(2);
            }
        } else {
            return Observable.just(2);
        }
    }

    @Override
    public Observable editSelectedReport(RecordContext recordContext, String message) {
        if (selectedReport != null) {
            // An inserted or updated report has a request already, and it is withdrawn before a
            // replacement is sent. An insert is resent as an insert and an update as an edit. Any
            // other report gets a new edit request.
            if (selectedReport.isInserted()) {
                return deleteUserRequest(selectedReport.getUserRequestUID()).flatMap(o -> sendInsertUserRequest(recordContext, message)).flatMap(o -> {
                    UserRequest req = (UserRequest) o;
                    repo.createOrUpdate(req);
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            } else if (selectedReport.isUpdated()) {
                return deleteUserRequest(selectedReport.getUserRequestUID()).flatMap(o -> sendEditUserRequest(recordContext, message)).flatMap(o -> {
                    UserRequest req = (UserRequest) o;
                    repo.createOrUpdate(req);
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            } else {
                return sendEditUserRequest(recordContext, message).flatMap(o -> {
                    UserRequest req = (UserRequest) o;
                    repo.createOrUpdate(req);
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            }
        } else {
            return Observable.just(2);
        }
    }

    @Override
    public Observable deleteSelectedReport(int pos) {
        if (selectedReport != null) {

            // Deleting an inserted report only withdraws its insert request. For an updated
            // report, the edit is withdrawn and a delete request is sent. Any other report gets a
            // delete request. Each request sent is stored before the reports are rebuilt.
            if (selectedReport.isInserted()) {
                return deleteUserRequest(selectedReport.getUserRequestUID()).flatMap(o -> {
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            } else if (selectedReport.isUpdated()) {
                return deleteUserRequest(selectedReport.getUserRequestUID()).flatMap(o -> sendDeleteUserRequest()).flatMap(o -> {
                    UserRequest req = (UserRequest) o;
                    repo.createOrUpdate(req);
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            } else {
                return sendDeleteUserRequest().flatMap(o -> {
                    UserRequest req = (UserRequest) o;
                    repo.createOrUpdate(req);
                    TAReportUtil.generateReports(repo, sessionUtil);
                    return Observable.just(1);
                });
            }
        } else {
            return Observable.just(2);
        }
    }

    /**
     * The context and message are written into selectedReport itself, which is then sent as the
     * request data. The body also carries the current time, the profile uid and the device id and
     * name.
     */
    public Observable<UserRequest> sendInsertUserRequest(RecordContext recordContext, String message) {
        selectedReport.setBas_Context(recordContext.getValue());
        selectedReport.setDtl_Description(message);
        UserRequestRevisionBody body = new UserRequestRevisionBody();
        body.setBas_Timestamp(DateTime.now().getMillis());
        body.setBas_ByUserUID(profile.getUid());
        body.setDat_Data(selectedReport);
        body.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        body.setSrc_DeviceName(DeviceUtils.getDeviceName());
        return api.createReportRequest(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Same body as the insert request, sent to the update endpoint.
     */
    public Observable<UserRequest> sendEditUserRequest(RecordContext recordContext, String message) {
        selectedReport.setBas_Context(recordContext.getValue());
        selectedReport.setDtl_Description(message);
        UserRequestRevisionBody body = new UserRequestRevisionBody();
        body.setBas_Timestamp(DateTime.now().getMillis());
        body.setBas_ByUserUID(profile.getUid());
        body.setDat_Data(selectedReport);
        body.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        body.setSrc_DeviceName(DeviceUtils.getDeviceName());
        return api.updateReportRequest(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends only the selected report's uid, not the report.
     */
    public Observable<UserRequest> sendDeleteUserRequest() {
        UserRequestRevisionDeleteBody body = new UserRequestRevisionDeleteBody();
        body.setBas_Timestamp(DateTime.now().getMillis());
        body.setBas_ByUserUID(profile.getUid());
        body.setDat_Data(selectedReport.getUid());
        body.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        body.setSrc_DeviceName(DeviceUtils.getDeviceName());
        return api.deleteReportRequest(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After the server deletes the request, the local UserRequest with the same uid is removed and
     * 1 is emitted. A failed call never reaches the local delete.
     */
    public Observable deleteUserRequest(Long uid) {
        return api.deleteUserRequest(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(o -> {
            repo.deleteBy(UserRequest.class, "uid", uid);
            return Observable.just(1);
        });
    }

    /**
     * Row state for one hour: its label, its reports, whether all active reports are valid, the
     * carried in-state at the hour's start, and the current-hour flag with its minute.
     */
    public class HourlyItem {
        String hour;
        List<TAReport> reports;
        boolean isValidItem = true;
        boolean previousIn = false;
        boolean isNow = false;
        int nowMinute = 60;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public List<TAReport> getReports() {
            return reports;
        }

        public void setReports(List<TAReport> reports) {
            this.reports = reports;
        }

        public boolean isValidItem() {
            return isValidItem;
        }

        public void setValidItem(boolean validItem) {
            isValidItem = validItem;
        }

        public boolean isPreviousIn() {
            return previousIn;
        }

        public void setPreviousIn(boolean previousIn) {
            this.previousIn = previousIn;
        }

        public boolean isNow() {
            return isNow;
        }

        public void setNow(boolean now) {
            isNow = now;
        }

        public int getNowMinute() {
            return nowMinute;
        }

        public void setNowMinute(int nowMinute) {
            this.nowMinute = nowMinute;
        }
    }
}
