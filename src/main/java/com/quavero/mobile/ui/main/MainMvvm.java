package com.quavero.mobile.ui.main;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import java.util.ArrayList;

import org.joda.time.DateTimeZone;

import rx.Observable;

/**
 * Contract between the main screen and its view model. The view model calls back into the View
 * when a websocket event asks for a reload.
 */
public interface MainMvvm {

    interface View extends MvvmView {

        void showProgressbar();
        void loadData();
    }

    interface ViewModel extends MvvmViewModel<View> {

        /**
         * Full sync. Emits 1 when done, or 2 when there was no selected site and login was opened.
         */
        Observable<Integer> getData();
        /**
         * Rebuilds the reports from the stored data only.
         */
        Observable refreshData();
        void openWebsocket();
        void closeWebsocket();
        void refreshWebsocket();
        Observable getPlaces();
        DateTimeZone getSelectedOffset();
        /**
         * Start-of-day millis, in the selected zone, of the days that can't be requested.
         */
        ArrayList<Long> getDeactivatedDates();
        /**
         * 0 = Sunday to 6 = Saturday.
         */
        int getFirstDayOfWeek();
        /**
         * Whether a sync has stored the user's profile.
         */
        boolean hasProfile();
    }
}
