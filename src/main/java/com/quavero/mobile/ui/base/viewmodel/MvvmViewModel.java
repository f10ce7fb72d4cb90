/*
 * Lifecycle contract for an observable view model: attach a view with optional saved state, detach
 * it, pause, and save or restore Bundle state.
 */
package com.quavero.mobile.ui.base.viewmodel;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quavero.mobile.ui.base.view.MvvmView;

public interface MvvmViewModel<V extends MvvmView> extends Observable {
	void attachView(V mvvmView, Bundle savedInstanceState);
	void detachView();
	void onPause();
	void restoreInstanceState(@NonNull Bundle savedInstanceState);
	void saveInstanceState(@NonNull Bundle outState);
}
