/*
 * Base type for the fragment_dashboard binding. Its fields hold four views found by id and the
 * bindings of the two included layouts. The static factories either inflate
 * R.layout.fragment_dashboard or bind a view that is already inflated, and both go through
 * ViewDataBinding so that the implementation class fills these fields. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do
 * the work.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the fragment_dashboard views. top and bottom are the bindings of the included
 * item_dashboard_top and item_dashboard_bottom layouts.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final ItemDashboardBottomBinding bottom;
    @NonNull
    public final RecyclerView dashboardRequestList;
    @NonNull
    public final TextView emptyRequests;
    @NonNull
    public final LinearLayout requestListLayout;
    @NonNull
    public final TextView seeMore;
    @NonNull
    public final ItemDashboardTopBinding top;
    /**
     * _localFieldCount tells the base how many observable local fields to track; the
     * implementation passes 2, one for each include.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemDashboardBottomBinding bottom, RecyclerView dashboardRequestList,
        TextView emptyRequests, LinearLayout requestListLayout, TextView seeMore,
        ItemDashboardTopBinding top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        // Makes this binding the container of the bottom include, so a rebind request from the
        // include goes through this binding.
        setContainedBinding(this.bottom);
        this.dashboardRequestList = dashboardRequestList;
        this.emptyRequests = emptyRequests;
        this.requestListLayout = requestListLayout;
        this.seeMore = seeMore;
        this.top = top;
        // Same registration for the top include.
        setContainedBinding(this.top);
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created by that inflation.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view has no parent and no
        // parent layout params.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
    }
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create or reuse for a view inflated
        // from fragment_dashboard.
        return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
    }
}
