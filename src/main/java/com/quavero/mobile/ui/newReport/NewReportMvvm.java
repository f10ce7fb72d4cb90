/*
 * Contract between the new-record screen and its view model: the view only finishes itself and
 * shows or hides progress, while the view model takes the date and hour, tracks time changes,
 * supplies the context listener and submits the record.
 */
package com.quavero.mobile.ui.newReport;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

public interface NewReportMvvm {
    interface View extends MvvmView {
        void finishActivity();

        void toggleProgressBar(boolean show);

    }

    interface ViewModel extends MvvmViewModel<View> {


        void update(long dateId, int position);

        int getHour();

        ContextAdapter.ContextListener getListener();

        void setTime(int hourOfDay, int minute);

        void createRecord();

    }
}
