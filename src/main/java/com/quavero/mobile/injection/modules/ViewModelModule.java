/*
 * Abstract Dagger module that binds each screen's concrete view model class to its Mvvm.ViewModel
 * interface. A class that injects the interface type receives the concrete class Dagger builds.
 * Dagger never calls these methods or creates this class. It reads only the signatures, so each
 * concrete class must itself be obtainable by Dagger.
 */
package com.quavero.mobile.injection.modules;

import com.quavero.mobile.ui.dailyDetail.DailyDetailMvvm;
import com.quavero.mobile.ui.dailyDetail.DailyDetailViewModel;
import com.quavero.mobile.ui.daysOff.DaysOffMvvm;
import com.quavero.mobile.ui.daysOff.DaysOffViewModel;
import com.quavero.mobile.ui.login.LoginMvvm;
import com.quavero.mobile.ui.login.LoginViewModel;
import com.quavero.mobile.ui.main.MainMvvm;
import com.quavero.mobile.ui.main.MainViewModel;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardMvvm;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardViewModel;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceMvvm;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportMvvm;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthMvvm;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekMvvm;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekViewModel;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsMvvm;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsViewModel;
import com.quavero.mobile.ui.newReport.NewReportMvvm;
import com.quavero.mobile.ui.newReport.NewReportViewModel;
import com.quavero.mobile.ui.pin.PinMvvm;
import com.quavero.mobile.ui.pin.PinViewModel;
import com.quavero.mobile.ui.requests.RequestsMvvm;
import com.quavero.mobile.ui.requests.RequestsViewModel;
import com.quavero.mobile.ui.userSwitch.UserSwitchMvvm;
import com.quavero.mobile.ui.userSwitch.UserSwitchViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelModule {
    @Binds
    abstract LoginMvvm.ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    abstract PinMvvm.ViewModel bindPinViewModel(PinViewModel pinViewModel);

    /**
     * The parameter is named homeViewModel, but MainViewModel is what fills MainMvvm.ViewModel.
     */
    @Binds
    abstract MainMvvm.ViewModel bindMainViewModel(MainViewModel homeViewModel);

    @Binds
    abstract MainDashboardMvvm.ViewModel bindMainDashboardViewModel(MainDashboardViewModel mainDashboardViewModel);

    @Binds
    abstract MainSettingsMvvm.ViewModel bindSettingsViewModel(MainSettingsViewModel mainSettingsViewModel);

    /**
     * Despite the Record wording in the method name, this maps the reports page's
     * MainReportViewModel to MainReportMvvm.ViewModel.
     */
    @Binds
    abstract MainReportMvvm.ViewModel bindMainRecordViewModel(MainReportViewModel mainRecordViewModel);

    /**
     * The week and month pages nested inside the reports pager each get their own binding. They
     * are not shared with the parent reports view model.
     */
    @Binds
    abstract MainReportWeekMvvm.ViewModel bindMainRecordListViewModel(MainReportWeekViewModel mainRecordListViewModel);

    @Binds
    abstract MainReportMonthMvvm.ViewModel bindMainRecordGraphViewModel(MainReportMonthViewModel mainRecordGraphViewModel);

    @Binds
    abstract NewReportMvvm.ViewModel bindNewRecordViewModel(NewReportViewModel newRecordViewModel);

    @Binds
    abstract DailyDetailMvvm.ViewModel bindDailyDetailViewModel(DailyDetailViewModel dailyDetailViewModel);

    @Binds
    abstract DaysOffMvvm.ViewModel bindDaysOffViewModel(DaysOffViewModel daysOffViewModel);

    @Binds
    abstract RequestsMvvm.ViewModel bindRequestsViewModel(RequestsViewModel requestsViewModel);

    @Binds
    abstract UserSwitchMvvm.ViewModel bindUserSwitchViewModel(UserSwitchViewModel userSwitchViewModel);

    /**
     * To add a screen, add one abstract method here returning its interface and taking its
     * concrete view model.
     */
    @Binds
    abstract MainPlaceMvvm.ViewModel bindMainPlaceViewModel(MainPlaceViewModel mainPlaceViewModel);

}
