package com.quavero.mobile.ui.userSwitch;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

/**
 * Contract between the user switch screen and its view model.
 */
public interface UserSwitchMvvm {

    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {
    }
}
