/*
 * Creates bindings for the item_dashboard_record layout, which exposes no named views; only the
 * root is reachable, through the ViewDataBinding base. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;

/**
 * Binding of the item_dashboard_record layout; it has no views by id.
 */
public abstract class ItemDashboardRecordBinding extends ViewDataBinding {
    /**
     * Forwards only the component, the root and the observed-field count, since there are no views
     * to store.
     */
    protected ItemDashboardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemDashboardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardRecordBinding>inflateInternal(inflater, R.layout.item_dashboard_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDashboardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent, which the caller must attach.
        return ViewDataBinding.<ItemDashboardRecordBinding>inflateInternal(inflater, R.layout.item_dashboard_record, null, false, component);
    }
    public static ItemDashboardRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is not an
        // ItemDashboardRecordBinding.
        return (ItemDashboardRecordBinding)bind(component, view, R.layout.item_dashboard_record);
    }
}
