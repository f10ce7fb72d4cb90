/*
 * Dagger component with one instance per activity scope. It takes application-wide bindings from
 * AppComponent, which it depends on, and adds its own from ActivityModule and ViewModelModule.
 * Each inject method fills the @Inject members of one listed activity, and fragmentManager exposes
 * a binding from this graph.
 */
package com.quavero.mobile.injection.components;

import android.support.v4.app.FragmentManager;

import com.quavero.mobile.injection.modules.ActivityModule;
import com.quavero.mobile.injection.modules.ViewModelModule;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.daysOff.DaysOffActivity;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.newReport.NewReportActivity;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.ui.requests.RequestsActivity;
import com.quavero.mobile.ui.userSwitch.UserSwitchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {
                ActivityModule.class,
                ViewModelModule.class
        }
)

public interface ActivityComponent {
    // Dagger matches inject methods by static type. Passing a subclass instance injects only the
    // members visible to the declared type.
    void inject(LoginActivity loginActivity);
    void inject(UserSwitchActivity userSwitchActivity);
    void inject(PinActivity pinActivity);
    void inject(RequestsActivity requestsActivity);
    void inject(NewReportActivity newReportActivity);
    void inject(DaysOffActivity daysOffActivity);
    void inject(DailyDetailActivity dailyDetailActivity);
    void inject(MainActivity mainActivity);

    // A provision method lets callers, or components that depend on this one, obtain the
    // FragmentManager binding directly.
    FragmentManager fragmentManager();
}
