/*
 * Gives typed access to the views of item_report_hour_collapsed: an HourVerticalBarView, the
 * collapsed FrameLayout, an expanded RecyclerView, hour and more TextViews, and a more background
 * view. It also holds firstItem, a nested binding for the included item_report_hour_expanded
 * layout. The constructor stores each reference once and registers firstItem as a contained
 * binding, so the nested binding's rebinds go through this one. The static inflate and bind
 * overloads use DataBindingUtil's default component where none is given.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.view.HourVerticalBarView;

/**
 * Holds the views of the item_report_hour_collapsed layout; fields are final and set once.
 * firstItem is the binding of the included item_report_hour_expanded layout.
 */
public abstract class ItemReportHourCollapsedBinding extends ViewDataBinding {
    @NonNull
    public final HourVerticalBarView bar;
    @NonNull
    public final FrameLayout collapsedItem;
    @NonNull
    public final RecyclerView expandedList;
    @NonNull
    public final ItemReportHourExpandedBinding firstItem;
    @NonNull
    public final TextView hour;
    @NonNull
    public final TextView more;
    @NonNull
    public final View moreBackground;
    protected ItemReportHourCollapsedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HourVerticalBarView bar, FrameLayout collapsedItem, RecyclerView expandedList,
        ItemReportHourExpandedBinding firstItem, TextView hour, TextView more,
        View moreBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.collapsedItem = collapsedItem;
        this.expandedList = expandedList;
        this.firstItem = firstItem;
        // Makes this binding the container of firstItem, so a rebind requested by firstItem is
        // forwarded to this binding and run along with it.
        setContainedBinding(this.firstItem);
        this.hour = hour;
        this.more = more;
        this.moreBackground = moreBackground;
    }
    @NonNull
    public static ItemReportHourCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportHourCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating this layout also inflates the included expanded layout, whose binding ends up
        // in firstItem.
        return ViewDataBinding.<ItemReportHourCollapsedBinding>inflateInternal(inflater, R.layout.item_report_hour_collapsed, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportHourCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportHourCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportHourCollapsedBinding>inflateInternal(inflater, R.layout.item_report_hour_collapsed, null, false, component);
    }
    public static ItemReportHourCollapsedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportHourCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding mapped to item_report_hour_collapsed for this view to this type.
        return (ItemReportHourCollapsedBinding)bind(component, view, R.layout.item_report_hour_collapsed);
    }
}
