/*
 * Sets the contract between the dashboard screen and its view model. The view exposes only two
 * message hooks. The view model saves and restores its state through Bundles and supplies the
 * request list data and the dashboard item to the UI. It also returns rx Observables for
 * refreshing and for creating requests from a list of dates.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import android.os.Bundle;

import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeZone;

import rx.Observable;

public interface MainDashboardMvvm {

    interface View extends MvvmView {

        void showLocMessage();
        void showVacSickMessage(int ignored);
    }

    interface ViewModel extends MvvmViewModel<View> {

        void onRestore(Bundle savedInstanceState);
        void onSaveInstance(Bundle outState);
        @Override
        void onPause();
        /**
         * The provider returned here is the one MainDashboardRequestAdapter reads its rows, row
         * count and zone from.
         */
        MainDashboardRequestAdapter.RequestProvider getDashboardProvider();
        MainDashboardViewModel.DashboardItem getDashboardItem();
        DateTimeZone getSelectedOffset();
        void setStopwatchListener(MainDashboardViewModel.StopWatchListener listener);
        Observable update();
        void setRequestType(UserRequestType type);
        int createRecord(RecordContext context, String userId, MainDashboardViewModel.CreateRecordListener listener);
        String getSickdaysString();
        String getVacationString();
        String getWeeklyMaxHoursString();
        String getMonthlyMaxHoursString();
        Observable createRequest(List<Date> dates);
        void fetchItems();
    }
}
