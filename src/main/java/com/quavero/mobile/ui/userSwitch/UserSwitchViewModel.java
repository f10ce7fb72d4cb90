/*
 * View model for the user switch screen that keeps the injected Repo and TbsApi. It declares no
 * methods of its own, so everything else comes from BaseViewModel.
 */
package com.quavero.mobile.ui.userSwitch;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

@PerActivity
public class UserSwitchViewModel extends BaseViewModel<UserSwitchMvvm.View> implements UserSwitchMvvm.ViewModel {

    Repo repo;
    TbsApi api;

    @Inject
    public UserSwitchViewModel(Repo repo, TbsApi api) {
        this.repo = repo;
        this.api = api;
    }
}
