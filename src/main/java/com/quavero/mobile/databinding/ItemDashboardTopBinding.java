/*
 * Exposes the change button, context icon, context text and time views of the item_dashboard_top
 * layout and creates bindings for it. The inflate overloads use ViewDataBinding.inflateInternal
 * with R.layout.item_dashboard_top. The bind overloads wrap an existing view with
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the item_dashboard_top layout: today's clock and the current context.
 */
public abstract class ItemDashboardTopBinding extends ViewDataBinding {
    @NonNull
    public final Button changeBtn;
    @NonNull
    public final ImageView contextIcon;
    @NonNull
    public final TextView contextText;
    @NonNull
    public final TextView time;
    /**
     * Views must be passed in alphabetical field order: changeBtn, contextIcon, contextText, time.
     * contextText and time are both TextView, so swapping them would still compile.
     */
    protected ItemDashboardTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button changeBtn, ImageView contextIcon, TextView contextText, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBtn = changeBtn;
        this.contextIcon = contextIcon;
        this.contextText = contextText;
        this.time = time;
    }
    @NonNull
    public static ItemDashboardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardTopBinding>inflateInternal(inflater, R.layout.item_dashboard_top, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDashboardTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view is returned unattached.
        return ViewDataBinding.<ItemDashboardTopBinding>inflateInternal(inflater, R.layout.item_dashboard_top, null, false, component);
    }
    public static ItemDashboardTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to the inherited ViewDataBinding.bind(Object, View, int). The cast throws
        // ClassCastException if the view holds another binding type.
        return (ItemDashboardTopBinding)bind(component, view, R.layout.item_dashboard_top);
    }
}
