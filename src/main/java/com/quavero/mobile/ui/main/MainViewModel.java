/*
 * Backs a view that shows attendance data for the selected site: getData syncs users, attendance
 * reports, requests, config, devices, places, holidays and days off from the API into the local
 * repo, then rebuilds reports from what was stored. The user-list call runs first and fills the
 * shared profile field, which the report, request and days-off calls read, so that step must
 * finish before the two zipped fetch groups are built. Each group deletes its old tables before
 * writing fresh rows. Websocket handlers ask the attached view to reload when an event concerns
 * the stored profile, and the getters read the repo and session.
 */
package com.quavero.mobile.ui.main;

import android.text.TextUtils;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.Place;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.RequestData;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.RequestDataRevision;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.response.HolidaysResponse;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.TAReportUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class MainViewModel extends BaseViewModel<MainMvvm.View> implements MainMvvm.ViewModel {

    /**
     * Navigator is not a constructor argument; it is set after construction by member injection,
     * as the factory does in provideInstance.
     */
    @Inject
    public MainViewModel(SessionUtil sessionUtil, Repo repo, TbsApi api, SocketUtil socketUtil) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.api = api;
        this.socketUtil = socketUtil;
    }

    /**
     * Filled in getData's doOnNext step and read by the flatMap that follows, so it must be set
     * before that lambda runs; it is reset to null at the start of each sync.
     */
    Profile profile;
    SessionUtil sessionUtil;
    Repo repo;
    TbsApi api;
    SocketUtil socketUtil;

    @Override
    public Observable<Integer> getData() {
        // With no selected site there is nothing to sync, so the session is logged out, this
        // screen finished and the login screen started, and 2 is emitted instead of the 1 that a
        // completed sync emits.
        if (sessionUtil.getSelectedSite() == null) {
            sessionUtil.logoutUser();
            navigator.get().finishActivity();
            navigator.get().startActivity(LoginActivity.class);
            return Observable.just(2);
        } else {

            //link user id for selected site
            Long linkUserId = sessionUtil.getSelectedSite().getLinkUserUID();
            // get profile inf
            return api.getAllUsers()
                    .doOnNext(response -> {
                        //select profile from all users; none matching fails the sync below
                        profile = null;
                        List<User> items = response.getItems();
                        for (User user : items) {
                            Logcat.d(user.getUid() + user.getBas_LastName());
                            // Only the user whose uid equals the site's link user id becomes the
                            // profile; the stored profile is reused when present, so any fields
                            // not set below keep their saved values.
                            if (user.getUid() == linkUserId.longValue()) {
                                profile = repo.copyFromRealm(repo.getProfile());
                                // A first sync has no stored profile yet, so a fresh one is
                                // created.
                                if (profile == null) {
                                    profile = new Profile();
                                }

                                profile.setUserId(user.getBas_UserID());
                                profile.setUid(user.getUid());
                                profile.setFirstName(user.getBas_FirstName());
                                profile.setLastName(user.getBas_LastName());
                                profile.setLink_userId(String.valueOf(linkUserId));
                                profile.setAcc_Role(user.getAcc_Role());

                                //save profile
                                repo.createOrUpdate(profile);
                            }
                        }
                        //save users
                        repo.createOrUpdateList(items);
                    })
                    .flatMap(usersResponse -> Observable.zip(
                            //get attendance record and user request
                            Observable.zip(
                                    api.getAllReports(this.profile.getUserId(), 1000000),
                                    api.getAllUserRequests(this.profile.getUid(), 1000000), (reportResponse, userRequestResponse) -> {
                                        //delete old records
                                        repo.delete(TAReport.class);
                                        repo.delete(UserRequest.class);
                                        repo.delete(RequestData.class);
                                        repo.delete(RequestDataDate.class);
                                        repo.delete(RequestDataRevision.class);

                                        // An empty list is stored when the report response is
                                        // null, so the delete above still clears old reports.
                                        List<TAReport> reports = new ArrayList<>();
                                        List<UserRequest> vacationRequests = new ArrayList<>();
                                        if (reportResponse != null) {
                                            reports = reportResponse.getItems();
                                        }
                                        vacationRequests = userRequestResponse.getItems();

                                        //save attendance records and userRequests
                                        repo.createOrUpdateList(reports);
                                        repo.createOrUpdateList(vacationRequests);
                                        // The 1 returned by each inner combiner only signals that
                                        // its saves finished; the outer combiner ignores both
                                        // values.
                                        return 1;
                                    }),
                            //get config,device,places,records,holidays
                            Observable.zip(
                                    api.getConfig(), api.getUserConfig(String.valueOf(repo.getProfile().getUid()), false), api.getAllDevice(), api.getAllPlaces(), api.getAttendance(), api.getAllHolidays(), api.getAllUserRequests((long) 200, true),api.getAttendance(),api.getUsersDaysOff(String.valueOf(this.profile.getUid())),
                                    (taConfig, userConfig, devices, places, taReports, holidays, taVacRequests, tas, daysOff) -> {
                                // delete old config, places, devices, holidays and days off
                                repo.delete(TAConfig.class);
                                // The API calls feeding this combiner were built when flatMap ran,
                                // after doOnNext had saved the profile, so repo.getProfile()
                                // already holds this sync's user and its uid.
                                repo.delete(Place.class);
                                repo.delete(Device.class);
                                repo.delete(Holidays.class);
                                repo.delete(TADaysOff.class);

                                // Each list stays empty when its response is null, so the save or
                                // bind that uses it writes nothing for that type.
                                List<Place> placesList = new ArrayList<>();
                                List<TAReport> reportsList = new ArrayList<>();
                                List<Device> devicesList = new ArrayList<>();
                                List<UserRequest> vacList = new ArrayList<>();
                                List<TADaysOff> daysList = new ArrayList<>();

                                if (places != null) {
                                    placesList = places.getItems();
                                }

                                if (taReports != null) {
                                    reportsList = taReports.getItems();
                                }

                                if (devices != null) {
                                    devicesList = devices.getItems();
                                }

                                if (taVacRequests != null) {
                                    vacList = taVacRequests.getItems();
                                }

                                if (daysOff != null) {
                                    daysList = daysOff.getItems();
                                }

                                // create list of holidays
                                List<Holidays> holidaysArrayList = new ArrayList<>();
                                if (holidays != null) {
                                    // The holiday date is read as a UTC instant and its wall-clock
                                    // fields are kept in the session zone; for a zone two hours
                                    // ahead of UTC, midnight UTC becomes local midnight, an
                                    // instant two hours earlier, and that millis value is stored.
                                    for (HolidaysResponse.MyHolidays.HolidayDay day:holidays.getDat_Holidays()){
                                        Logcat.d(new DateTime(day.getDate(), DateTimeZone.UTC).withZoneRetainFields(sessionUtil.getZone()).toString());
                                        holidaysArrayList.add(new Holidays(new DateTime(day.getDate(), DateTimeZone.UTC).withZoneRetainFields(sessionUtil.getZone()).getMillis()));
                                    }
                                }
                                // save config
                                if (userConfig != null) {
                                    // The max allowed work hours from the general config overwrite
                                    // the user config's value before it is saved; when userConfig
                                    // is null nothing replaces the config rows deleted above.
                                    if (taConfig!=null) {
                                        userConfig.setMaxAllowedWorkHoursPerDay(taConfig.getMaxAllowedWorkHoursPerDay());
                                    }
                                    repo.create(userConfig);
                                }

                                //save devices
                                repo.createOrUpdateList(devicesList);

                                //save holidays
                                repo.createOrUpdateList(holidaysArrayList);

                                //save daysOff
                                repo.createOrUpdateList(daysList);

                                // get all users(saved in database)
                                List<User> users = repo.getAll(User.class);

                                // set corresponding records,devices,users and vacation requests to places
                                for (Place place : placesList) {
                                    // Each place is bound to the full device list and to the users
                                    // saved in the first step, together with this call's reports
                                    // and requests, before the places are saved.
                                    place.bindDevices(devicesList);
                                    place.bindUsers(users, reportsList, vacList);
                                }

                                // save places
                                repo.createOrUpdateList(placesList);
                                return 1;
                            }), (reportsSaved, placesSaved) -> {
                        // generate reports
                        TAReportUtil.generateReports(repo, sessionUtil);
                        // Runs only after both inner zips have emitted, so reports are generated
                        // from the freshly stored tables.
                        return 1;
                            }
                    ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /*
       regenerate reports from the stored data
      */
    @Override
    public Observable refreshData() {

        // Generate reports
        TAReportUtil.generateReports(repo, sessionUtil);
        // Reports are rebuilt on the calling thread before the observable is returned; the emitted
        // 1 carries no data.
        return Observable.just(1);
    }

    @Override
    public void openWebsocket() {
        // Requires a selected site, whose GUID picks the socket channel; every handler reloads
        // only while a view is attached.
        socketUtil.openWebsocket(sessionUtil.getSelectedSite().getGUID(), new SocketUtil.WebSocketListener() {
            @Override
            public void onRecordInserted(SocketUtil.SocketData data) {
                // A record raised from this device sets a shared-preferences flag; while it is set
                // the reload is skipped, and the flag is cleared after every event, so one local
                // insert suppresses exactly one refresh.
                Logcat.d("was here - " + MySharedPreferences.getRecordRaisedHere(getContext()));
                Logcat.d("was this user - " + data.getData().getUserID().equals(repo.getProfile().getUserId()));
                //refresh data if use was not the one who raised new record and the data is relevant
                if (!MySharedPreferences.getRecordRaisedHere(getContext())&& getView()!=null&&data.getData().getUserID().equals(repo.getProfile().getUserId())) {
                    Logcat.d("refreshing");
                    getView().showProgressbar();
                    getView().loadData();
                }
                MySharedPreferences.setRecordRaisedHere(getContext(), false);
            }

            // Reloads only when a request with the event's uid is already in the local repo.
            @Override
            public void onUserRequestResponded(SocketUtil.SocketData data) {
                //reload data if user was the one who made a request and there was a response
                if (repo.getBy(UserRequest.class, "uid", data.getData().getUid()) != null&&getView()!=null) {
                    getView().showProgressbar();
                    getView().loadData();
                }
            }

            @Override
            public void onRevisionInserted(SocketUtil.SocketData data) {
                //reload data if is relevant
                Logcat.d(data.getData().getUserID());
                // TextUtils.equals treats two nulls as equal and a single null as unequal, so a
                // missing user id on either side does not throw here.
                if (TextUtils.equals(data.getData().getUserID(), repo.getProfile().getUserId())&&getView()!=null) {
                    getView().showProgressbar();
                    getView().loadData();
                }
            }
        });
    }

    @Override
    public void closeWebsocket() {
        socketUtil.closeWebsocket();
    }

    @Override
    public void refreshWebsocket() {
            socketUtil.refreshConnection();
    }

    /*
    reload devices, places, users, records and vacation requests
     */
    @Override
    public Observable getPlaces() {
        // Deletes and refreshes only places, devices and users; the reports and requests fetched
        // here are used for binding and are not stored. No schedulers are applied, unlike getData,
        // so the caller chooses the threads.
        return Observable.zip(api.getAllDevice(), api.getAllPlaces(), api.getAllUsers(), api.getAttendance(), api.getAllUserRequests((long) 200, true), (devices, places, users, taReports, taVacRequests) -> {
            //delete old lists
            repo.delete(Place.class);
            repo.delete(Device.class);
            repo.delete(User.class);

            List<Place> placesList = new ArrayList<>();
            List<User> usersList = new ArrayList<>();
            List<Device> devicesList = new ArrayList<>();
            List<TAReport> reportsList = new ArrayList<>();
            List<UserRequest> vacList = new ArrayList<>();

            if (places != null) {
                placesList = places.getItems();
            }
            //get lists from resposes if they ar not null
            if (users != null) {
                usersList = users.getItems();
            }
            if (taReports != null) {
                reportsList = taReports.getItems();
            }
            if (devices != null) {
                devicesList = devices.getItems();
            }

            if (taVacRequests != null) {
                vacList = taVacRequests.getItems();
            }

            //save devices and users
            repo.createOrUpdateList(devicesList);
            // Places are bound to the users from this response, whereas getData binds them to
            // users read back from the repo.
            repo.createOrUpdateList(usersList);

            // set corresponding records,devices,users and vacation requests to places
            for (Place place : placesList) {
                place.bindDevices(devicesList);
                place.bindUsers(usersList, reportsList, vacList);
            }
            //save places
            repo.createOrUpdateList(placesList);
            return 1;});
    }

    @Override
    public DateTimeZone getSelectedOffset() {
        return sessionUtil.getZone();
    }

    // dates of pending vacation requests and days off, to be deactivated
    @Override
    public ArrayList<Long> getDeactivatedDates() {
        // Collects dates from stored requests with a null response state and from every stored day
        // off; duplicates are kept, so a day in both sources appears twice.
        ArrayList<Long> days=new ArrayList<>();

        List<UserRequest> requests=repo.getVacRequests();
        for (UserRequest request:requests){
            if (request.getRsp_State()==null && request.getDat_Data()!=null) {
                if (request.getDat_Data().getTaDaysOff() != null) {
                    for (RequestDataDate dataDate : request.getDat_Data().getTaDaysOff()) {
                        // Same UTC-to-session-zone shift as the holiday dates in getData, so a
                        // given calendar day yields the same millis in both places.
                        days.add(new DateTime(dataDate.getDate(),DateTimeZone.UTC).withZoneRetainFields(sessionUtil.getZone()).getMillis());
                    }
                }
            }
        }

        List<TADaysOff> requestsDaysOff=repo.getAll(TADaysOff.class);
        for (TADaysOff request:requestsDaysOff){
                    days.add(new DateTime(request.getDate(),DateTimeZone.UTC).withZoneRetainFields(sessionUtil.getZone()).getMillis());
        }

        for (Long l:days) {
            Logcat.d(new DateTime(l, sessionUtil.getZone()).toString());
        }
        return days;
    }

    @Override
    public int getFirstDayOfWeek() {
        // Returns 0 when the repo holds no config.
        if (repo.getConfig()!=null) {
            return repo.getConfig().getStartWorkDayOfWeek();
        }else {return 0;}
    }

    @Override
    public boolean hasProfile() {
        return repo.getProfile() != null;
    }
}
