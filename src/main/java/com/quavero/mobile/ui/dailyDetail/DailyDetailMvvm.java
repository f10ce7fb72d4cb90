/*
 * Contract between the daily-detail screen and its view model. View adds no methods to MvvmView.
 * ViewModel exposes day navigation, date and worked-hours labels, and report selection. It also
 * hands out the provider that DailyDetailAdapter reads and returns Observables for the delete,
 * undo and edit actions.
 */
package com.quavero.mobile.ui.dailyDetail;

import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import org.joda.time.DateTimeZone;

import rx.Observable;

public interface DailyDetailMvvm {

    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View> {

        void update();

        void update(long date);

        void nextDay();

        void previousDay();

        DailyReport getDailyReport();

        long getDate();

        String getDateLabel();

        String getWorkedHours();

        boolean isToday();

        DateTimeZone getZone();

        void selectReport(TAReport report);

        /**
         * Returns the DailyDetailAdapter.DailyDetailProvider that feeds the adapter's rows.
         */
        DailyDetailAdapter.DailyDetailProvider getProvider();

        /**
         * The delete, undo and edit actions return raw Observables, so callers get no element type
         * from this contract.
         */
        Observable deleteSelectedReport(int position);

        Observable undoSelectedRequest();

        Observable editSelectedReport(RecordContext context, String reason);

        int getIndexOfFirst();

        String getSelectedReportTime();
    }
}
