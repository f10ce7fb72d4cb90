/*
 * Base view model that holds the attached view, an injected Navigator provider and a list of Rx
 * subscriptions. attachView stores the view and passes any saved Bundle to restoreInstanceState,
 * while detachView drops the view. onPause unsubscribes each registered subscription that is still
 * active, and getContext derives a Context from the kind of view attached.
 */
package com.quavero.mobile.ui.base.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.view.MvvmView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;

public abstract class BaseViewModel<V extends MvvmView> extends BaseObservable implements MvvmViewModel<V> {

	private V mView;
	@Inject
	protected Provider<Navigator> navigator;
	/**
	 * Entries are only added; onPause unsubscribes them but leaves them in the list.
	 */
	private List<Subscription> subscriptions = new ArrayList<>();

	public BaseViewModel() {
	}

	public V getView() {
		return mView;
	}

	public List<Subscription> getSubscriptions() {
		return subscriptions;
	}

	public void subscribe(Subscription subscription) {
		subscriptions.add(subscription);
	}

	@CallSuper
	@Override
	public void attachView(@NonNull V mvvmView, @Nullable Bundle savedInstanceState) {
		mView = mvvmView;
		// A null Bundle means there is no saved state, so restoring is skipped.
		if (savedInstanceState != null) {
			restoreInstanceState(savedInstanceState); // also here you can set up your observers
		}
	}

	@CallSuper
	@Override
	public void detachView() {
		mView = null;
	}

	@Override
	public void onPause(){
		for(Subscription subscription : getSubscriptions()) {
			if(!subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
		}
	}

	interface UpdateListener {
		void onFinished();
	}


	public Context getContext() {
		// An activity view is itself the Context; a fragment gives its own, which can be null
		// while detached; any other view gives null.
		if (getView() instanceof Context) {
			return (Context) getView();
		} else if (getView() instanceof Fragment) {
			return ((Fragment) getView()).getContext();
		} else {
			return null;
		}
	}

	/**
	 * Both state hooks are empty by default; subclasses override them to read or write their own
	 * keys.
	 */
	@Override
	public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
	}

	@Override
	public void saveInstanceState(@NonNull Bundle outState) {
	}
}
