/*
 * Base fragment that joins the shared UpdateManager's subscribers only once its bound view has
 * been laid out, and leaves on pause. Binding the content view adds a global-layout listener that
 * sets isViewReady. onResume polls that flag every 50 ms on the fragment's Handler before
 * subscribing. onPause cancels any pending poll and unsubscribes. onCreateAnimation loads the next
 * animation itself when the superclass gives none.
 */
package com.quavero.mobile.ui.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quavero.mobile.ui.base.BaseFragment;
import com.quavero.mobile.ui.base.Updateable;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;
import com.quavero.mobile.util.UpdateManager;

import javax.inject.Inject;

public abstract class UpdateableFragment<
		B extends ViewDataBinding,
		V extends MvvmViewModel>
		extends BaseFragment<B, V>
		implements Updateable {

	/**
	 * Package-private so the members injector in this package can assign it; it must be set before
	 * onResume or onPause run.
	 */
	@Inject
	UpdateManager mUpdateManager;

	/**
	 * Built with the fragment, so its posts run on the looper of the thread that constructed it.
	 */
	private Handler handler = new Handler();
	/**
	 * Nothing here sets it back to false, so after the first layout a later onResume subscribes at
	 * its first 50 ms check.
	 */
	private boolean isViewReady = false;

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// A nextAnim of 0 means no animation resource, so nothing is loaded and null is
			// returned.
			if (animation == null && nextAnim != 0)
				animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);

			if (animation != null) {
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			}
		}
		return animation;
	}

	@Override
	protected View setAndBindContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @LayoutRes int layoutResId, Bundle savedInstanceState) {
		View view = super.setAndBindContentView(inflater, container, layoutResId, savedInstanceState);

		// Runs after each layout pass of the bound root, so the flag is true once the view has
		// been measured and placed.
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(()-> {
			isViewReady = true;
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// poll until the view has been laid out, then subscribe for updates
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// If layout finishes at 120 ms, the checks at 50 and 100 ms re-post this runnable
				// and the one at 150 ms subscribes.
				if (!isViewReady)
					handler.postDelayed(this, 50);
				else
					mUpdateManager.subscribe(UpdateableFragment.this);
			}
		}, 50);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the subscribe done in onResume, including a poll still waiting to do it.
		handler.removeCallbacksAndMessages(null);
		mUpdateManager.unsubscribe(this);
	}

	public void fireUpdateEvent() {
		mUpdateManager.update();
	}
}
