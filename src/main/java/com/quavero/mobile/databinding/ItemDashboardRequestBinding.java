/*
 * Exposes the time, title and type icon views of the item_dashboard_request layout and creates
 * bindings for it. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_dashboard_request. The bind overloads wrap an existing view through
 * ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the item_dashboard_request layout, one row of the dashboard request list.
 */
public abstract class ItemDashboardRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView typeIcon;
    /**
     * The parameters are in alphabetical field order: time, title, typeIcon. Because time and
     * title are both TextView, swapping them would compile and put each view in the other's field.
     */
    protected ItemDashboardRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView time, TextView title, ImageView typeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
        this.title = title;
        this.typeIcon = typeIcon;
    }
    @NonNull
    public static ItemDashboardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardRequestBinding>inflateInternal(inflater, R.layout.item_dashboard_request, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDashboardRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return a view with no parent.
        return ViewDataBinding.<ItemDashboardRequestBinding>inflateInternal(inflater, R.layout.item_dashboard_request, null, false, component);
    }
    public static ItemDashboardRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call is the inherited ViewDataBinding.bind. The cast fails with
        // ClassCastException for a view bound to another layout's binding type.
        return (ItemDashboardRequestBinding)bind(component, view, R.layout.item_dashboard_request);
    }
}
