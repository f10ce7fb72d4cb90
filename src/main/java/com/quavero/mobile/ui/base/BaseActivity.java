package com.quavero.mobile.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.injection.components.ActivityComponent;
import com.quavero.mobile.injection.components.DaggerActivityComponent;
import com.quavero.mobile.injection.modules.ActivityModule;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Subscription;

public abstract class BaseActivity<B extends ViewDataBinding, V extends MvvmViewModel> extends AppCompatActivity {

    private ActivityComponent mActivityComponent;
    @Inject protected V viewModel;
    // Unscoped in AppModule, so this activity owns its instance and closes it in onDestroy.
    @Inject protected Realm realm;
    protected B binding;

    private List<Subscription> subscriptions = new ArrayList<>();

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before anything inflates, so the layout and ResourceUtil use the language chosen in
        // settings.
        applySavedLocale();
        super.onCreate(savedInstanceState);
    }

    /**
     * Built lazily once per activity instance and reused until onDestroy clears it. Subclasses
     * inject through it before calling setAndBindContentView.
     */
    protected final ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .appComponent(TbsApp.getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Precondition: the view model has already been injected. Otherwise this throws before
     * anything is inflated.
     */
    protected void setAndBindContentView(@LayoutRes int layoutResId, Bundle savedInstanceState) {
        if (viewModel == null) {
            throw new IllegalStateException("viewModel must not be null and should be injected via activityComponent().inject(this)");
        }
        binding = DataBindingUtil.setContentView(this, layoutResId);
        // binding variable id of the view model
        binding.setVariable(1, viewModel);

        // Throws ClassCastException if the subclass does not implement MvvmView.
        viewModel.attachView((MvvmView) this, savedInstanceState);
    }

    /**
     * Dev mode gets its own toolbar colour, so a dev build is never mistaken for production.
     */
    protected void setToolbarColor(Toolbar toolbar) {
        toolbar.setBackgroundColor(ResourceUtil.getColor(MySharedPreferences.getIsDev(this) ? R.color.orange : R.color.colorAccent));
        toolbar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscriptions that have already finished are skipped. The list itself is kept, not
        // cleared.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        viewModel.onPause();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
        if (realm != null) {
            realm.close();
        }
        binding = null;
        viewModel = null;
        mActivityComponent = null;
    }

    /**
     * The saved value is a Locale.toString() ("de", "en" or "de_DE"). The application's resources
     * are updated too, because ResourceUtil reads through them.
     */
    private void applySavedLocale() {
        String[] parts = MySharedPreferences.getLocale(this).split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        updateLocale(getResources(), locale);
        updateLocale(getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateLocale(Resources res, Locale locale) {
        Configuration conf = new Configuration(res.getConfiguration());
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
