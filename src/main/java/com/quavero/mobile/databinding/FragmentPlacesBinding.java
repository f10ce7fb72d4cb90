/*
 * Base type for the fragment_places binding, whose only field is the RecyclerView with id
 * places_main_list. The static factories inflate R.layout.fragment_places or bind a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads, which call into ViewDataBinding.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;

/**
 * Holds the views of the fragment_places layout.
 */
public abstract class FragmentPlacesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView placesMainList;
    /**
     * The implementation passes 0 local fields and the view from slot 1 of its bindings array.
     */
    protected FragmentPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView placesMainList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placesMainList = placesMainList;
    }
    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true, and
        // returns the binding made during inflation.
        return ViewDataBinding.<FragmentPlacesBinding>inflateInternal(inflater, R.layout.fragment_places, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null parent and attachToRoot false: the root view comes back unattached.
        return ViewDataBinding.<FragmentPlacesBinding>inflateInternal(inflater, R.layout.fragment_places, null, false, component);
    }
    public static FragmentPlacesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlacesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding to create or reuse for a view inflated from
        // fragment_places.
        return (FragmentPlacesBinding)bind(component, view, R.layout.fragment_places);
    }
}
