/*
 * Backs the settings page: it exposes the session's sites and selected site, reads and clears the
 * PIN flag in shared preferences, looks up the user linked to the selected site, wipes locally
 * stored data, and logs out by clearing the PIN and opening the login screen. Site state lives in
 * the injected SessionUtil and records in the Repo, so the only state this class holds itself is
 * the record list it hands to the adapter through the provider.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import android.content.Intent;

import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.data.model.Place;
import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.data.model.TARecord;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainSettingsViewModel extends BaseViewModel<MainSettingsMvvm.View> implements MainSettingsMvvm.ViewModel {
    IdsApi api;
    Repo repo;
    SessionUtil sessionUtil;
    /**
     * List returned by the provider below; the adapter reads it through the provider, so it sees
     * this same list object rather than a copy.
     */
    ArrayList<TARecord> TARecords = new ArrayList<>();
    MainSettingsAdapter.RecordProvider provider = new MainSettingsAdapter.RecordProvider() {

        @Override
        public ArrayList<TARecord> getRecords() {
            return TARecords;
        }
    };

    @Inject
    public MainSettingsViewModel(SessionUtil sessionUtil, Repo repo, IdsApi api) {

        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public MainSettingsAdapter.RecordProvider getRecordProvider() {
        return provider;
    }

    @Override
    public boolean hasPin() {
        // The first element of the stored PIN pair is read as the on/off flag.
        return MySharedPreferences.getPin(TbsApp.getInstance()).first;
    }

    @Override
    public void setPinOff() {
        // Stores the flag as false together with the fixed string "0000", the same pair logout
        // writes.
        MySharedPreferences.setPin(TbsApp.getInstance(), false, "0000");
    }

    @Override
    public MainSettingsMvvm.View getView() {
        return super.getView();
    }

    @Override
    public void setSite(Site item) {
        sessionUtil.setSelectedSite(item);
    }

    @Override
    public ArrayList<Site> getSites() {
        return sessionUtil.getSites();
    }

    @Override
    public void logout() {

        // The PIN flag is cleared first, so hasPin reports false once the user has logged out.
        MySharedPreferences.setPin(getContext(), false, "0000");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Starts the login screen with extra_is_logout set to true, then finishes the current
        // activity through the navigator so it leaves the back stack.
        intent.putExtra("extra_is_logout", true);
        navigator.get().startActivity(intent);
        navigator.get().finishActivity();

    }

    @Override
    public void delete() {
        // Removes every stored object of these six model types; unlike logout, it leaves the PIN
        // flag and the session's selected site untouched.
        repo.delete(User.class);
        repo.delete(TAReport.class);
        repo.delete(DailyReport.class);
        repo.delete(Device.class);
        repo.delete(Place.class);
        repo.delete(TARecord.class);

    }

    @Override
    public User getUser() {
        // Matches the User's uid against the selected site's linked user UID, so choosing a
        // different site through setSite changes which user comes back.
        return repo.getBy(User.class, "uid", sessionUtil.getSelectedSite().getLinkUserUID());
    }

    @Override
    public Site getSite() {
        return sessionUtil.getSelectedSite();
    }

    @Override
    public void clearUserSession() {
        sessionUtil.logoutUser();
    }
}
