/*
 * Defines the contract between the week report fragment and its view model: the View side adds
 * nothing to MvvmView, while the ViewModel owns the shown week, its navigation and labels, and the
 * ReportProvider that the adapter reads from.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import org.joda.time.DateTime;

public interface MainReportWeekMvvm {

    public interface View extends MvvmView{
    }

    interface ViewModel extends MvvmViewModel<View> {

        void update();

        public DateTime getEnd();
        public DateTime getStart();
        public boolean isThisWeek();
        public void previousWeek();
        public void nextWeek();

        /**
         * Used by the fragment to keep future days from opening the detail screen.
         */
        public boolean isAfterToday(Long time);

        public void setStartDate(long date);

        public Long getStartDate();

        public long getDailyHoursMillis();

        public MainReportWeekAdapter.ReportProvider getReportProvider();

        public String getWorkedHours();
        public String getWeekLabel();

        public void setThisWeek();

        public String getDailyHoursLabel();
    }
}
