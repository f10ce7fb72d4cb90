/*
 * Contract between the settings fragment and its view model. The view adds nothing to MvvmView.
 * The view model covers logout, PIN state, user and site access, session clearing, and the
 * adapter's record source.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import java.util.ArrayList;

public interface MainSettingsMvvm {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {

        void logout();

        void setPinOff();

        boolean hasPin();

        User getUser();

        Site getSite();

        ArrayList<Site> getSites();

        void setSite(Site site);

        void clearUserSession();

        void delete();

        /**
         * Gives the RecordProvider that MainSettingsAdapter reads its row count from.
         */
        MainSettingsAdapter.RecordProvider getRecordProvider();
    }
}
