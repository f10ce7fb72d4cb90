/*
 * Contract between the reports fragment and its view model; the view adds nothing to MvvmView.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import org.joda.time.DateTimeZone;

public interface MainReportMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View>{
        /**
         * Gives the zone that the fragment uses to floor the current month.
         */
        DateTimeZone getZone();
    }
}
