/*
 * Contract for fragments that receive, in one call, the main screen's bottom sheet controller, its
 * two layout bindings and the progress bar controller.
 */
package com.quavero.mobile.ui.base;

import com.quavero.mobile.databinding.LayoutCustomContextBinding;
import com.quavero.mobile.databinding.LayoutMainBottomSheetBinding;
import com.quavero.mobile.ui.main.MainActivity;

public interface BottomSheetFragment {
    void setBottomSheet(MainActivity.BottomSheetController bottomSheetController, LayoutMainBottomSheetBinding mainBottomSheetBinding, LayoutCustomContextBinding customContextBinding, MainActivity.ProgressBarController progressBarController);
}
