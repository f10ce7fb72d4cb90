/*
 * Base for data-bound fragments whose view model arrives by field injection. A subclass injects
 * itself through the lazily built fragmentComponent(), then calls setAndBindContentView while
 * creating its view. That call inflates the layout, binds the view model and attaches the fragment
 * as the model's view. Collected subscriptions are unsubscribed on every pause. When the view is
 * destroyed the model is detached, and both it and the binding are cleared.
 */
package com.quavero.mobile.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.TbsApp;
import com.quavero.mobile.injection.components.DaggerFragmentComponent;
import com.quavero.mobile.injection.components.FragmentComponent;
import com.quavero.mobile.injection.modules.FragmentModule;
import com.quavero.mobile.ui.base.view.MvvmView;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public abstract class BaseFragment<B extends ViewDataBinding, V extends MvvmViewModel> extends Fragment {

    private FragmentComponent mFragmentComponent;
    @Inject protected V viewModel;
    protected B binding;

    /**
     * Entries are kept after unsubscribing, so every later pause checks them again; the
     * isUnsubscribed test skips the ones already ended.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected final FragmentComponent fragmentComponent() {
        // Built on the first call and cached; once onDestroy clears it, a later call builds a new
        // component.
        if (mFragmentComponent == null) {
            mFragmentComponent = DaggerFragmentComponent.builder()
                    .appComponent(TbsApp.getAppComponent())
                    .fragmentModule(new FragmentModule(this))
                    .build();
        }
        return mFragmentComponent;
    }

    protected View setAndBindContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@LayoutRes int layoutId, Bundle savedInstanceState) {
        // Injection must come first; after onDestroyView clears the field, a new view needs a
        // fresh inject or this throws.
        if (viewModel == null) {
            throw new IllegalStateException("viewModel must not be null and should be injected via fragmentComponent().inject(this)");
        }

        // attachToRoot is false because the returned root is handed back to the fragment, which
        // adds it to the container itself.
        binding = DataBindingUtil.inflate(inflater,layoutId, container, false);
        // binding variable id of the view model
        binding.setVariable(1, viewModel);

        // The cast requires the concrete fragment to implement MvvmView, otherwise a
        // ClassCastException is thrown here.
        viewModel.attachView((MvvmView) this, savedInstanceState);

        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (Subscription subscription: subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        viewModel.onPause();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.detachView();
        }
        // Clearing both stops the fragment from holding the old binding and model while the
        // instance outlives its view.
        binding = null;
        viewModel = null;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        mFragmentComponent = null;
        super.onDestroy();
    }

}
