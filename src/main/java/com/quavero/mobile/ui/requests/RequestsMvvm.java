package com.quavero.mobile.ui.requests;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

/**
 * Contract between the requests screen and its view model. The filter sheet talks to
 * RequestsViewModel itself through its binding.
 */
public interface RequestsMvvm {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {

        /**
         * True lists the requests in every state; false only the open ones.
         */
        void setAllRequests(boolean allRequests);
        RequestsAdapter.RequestsProvider getProvider();
        void fetchItems();
    }
}
