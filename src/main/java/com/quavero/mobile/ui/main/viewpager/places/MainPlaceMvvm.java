/*
 * Defines how the places screen and its view model talk. The view only shows messages. The view
 * model supplies the place data the adapters read, manages the websocket, opens doors by device id
 * and reports admin status.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

public interface MainPlaceMvvm {

    interface View extends MvvmView {

        void showMessage(String message);
    }

    interface ViewModel extends MvvmViewModel<View> {

        MainPlaceAdapter.PlaceProvider getPlaceProvider();
        void refreshPlaces();
        void openWebsocket();
        void closeWebsocket();
        void openDoor(String deviceId);
        void refreshConnection();
        boolean isAdmin();
    }
}
