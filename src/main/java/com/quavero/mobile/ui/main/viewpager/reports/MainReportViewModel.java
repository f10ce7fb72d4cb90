/*
 * View model for the reports tab. It keeps the injected Repo and SessionUtil, and getZone forwards
 * to the session's zone.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.auth.SessionUtil;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class MainReportViewModel extends BaseViewModel<MainReportMvvm.View> implements MainReportMvvm.ViewModel {

    Repo repo;
    SessionUtil sessionUtil;

    @Inject
    public MainReportViewModel(Repo repo, SessionUtil sessionUtil) {
        this.repo = repo;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public MainReportMvvm.View getView() {
        // Only forwards to the base implementation and narrows the return type to
        // MainReportMvvm.View.
        return super.getView();
    }

    @Override
    public DateTimeZone getZone() {
        // Reads the zone from SessionUtil on each call, so a change to the session zone shows up
        // the next time this is called.
        return sessionUtil.getZone();
    }
}
