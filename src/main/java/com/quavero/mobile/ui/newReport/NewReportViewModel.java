/*
 * Holds a draft TAReport for the new-record screen, fills it from the chosen time and context, and
 * submits it to the server as a revision request. update sets the starting time, setTime keeps the
 * report's timestamp in step with the picker, and tapping a context sets it on the report and
 * calls createRecord. createRecord needs a stored profile and rejects future timestamps; it then
 * sends the request and, on success, refetches all reports and user requests, replaces the local
 * copies and regenerates reports before finishing the screen.
 */
package com.quavero.mobile.ui.newReport;

import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.RequestData;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.RequestDataRevision;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.body.UserRequestRevisionBody;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;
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
public class NewReportViewModel extends BaseViewModel<NewReportMvvm.View> implements NewReportMvvm.ViewModel {
    Repo repo;
    TbsApi api;
    SessionUtil sessionUtil;
    /**
     * Draft report, created once per view model with the Unknown context; its timestamp is set
     * only in setTime.
     */
    TAReport report;
    DateTime selectedTime;
    Profile profile;
    ContextAdapter.ContextListener listener = new ContextAdapter.ContextListener() {
        @Override
        public void onContextClicked(RecordContext recordContext) {
            // Stores the tapped context on the draft and submits at once, with no separate confirm
            // step.
            report.setBas_Context(recordContext.getValue());
            createRecord();

        }

        @Override
        public boolean onContextLongClick(RecordContext recordContext) {
            // Returning false tells the view that the long press was not handled.
            return false;
        }
    };

    @Inject
    public NewReportViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;
        report = new TAReport();
        report.setBas_Context(RecordContext.Unknown.getValue());


    }

    @Override
    public void update(long dateId, int position) {

        // Reads the date id as epoch milliseconds, moves it into the session's zone, then sets the
        // hour to position and zeroes minutes and seconds. Example: position 9 gives 09:00:00 on
        // that day in the session zone.
        selectedTime = new DateTime(dateId).withZone(sessionUtil.getZone()).withHourOfDay(position).withMinuteOfHour(0).withSecondOfMinute(0);
        Logcat.d(selectedTime.toString());

    }

    @Override
    public int getHour() {
        return selectedTime.getHourOfDay();
    }

    @Override
    public ContextAdapter.ContextListener getListener() {
        return listener;
    }

    @Override
    public void setTime(int hourOfDay, int minute) {

        // Only this method writes the report's timestamp; update changes selectedTime but leaves
        // the report as it was.
        selectedTime = selectedTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute).withSecondOfMinute(0);
        Logcat.d(selectedTime.toString());
        report.setBas_Timestamp(selectedTime.getMillis());
    }

    @Override
    public void createRecord() {
        // Each early return below hides the progress bar again, so the screen does not stay in a
        // loading state.
        getView().toggleProgressBar(true);
        this.profile = repo.getProfile();
        if (this.profile == null) {
            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_identify_user), Toast.LENGTH_SHORT).show();
            getView().toggleProgressBar(false);
            return;
        }
        Logcat.d(DateTime.now().toString());
        // Compares both times in UTC; a record set later than the current moment is rejected
        // before any network call.
        if (report.getTimeStamp(DateTimeZone.UTC).isAfter(DateTime.now().withZone(DateTimeZone.UTC))) {
            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_valid_time), Toast.LENGTH_SHORT).show();
            getView().toggleProgressBar(false);
            return;
        }
        report.setUsr_UserID(profile.getUserId());
        report.setUsr_FirstName(profile.getFirstName());
        report.setUsr_LastName(profile.getLastName());
        report.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        report.setSrc_DeviceName(DeviceUtils.getDeviceName());
        UserRequestRevisionBody userRequestRevisionBody = new UserRequestRevisionBody();
        // The revision's own timestamp is the moment of submission, separate from the record's
        // chosen time.
        userRequestRevisionBody.setBas_Timestamp(DateTime.now().getMillis());
        userRequestRevisionBody.setBas_ByUserUID(profile.getUid());
        userRequestRevisionBody.setDat_Data(report);
        userRequestRevisionBody.setSrc_DeviceID(DeviceUtils.getDeviceId(getContext()));
        userRequestRevisionBody.setSrc_DeviceName(DeviceUtils.getDeviceName());

        // After the request is created, reload all reports (off the main thread) before closing
        // the screen.
        subscribe(api.createReportRequest(userRequestRevisionBody)
                .subscribeOn(Schedulers.io())
                .flatMap(request -> getReports())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getView().finishActivity(),
                        throwable -> {
                            ((Throwable) throwable).printStackTrace();
                            // Any error from the request or from the refetch after it ends up
                            // here: the stack trace is printed, a toast is shown and the progress
                            // bar hidden, so the screen stays open for another try.
                            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_create_request), Toast.LENGTH_SHORT).show();
                            getView().toggleProgressBar(false);
                        }));
    }

    public Observable getReports() {
        // Falls back to an empty Profile so that both calls below still run when no profile is
        // stored.
        this.profile = repo.getProfile();
        if (this.profile == null)
            this.profile = new Profile();
        // zip waits for a response from each call and combines the two in the function below.
        return Observable.zip(api.getAllReports(profile.getUserId(), 1000000),
                api.getAllUserRequests(profile.getUid(), 1000000),
                (reportsResponse, userRequestResponse) -> {

                    // Local reports, user requests and their nested request data are all deleted
                    // before saving, so the saved lists replace what was stored instead of merging
                    // with it.
                    repo.delete(TAReport.class);
                    repo.delete(UserRequest.class);
                    repo.delete(RequestData.class);
                    repo.delete(RequestDataDate.class);
                    repo.delete(RequestDataRevision.class);
                    List<TAReport> reports = new ArrayList<>();
                    List<UserRequest> userRequests = new ArrayList<>();
                    // A null reports response is saved as an empty list.
                    if (reportsResponse != null) {
                        reports = reportsResponse.getItems();
                    }
                    userRequests = userRequestResponse.getItems();
                    repo.createOrUpdateList(reports);
                    repo.createOrUpdateList(userRequests);
                    // Runs after both lists are saved, so the regenerated reports are built from
                    // the fresh data.
                    TAReportUtil.generateReports(repo, sessionUtil);
                    // The value 1 only marks completion; createRecord ignores it and finishes the
                    // screen.
                    return 1;
                });
    }
}
