/*
 * View model with no behaviour beyond BaseViewModel, built through its injectable constructor.
 */
package com.quavero.mobile.ui.base.viewmodel;

import com.quavero.mobile.ui.base.view.MvvmView;

import javax.inject.Inject;

public final class NoOpViewModel extends BaseViewModel<MvvmView> {

	@Inject
	public NoOpViewModel() {
	}
}
