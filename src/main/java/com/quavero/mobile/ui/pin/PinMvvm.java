/*
 * Contract between the PIN screen and its logic: the View accepts result, fingerprint-hiding and
 * reset calls, while the ViewModel accepts a completed code and starts fingerprint authentication.
 */
package com.quavero.mobile.ui.pin;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

public interface PinMvvm {
    interface View extends MvvmView {

        void setMyResult(int resultCode);

        void hideFingerprint();

        void resetPin(String message, String error);
    }

    interface ViewModel extends MvvmViewModel<View> {
        void setup(String code);

        void checkPin(String code);

        /**
         * Returns the running handler, or null, so the view can cancel authentication later.
         */
        PinViewModel.FingerprintHandler checkFingerprint();
    }
}
