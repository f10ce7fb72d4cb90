/*
 * Dagger component that injects the main screen's page fragments. It draws bindings from
 * FragmentModule, ViewModelModule and whatever AppComponent exposes as its dependency.
 */
package com.quavero.mobile.injection.components;

import com.quavero.mobile.injection.modules.FragmentModule;
import com.quavero.mobile.injection.modules.ViewModelModule;
import com.quavero.mobile.injection.scopes.PerFragment;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardFragment;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceFragment;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,
        modules = {
                FragmentModule.class,
                ViewModelModule.class
        }
)
public interface FragmentComponent {
    // Each inject method fills the @Inject members of exactly that fragment type.
    void inject(MainDashboardFragment mainDashboardFragment);
    // Dagger picks the overload by the argument's static type, so a new fragment class needs its
    // own method here or its fields stay unset.
    void inject(MainReportFragment mainReportFragment);
    void inject(MainReportWeekFragment mainReportWeekFragment);
    void inject(MainReportMonthFragment mainReportMonthFragment);
    void inject(MainPlaceFragment mainPlaceFragment);
    void inject(MainSettingsFragment mainSettingsFragment);
}
