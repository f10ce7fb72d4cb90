package com.quavero.mobile.ui.base.view;

/**
 * Used as the bound for V in MvvmViewModel and BaseViewModel.
 */
public interface MvvmView {
	// marker interface for views bound to a view model
}
