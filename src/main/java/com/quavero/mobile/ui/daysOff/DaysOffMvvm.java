/*
 * Contract between the days-off screen and its view model: the view offers binding and close
 * callbacks, and the view model takes the request type, moves the year and supplies the lists that
 * the adapters read.
 */
package com.quavero.mobile.ui.daysOff;

import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

public interface DaysOffMvvm {

  interface View extends MvvmView {

    void notifyBinding();

    void finishActivity();
  }

  interface ViewModel extends MvvmViewModel<View> {

    void update(UserRequestType type);

    DaysOffAdapter.DaysOffProvider getProvider();

    void fetchItems();

    void addYear();

    void minusYear();

    String getYear();
  }
}
