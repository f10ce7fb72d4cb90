/*
 * Backs the dashboard screen. update() rebuilds a DashboardItem from the stored profile and
 * today's daily report, and while that item is on duty a Handler re-posts a runnable every second
 * that pushes the worked milliseconds to the StopWatchListener; the same timer state goes into the
 * instance Bundle and comes back from it. Pending requests become at most five styled
 * RequestItems, which the RequestProvider loads on first access and hands to the adapter.
 * createRecord posts a time-attendance record, waiting for a single location fix when a provider
 * and permissions allow, then stores the returned report, regenerates reports and calls update()
 * again. createRequest sends vacation or sick-leave days, and the counting methods derive
 * vacation, sick-day and maximum-hour figures from config, holidays and days off, using
 * day-of-week modulo 7 so Sunday is 0.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.RequestItem;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TARecord;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.body.UserRequestDayOffBody;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared mutable state lives in plain fields that the timer runnable, the location listener and
 * the inner DashboardItem all read and write directly.
 */
public class MainDashboardViewModel
        extends BaseViewModel<MainDashboardMvvm.View>
        implements MainDashboardMvvm.ViewModel {

    /**
     * Only stores the dependencies; nothing is loaded here, so dashboardItem stays null until
     * update() or onRestore creates it.
     */
    @Inject
    public MainDashboardViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;
    }

    ArrayList<UserRequest> requests = new ArrayList<>();

    Repo repo;
    TbsApi api;
    SessionUtil sessionUtil;

    /**
     * Set when a single location update is requested and cleared by the listener on the first fix;
     * the three-second check in createRecord reads it to decide whether to show the location
     * message.
     */
    boolean waitingForLocation = false;
    LocationManager locationManager;

    /**
     * Guards the stopwatch: startTimer does nothing while it is true, and the timer runnable stops
     * re-posting itself on the first tick after it turns false.
     */
    boolean timerRunning = false;

    DashboardItem dashboardItem;
    StopWatchListener stopWatchListener;
    /**
     * Stays null until fetchItems first runs, which the provider uses as its signal to load
     * lazily.
     */
    List<RequestItem> items;

    boolean reloadingData = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view model,
     * and timerRunnable runs on that thread.
     */
    Handler handler = new Handler();

    boolean receivingLocation = false;

    Location location;

    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            if (locationResult == null) {
                return;
            }

            // Starting from 0, a fix with a later time replaces the kept one; equal times keep the
            // earlier entry, so times 5, 9, 9 keep the second fix.
            Long age = 0L;

            // keep the most recent location of the batch
            for (Location location : locationResult.getLocations()) {
                if (location.getTime() > age) {
                    age = location.getTime();
                    MainDashboardViewModel.this.location = location;
                }
            }
        }
    };

    /**
     * Chosen through setRequestType; createRequest uses the vacation endpoint when this is
     * Vacation and the sick-leave endpoint for any other value.
     */
    UserRequestType requestType = UserRequestType.Vacation;

    public void onResume() {

    }

    @Override
    public Observable update() {

        // Rebuilt from scratch on each call so the on-duty state follows the latest stored report;
        // when off duty the flag is only cleared and the running tick ends itself.
        dashboardItem = new DashboardItem(repo);
        if (dashboardItem.isOnDuty()) {
            Logcat.d("starting timer " + dashboardItem.startTime);
            startTimer(dashboardItem.startTime);
        } else {
            stopTimer();
        }

        // Assigned here and read by createRecord, so update() has to run before a record is
        // created.
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // Emits a single value once the synchronous rebuild is done, so callers can chain on it.
        return Observable.just(1);
    }

    @Override
    public void onPause() {
        // Covers a pause before update() or onRestore has created the item; stopping only clears
        // the flag, and the next tick writes the stopped state to preferences.
        if (dashboardItem != null) {
            stopTimer();
        }
    }

    @Override
    public void onSaveInstance(@NonNull Bundle outState) {
        Logcat.d("saving data");
        // These keys pair with onRestore; the start and total are written only when an item
        // exists.
        outState.putBoolean("saved_timer_running", timerRunning);
        if (dashboardItem != null) {
            outState.putLong("saved_timer_start", dashboardItem.startTime);
            // Holds totalElapsedTime, not a start time; onRestore reads it back under the same
            // key.
            outState.putLong("saved_total_start", dashboardItem.totalElapsedTime);
        }
    }

    @Override
    public void onRestore(Bundle savedInstanceState) {
        Logcat.d("restoring data");

        if (dashboardItem == null) {
            dashboardItem = new DashboardItem(repo);
        }

        // Start and total are restored only when the timer was running; otherwise the item keeps
        // the values its constructor computed.
        timerRunning = savedInstanceState.getBoolean("saved_timer_running");
        if (timerRunning) {
            dashboardItem.startTime = savedInstanceState.getLong("saved_timer_start");
            dashboardItem.totalElapsedTime = savedInstanceState.getLong("saved_total_start");

            startTimer(dashboardItem.startTime);
        }
    }

    /**
     * Rebuilds items from a detached, sorted copy of every stored request. Answered requests
     * (non-null response state), and requests that are neither vacation nor a revision with data,
     * are skipped without being counted, so the limit of five applies to rows actually added.
     */
    @Override
    public void fetchItems() {
        items = new ArrayList<>();

        List<UserRequest> all = repo.copyListFromRealm(repo.getAll(UserRequest.class));
        // Uses UserRequest's own comparison, which decides which five rows appear.
        Collections.sort(all);

        int count = 0;

        RequestItem item;

        SpannableString spanText;

        for (UserRequest userRequest : all) {

            Logcat.d(count);
            // show at most 5 pending requests
            if (count == 5)
                break;

            if (userRequest.getRsp_State() != null)
                continue;

            if (userRequest.getType() == UserRequestType.Vacation) {
                item = new RequestItem();

                item.setDate(userRequest.getBas_Timestamp());
                item.setType(userRequest.getType());
                item.setRequestIcon(ResourceUtil.getDrawable(R.drawable.ic_vacation));

                String text = ResourceUtil.getString(R.string.vacation);

                if (userRequest.getDat_Data() != null && userRequest.getDat_Data().getTaDaysOff() != null && !userRequest.getDat_Data().getTaDaysOff().isEmpty()) {

                    RealmList<RequestDataDate> days = userRequest.getDat_Data().getTaDaysOff();

                    // Several days show only the first and last entries as a range (label, first
                    // date, the "to" string, last date), taken in stored order; a single day shows
                    // just that date.
                    if (userRequest.getDat_Data().getTaDaysOff().size() > 1) {
                        text += " " + DateUtils.formatDateTime(TbsApp.getInstance(), days.get(0).getDate(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE);
                        text += " " + ResourceUtil.getString(R.string.to) + " " + DateUtils.formatDateTime(TbsApp.getInstance(), days.get(days.size() - 1).getDate(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE);

                    } else {
                        text += " " + DateUtils.formatDateTime(TbsApp.getInstance(), days.get(0).getDate(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE);
                    }
                }

                spanText = new SpannableString(text);
                // Bold runs up to the first space, or over a label with no dates. When dates follow,
                // that is the space after the label. A label with its own space is bolded only up
                // to that space.
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf(' ') < 0 ? text.length() : text.indexOf(' '), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                item.setText(spanText);

                items.add(item);

            } else if (userRequest.getType() == UserRequestType.Revision
                    && userRequest.getDat_Data() != null && userRequest.getDat_Data().getTaRevision() != null) {
                item = new RequestItem();

                item.setDate(userRequest.getBas_Timestamp());
                // The revision's context value sets the label text and, below, the red or green
                // colour.
                RecordContext context = RecordContext.fromValue(userRequest.getDat_Data().getTaRevision().getBas_Context());

                switch (userRequest.getDat_Data().getTaRevision().getType()) {
                    case Delete:
                        item.setRequestIcon(ResourceUtil.getDrawable(R.drawable.ic_delete));
                        break;
                    case Update:
                        item.setRequestIcon(ResourceUtil.getDrawable(R.drawable.ic_update));
                        break;
                    case Insert:
                        item.setRequestIcon(ResourceUtil.getDrawable(R.drawable.ic_new));
                        break;
                }

                // contextLength marks where the label ends, so the bold and colour spans cover
                // only the label, e.g. 0 to 9 for a 9-character label, whatever date and time
                // follow.
                String text = "" + TAReportUtil.getContextText(context);
                Integer contextLength = text.length();

                text += " " + ResourceUtil.getString(R.string.on) + " " + DateUtils.formatDateTime(TbsApp.getInstance(), userRequest.getDat_Data().getTaRevision().getBas_Timestamp(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE);

                // The time follows the device's 24-hour setting and is shown in the session zone
                // given by the provider, e.g. 14:05 versus 2:05 PM.
                if (DateFormat.is24HourFormat(getContext())) {
                    text += ", " + new DateTime(userRequest.getDat_Data().getTaRevision().getBas_Timestamp()).withZone(provider.getZone()).toString("HH:mm");
                } else {
                    text += ", " + new DateTime(userRequest.getDat_Data().getTaRevision().getBas_Timestamp()).withZone(provider.getZone()).toString("h:mm a");
                }

                spanText = new SpannableString(text);
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, contextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // OffDuty labels are red and every other context green.
                spanText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context == RecordContext.OffDuty ? R.color.red : R.color.green)), 0, contextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                item.setText(spanText);

                item.setType(userRequest.getType());

                items.add(item);
            } else {
                continue;
            }

            // Reached only after an item was added, because both skip paths continue before it.
            count++;
        }
    }

    @Override
    public DateTimeZone getSelectedOffset() {
        return sessionUtil.getZone();
    }

    @Override
    public MainDashboardMvvm.View getView() {
        return super.getView();
    }

    /**
     * Null until update() or onRestore has run.
     */
    @Override
    public DashboardItem getDashboardItem() {
        return dashboardItem;
    }

    /**
     * Returns 2 after a toast when no profile is stored, and 1 once the record has been handed
     * off; the result of the network call arrives later through the listener. The
     * record-raised-here preference is set before the profile check, so it is set on both returns.
     */
    @Override
    public int createRecord(RecordContext context, String description, CreateRecordListener listener) {

        Profile profile = repo.getProfile();

        MySharedPreferences.setRecordRaisedHere(getContext(), true);

        if (profile == null) {
            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_identify_user), Toast.LENGTH_SHORT).show();

            return 2;
        }

        TARecord record = new TARecord();

        // Only for a server version below 2 does the client stamp the record with its own clock;
        // otherwise no timestamp is set here.
        if (MySharedPreferences.getServerVersion(getContext()) < 2) {
            record.setBas_Timestamp(DateTime.now().getMillis());
        }

        record.setUsr_UserID(profile.getUserId());
        record.setUsr_FirstName(profile.getFirstName());
        record.setUsr_LastName(profile.getLastName());

        record.setSrc_DeviceId(DeviceUtils.getDeviceId(getContext()));
        record.setSrc_DeviceName(DeviceUtils.getDeviceName());
        record.setBas_Context(context.getValue());

        record.setDtl_Description(description);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each probe is wrapped, so an exception, including one from a locationManager that
        // update() has not assigned yet, leaves that provider counted as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {

        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {

        }

        // With a provider available the record waits for one fix; with neither enabled it is
        // posted at once with no geolocation string.
        if (gps_enabled || network_enabled) {

            // the record is sent once a location fix has arrived
            LocationListener listen = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                    // Clearing the flag first keeps the pending three-second check from showing
                    // the location message after a fix has arrived.
                    waitingForLocation = false;
                    // Joined as latitude,longitude with default double formatting, e.g.
                    // 48.2,16.37.
                    record.setDtl_GeoLocationString(location.getLatitude() + "," + location.getLongitude());

                    // Posts the record, stops the timer when the saved record reports isOutRecord,
                    // fetches its report by uid, stores it, regenerates reports and rebuilds the
                    // dashboard, then reports success; an error from any step goes to
                    // onCreateFailure. observeOn comes before the flatMaps, so their lambdas run
                    // on the main thread.
                    subscribe(api.createRecord(record)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .flatMap(savedRecord -> {
                                if (savedRecord.isOutRecord()) {
                                    stopTimer();
                                }
                                return api.getReport(savedRecord.getUid());
                            })
                            .flatMap(taReport -> {
                                // The report is stored and reports regenerated before update()
                                // reads today's daily report from the repo.
                                repo.createOrUpdate(taReport);

                                TAReportUtil.generateReports(repo, sessionUtil);

                                update();

                                return Observable.just(1);
                            }).subscribe(item -> {
                                listener.onCreateSuccess();
                            }, err -> {
                                listener.onCreateFailure();
                            }));
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {
                }

                @Override
                public void onProviderDisabled(String s) {

                }
            };

            // From Android 6.0 permissions are checked at runtime; unless both fine and coarse are
            // granted, the record is sent without a location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // Network is preferred when enabled, GPS otherwise; a null looper delivers the
                    // callback on the calling thread's looper.
                    locationManager.requestSingleUpdate(network_enabled ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER, listen, null);

                    waitingForLocation = true;

                    // If no fix has come three seconds after the request, the view shows the
                    // location message; the record keeps waiting for the fix.
                    new Handler().postDelayed(() -> {
                        if (waitingForLocation && getView() != null) {
                            getView().showLocMessage();
                        }
                    }, 3000);

                    Logcat.d("location call");
                } else {
                    Logcat.d("location call no permission");
                    api.createRecord(record)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .flatMap(savedRecord -> {
                                if (savedRecord.isOutRecord()) {
                                    stopTimer();
                                }

                                return api.getReport(savedRecord.getUid());
                            })
                            .flatMap(taReport -> {
                                repo.createOrUpdate(taReport);
                                TAReportUtil.generateReports(repo, sessionUtil);
                                update();
                                return Observable.just(1);
                            }).subscribe(item -> {
                                listener.onCreateSuccess();
                            }, err -> {
                                listener.onCreateFailure();
                            });
                }

            } else {

                // Below Android 6.0 location permissions are granted at install, so the update is
                // requested without a check.
                locationManager.requestSingleUpdate(network_enabled ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER, listen, null);

                waitingForLocation = true;

                new Handler().postDelayed(() -> {
                    if (waitingForLocation && getView() != null) {
                        getView().showLocMessage();
                    }
                }, 3000);

                Logcat.d("location call api < 23");

            }


        } else {
            api.createRecord(record)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .flatMap(savedRecord -> {
                        if (savedRecord.isOutRecord()) {
                            stopTimer();
                        }

                        return api.getReport(savedRecord.getUid());
                    })
                    .flatMap(taReport -> {
                        repo.createOrUpdate(taReport);
                        TAReportUtil.generateReports(repo, sessionUtil);

                        update();

                        return Observable.just(1);
                    }).subscribe(item -> {
                        listener.onCreateSuccess();
                    }, err -> {
                        listener.onCreateFailure();
                    });
        }

        // 1 only means the request was started, not that it succeeded.
        return 1;
    }

    /**
     * Sends one request covering all given dates and stores the server's answer; a null or empty
     * list returns an error Observable before any call is built. Non-work days are still sent, and
     * the view is only told how many there are.
     */
    @Override
    public Observable createRequest(List<Date> dates) {
        UserRequestDayOffBody request = new UserRequestDayOffBody();
        request.setUid(null);
        request.setBas_ByUserUID(repo.getProfile().getUid());
        request.setBas_Timestamp(DateTime.now().getMillis());
        request.setBas_Type(requestType.getValue());
        request.setDat_Data(new RealmList<>());
        request.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        request.setSrc_DeviceName(DeviceUtils.getDeviceName());

        RequestDataDate data;

        TAConfig config = repo.getConfig();

        DateTime currentDay;

        // days falling on a holiday or outside the work week
        int nonWorkDayCount = 0;

        if (dates != null && !dates.isEmpty()) {

            for (Date date : dates) {
                currentDay = new DateTime(date.getTime(), sessionUtil.getZone());

                // Joda numbers Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and leaves Monday to
                // Saturday as 1 to 6, the numbering the work-day list is checked against.
                if (DateUtil.isHoliday(currentDay, repo) || !config.getWorkDaysPerWeekAsList().contains(currentDay.getDayOfWeek() % 7)) {
                    nonWorkDayCount++;
                }

                Logcat.d(new DateTime(date.getTime(), sessionUtil.getZone()).withZoneRetainFields(DateTimeZone.UTC).toString());

                data = new RequestDataDate();

                // Keeps the session-local wall-clock fields but labels them UTC: local midnight in
                // a UTC+2 zone becomes the UTC-midnight millis of the same calendar day, two hours
                // later as an instant. The counting methods reverse this with withZoneRetainFields
                // into the local zone.
                data.setDate(new DateTime(date.getTime(), sessionUtil.getZone()).withZoneRetainFields(DateTimeZone.UTC).getMillis());

                request.getDat_Data().add(data);
            }

        } else {
            // Nothing has been sent at this point; the request body built so far is discarded.
            return Observable.error(new Throwable());
        }

        Observable observable;

        if (requestType == UserRequestType.Vacation) {
            observable = api.createVacationRequest(request);
        } else {
            observable = api.createSickLeaveRequest(request);
        }


        // Shown synchronously while the call is built, before any response arrives.
        if (nonWorkDayCount != 0) {
            getView().showVacSickMessage(nonWorkDayCount);
        }

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((savedRequest) -> {
                    // The response is cast to UserRequest and saved, then replaced by a single 1
                    // for the caller.
                    repo.createOrUpdate((UserRequest) savedRequest);

                    return Observable.just(1);
                });
    }

    @Override
    public void setStopwatchListener(StopWatchListener stopWatchListener) {
        this.stopWatchListener = stopWatchListener;
    }

    /**
     * Each tick recomputes the running part from the clock instead of adding a second, so a late
     * tick does not drift: start 1,000,000 and now 1,065,000 give 65,000 ms, and with a total of
     * 3,600,000 the listener gets 3,665,000. The running state and current elapsed time go to
     * preferences on every tick.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerRunning) {
                // Changing the zone leaves getMillis unchanged, so this is plain epoch
                // milliseconds minus the start.
                dashboardItem.currentElapsedTime = DateTime.now().withZone(DateTimeZone.UTC).getMillis() - dashboardItem.startTime;
                MySharedPreferences.setTimerRunning(TbsApp.getInstance(), true, dashboardItem.currentElapsedTime);
                if (stopWatchListener != null)
                    stopWatchListener.onUpdateTime(dashboardItem.totalElapsedTime + dashboardItem.currentElapsedTime);
                handler.postDelayed(this, 1000);
            } else {
                // The first tick after stopTimer lands here, records the stopped state and does
                // not re-post, which ends the loop.
                Logcat.d("stopped");
                MySharedPreferences.setTimerRunning(TbsApp.getInstance(), false, 0);
            }

        }
    };

    /**
     * Ignored while already running, so a second call neither moves the start time nor starts a
     * second tick loop.
     */
    public void startTimer(Long from) {
        Logcat.d("startTimer called");
        if (timerRunning)
            return;

        dashboardItem.startTime = from;
        timerRunning = true;

        handler.post(timerRunnable);
    }

    public void stopTimer() {
        // The cleanup happens on the pending tick, up to a second later.
        timerRunning = false;
    }

    @Override
    public void setRequestType(UserRequestType type) {
        this.requestType = type;
    }

    /**
     * Returns used/allowed for the current year: confirmed vacation days off plus days of pending
     * vacation requests, counting only configured work days that are not holidays, e.g. 7 counted
     * with an allowance of 25 gives "7/25".
     */
    @Override
    public String getVacationString() {
        // A day is treated as a holiday only when its converted millis equal a stored holiday
        // timestamp exactly.
        HashSet<Long> holidaysTaken = new HashSet<>();

        // The range uses the device default zone; the end is the last day of the year at hour 23,
        // keeping the current minute and second.
        DateTime rangeStart = DateTime.now().withDayOfYear(1).withTimeAtStartOfDay();
        DateTime rangeEnd = DateTime.now().withMonthOfYear(12).withDayOfMonth(31).withHourOfDay(23);

        List<Holidays> holidays = repo.getAll(Holidays.class);
        for (Holidays holiday : holidays) {
            Logcat.d(new DateTime(holiday.getTimestamp()).toString());
            holidaysTaken.add(holiday.getTimestamp());
        }

        int count = 0;
        TAConfig config = repo.getConfig();

        RealmResults<TADaysOff> daysOffs = repo.getDaysOff(rangeStart.getMillis(), rangeEnd.getMillis());

        for (TADaysOff item : daysOffs) {
            if (item.getTypeEnum() == UserRequestType.Vacation) {

                // Reverses the encoding from createRequest: the stored UTC fields are read back as
                // the same wall-clock day in the session zone.
                DateTime day = new DateTime(item.getDate(), DateTimeZone.UTC).withZoneRetainFields(provider.getZone());

                if (config.getWorkDaysPerWeekAsList().contains(day.getDayOfWeek() % 7)) {
                    if (!holidaysTaken.contains(day.getMillis()))
                        count++;
                }
            }
        }

        // Only requests with no response state are added on top of the confirmed days off.
        RealmResults<UserRequest> requests = repo.getVacRequests();
        for (UserRequest item : requests) {
            Logcat.d("vacation");
            if (item.getRsp_State() == null) {
                Logcat.d("unconfirmed");
                for (RequestDataDate day : item.getDat_Data().getTaDaysOff()) {
                    DateTime request = new DateTime(day.getDate(), DateTimeZone.UTC).withZoneRetainFields(provider.getZone());
                    Logcat.d(request.toString());

                    if (config.getWorkDaysPerWeekAsList().contains(request.getDayOfWeek() % 7))
                        if (!holidaysTaken.contains(request.getMillis())) {
                            // Compares the raw stored millis with the range, strictly after the
                            // start and up to the end inclusive.
                            if (day.getDate() > rangeStart.getMillis() && day.getDate() <= rangeEnd.getMillis()) {
                                count++;
                                Logcat.d("is this year and not on holiday " + request.toString());
                            }
                        }
                }
            }
        }

        return (count) + "/" + config.getVacationDaysPerYear();
    }

    /**
     * Counts days from every stored sick-leave request, answered or not, that fall in the current
     * year in the session zone, are not holidays according to DateUtil.isHoliday and land on a
     * configured work day; only the count is returned, with no allowance.
     */
    @Override
    public String getSickdaysString() {
        List<UserRequest> reqs = repo.getListBy(UserRequest.class, "bas_Type", UserRequestType.Sickleave.getValue());

        int count = 0;

        DateTime day;
        TAConfig config = repo.getConfig();

        for (UserRequest req : reqs) {
            for (RequestDataDate date : req.getDat_Data().getTaDaysOff()) {
                day = new DateTime(date.getDate(), DateTimeZone.UTC).withZoneRetainFields(sessionUtil.getZone());
                if (DateTime.now().withZone(sessionUtil.getZone()).getYear() == day.getYear()) {
                    if (!DateUtil.isHoliday(day, repo)) {
                        if (config.getWorkDaysPerWeekAsList().contains(day.getDayOfWeek() % 7))
                            count++;
                    }
                }
            }
        }

        return String.valueOf(count);
    }

    /**
     * Feeds the adapter; both list methods load items on first use, and getZone supplies the
     * session zone that fetchItems also uses for revision times.
     */
    MainDashboardRequestAdapter.RequestProvider provider = new MainDashboardRequestAdapter.RequestProvider() {

        @Override
        public List<RequestItem> getRequests() {
            if (items == null)
                fetchItems();

            return items;
        }

        @Override
        public int getRequestsSize() {
            // getRequests fills items as a side effect, so the size is then read from the field.
            if (items == null)
                getRequests();
            return items.size();
        }

        @Override
        public DateTimeZone getZone() {
            return sessionUtil.getZone();
        }


    };

    @Override
    public MainDashboardRequestAdapter.RequestProvider getDashboardProvider() {
        return provider;
    }

    /**
     * -1 stands for a missing config, and DashboardItem's progress methods check for it.
     */
    public int getWeeklyMaxHours() {

        TAConfig config = repo.getConfig();

        if (config == null) {
            return -1;
        } else {
            return config.getAllocHoursPerWeek();
        }
    }

    /**
     * Spreads the weekly allocation evenly over the configured work days and adds that share for
     * each work day of the current month in the session zone, then truncates: 40 hours over 5 days
     * is 8 per day, and 22 work days give 176; 38 over 5 is 7.6, and 21 days give 159.6, returned
     * as 159.
     */
    public int getMonthlyMaxHours() {

        DateTime now = DateTime.now().withZone(sessionUtil.getZone());

        // Starts at local midnight on the month's first day; the loop walks forward one day at a
        // time until the month changes.
        DateTime currentMonth = now.withTimeAtStartOfDay().withDayOfMonth(1);

        TAConfig config = repo.getConfig();

        if (config == null) {
            return -1;
        } else {
            float dailyHours = config.getAllocHoursPerWeek() / (float) config.getWorkDaysPerWeekAsList().size();

            Float sum = 0F;

            // sum the daily share over every work day of the current month
            while (currentMonth.getMonthOfYear() == now.getMonthOfYear()) {
                if (config.getWorkDaysPerWeekAsList().contains(currentMonth.getDayOfWeek() % 7)) {
                    sum += dailyHours;
                }
                currentMonth = currentMonth.plusDays(1);
            }

            return sum.intValue();
        }
    }

    @Override
    public String getWeeklyMaxHoursString() {
        return String.valueOf(getWeeklyMaxHours());
    }

    @Override
    public String getMonthlyMaxHoursString() {
        return String.valueOf(getMonthlyMaxHours());
    }

    /**
     * Today's standing built from the repo: stored weekly and monthly hours from the profile, plus
     * live stopwatch values that the outer timer updates in place. As an inner class it reads the
     * outer session zone, limits and listener.
     */
    public class DashboardItem {
        boolean isOnDuty = false;

        Long startTime = 0L;
        Long totalElapsedTime = 0L;
        Long currentElapsedTime = 0L;


        /**
         * Index 0 holds the weekly and index 1 the monthly hours already recorded in the profile.
         */
        Float[] workedHours = new Float[]{0f, 0f};

        public Float[] getWorkedHours() {
            return workedHours;
        }

        public void setWorkedHours(Float[] workedHours) {
            this.workedHours = workedHours;
        }

        public String[] getCurrentStatus() {
            return new String[]{"03", "45", "12"};
        }

        public String getWeeklyHoursString() {
            // Adds the live elapsed milliseconds as hours and floors the sum, e.g. 12.5 stored
            // plus 5,400,000 ms (1.5 h) gives "14/".
            return String.valueOf((int) Math.floor(workedHours[0] + ((totalElapsedTime + currentElapsedTime) / 3600000f)) + "/");
        }

        public String getMonthlyHoursString() {
            return String.valueOf((int) Math.floor(workedHours[1] + ((totalElapsedTime + currentElapsedTime) / 3600000f)) + "/");
        }

        /**
         * Percentage of the weekly maximum including the running time, e.g. 20 hours of 40 gives
         * 50, with no cap above 100; -1 when no config is stored.
         */
        public int getWeeklyProgress() {

            int mt = getWeeklyMaxHours();

            if (mt != -1)
                return (int) ((workedHours[0] + ((totalElapsedTime + currentElapsedTime) / 3600000f)) / mt * 100f);
            else
                return -1;
        }

        public int getMonthlyProgress() {

            int mt = getMonthlyMaxHours();

            if (mt != -1)
                return (int) ((workedHours[1] + ((totalElapsedTime + currentElapsedTime) / 3600000f)) / mt * 100f);
            else
                return -1;
        }

        public boolean isOnDuty() {
            return isOnDuty;
        }

        public void setOnDuty(boolean onDuty) {
            isOnDuty = onDuty;
        }

        public StopWatchListener getStopWatchListener() {
            return stopWatchListener;
        }

        /**
         * -1 stands for no report today.
         */
        public Long getTodaysReportId() {
            if (todaysReport == null) {
                return -1L;
            }

            return todaysReport.getId();
        }

        DailyReport todaysReport;

        public void setTodaysReport(DailyReport report) {
            this.todaysReport = report;
        }

        public TAReport getLastTAReport() {
            return repo.getLastTAReport();
        }

        /**
         * Returns an empty list instead of null when there is no report.
         */
        public RealmList<TAReport> getTodaysTaReports() {
            if (todaysReport != null) {
                return todaysReport.getTAReports();
            }

            return new RealmList<>();

        }

        /**
         * Looks up today's daily report by the session-zone start-of-day millis and works on a
         * copy of it. A missing or invalid report means off duty; otherwise
         * calculateDuration(true), run inside a repo transaction, gives the open start time, and
         * getDuration, read after it, gives the completed total.
         */
        public DashboardItem(Repo repo) {
            Logcat.d("creating dashoard item");

            Profile profile = repo.getProfile();

            workedHours[0] = profile.getWeeklyHours();
            workedHours[1] = profile.getMonthlyHours();

            todaysReport = repo.copyFromRealm(repo.getDailyReportByDay(
                    DateTime.now().withZone(sessionUtil.getZone()).withTimeAtStartOfDay()
                            .getMillis()));


            if (todaysReport == null) {
                Logcat.d("todays report is null");
                isOnDuty = false;

            } else if (!todaysReport.isValidReport()) {
                Logcat.d("todays report is not valid");
                isOnDuty = false;
            } else {
                Logcat.d("todays report is valid");
                repo.executeTransaction(realm -> startTime = todaysReport.calculateDuration(true));
                totalElapsedTime = todaysReport.getDuration();

                // a start time of -1 means the last record is not an open shift
                if (startTime != -1L) {
                    isOnDuty = true;
                } else {
                    isOnDuty = false;
                    totalElapsedTime = todaysReport.getDuration();
                }
            }
        }
    }

    /**
     * Reports the outcome of createRecord's network chain: success once the report is stored and
     * the dashboard rebuilt, failure on an error from any step.
     */
    interface CreateRecordListener {
        void onCreateSuccess();

        void onCreateFailure();
    }

    /**
     * onUpdateTime receives today's report duration plus the running part, in milliseconds, on
     * each timer tick.
     */
    interface StopWatchListener {
        void onUpdateTime(Long time);

        void onStopTimer();
    }
}
