/*
 * Gives typed access to the views of item_report_hour_expanded: alert and icon images, context,
 * state and time texts, an inner LinearLayout held in root, and a vertical bar view. The
 * collapsed-hour binding includes this layout and holds one instance as firstItem. The same type
 * can also be inflated on its own through the static overloads. Overloads without a component
 * argument forward DataBindingUtil's default component, and the others call inflateInternal or
 * bind with R.layout.item_report_hour_expanded.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the item_report_hour_expanded layout; fields are final and set once. The root
 * field is an inner LinearLayout, not the outer view that getRoot() returns.
 */
public abstract class ItemReportHourExpandedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alert;
    @NonNull
    public final TextView context;
    @NonNull
    public final ImageView icon;
    /**
     * In the inflate overloads below, root names the parent ViewGroup instead and is not this
     * field.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;
    @NonNull
    public final View verticalBar;
    protected ItemReportHourExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alert, TextView context, ImageView icon, LinearLayout root, TextView state,
        TextView time, View verticalBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.context = context;
        this.icon = icon;
        // The parameter root is the inner LinearLayout, while _root above is the outer view passed
        // to ViewDataBinding.
        this.root = root;
        this.state = state;
        this.time = time;
        this.verticalBar = verticalBar;
    }
    @NonNull
    public static ItemReportHourExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportHourExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here root is the optional parent for inflation and is unrelated to the root field.
        return ViewDataBinding.<ItemReportHourExpandedBinding>inflateInternal(inflater, R.layout.item_report_hour_expanded, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportHourExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportHourExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportHourExpandedBinding>inflateInternal(inflater, R.layout.item_report_hour_expanded, null, false, component);
    }
    public static ItemReportHourExpandedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportHourExpandedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportHourExpandedBinding)bind(component, view, R.layout.item_report_hour_expanded);
    }
}
