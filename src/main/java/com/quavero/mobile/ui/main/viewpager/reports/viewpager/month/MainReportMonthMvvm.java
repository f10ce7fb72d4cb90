/*
 * Contract between the month fragment and its view model. The view adds nothing to MvvmView, while
 * the view model exposes the month start, navigation, label text, week starts and the
 * ReportProvider that the adapter reads.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import org.joda.time.DateTime;

public interface MainReportMonthMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View>{
        MainReportMonthAdapter.ReportProvider getReportProvider();

        void setStartDate(Long startDate);

        void update();

        String getWorkedHours();
        long getDailyHoursMillis();
        String getDailyHoursLabel();
        Long getStartDate();

        DateTime getStart();

        DateTime getEnd();

        String getMonthLabel();

        /**
         * Turns an adapter row position into the start of the week that contains that day.
         */
        Long getWeekStart(int adapterPosition);

        boolean isThisMonth();

        void previousMonth();

        void nextMonth();
    }
}
