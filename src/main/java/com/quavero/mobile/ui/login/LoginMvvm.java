/*
 * Contract between LoginActivity and LoginViewModel: the view only exposes a layout inflater, and
 * the view model offers the session check, authorization, post-auth handling and the logout URI.
 */
package com.quavero.mobile.ui.login;

import android.content.Intent;
import android.view.LayoutInflater;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

public interface LoginMvvm {
    interface View extends MvvmView {
        LayoutInflater getLayoutInflater();
    }

    interface ViewModel extends MvvmViewModel<View> {
        boolean shouldAuth();

        void authorize(LoginViewModel.AuthorizeListener listener);

        void setPostAuthData(Intent data);

        void postAuthorizationProcess(LoginViewModel.AuthorizeListener listener);

        String getLogoutUri();
    }
}
