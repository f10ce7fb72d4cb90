/*
 * Holds the views of the item_report layout (date, time, week and description labels inside a
 * card) and provides static inflate and bind factories for it. Every factory hands
 * R.layout.item_report and a binding component to the ViewDataBinding helpers, which build the
 * concrete subclass. That subclass passes the located views to the protected constructor, and
 * callers then use the fields directly.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavero.mobile.R;

public abstract class ItemReportBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView description;
    /**
     * This is the nested CardView that carries the id root; the outermost view is a LinearLayout
     * held by the subclass.
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView week;
    /**
     * Stores each view once; the fields are final, so the set of views cannot change after
     * construction.
     */
    protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date, TextView description, CardView root, TextView time, TextView week) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.description = description;
        this.root = root;
        this.time = time;
        this.week = week;
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component and forwards to the deprecated four-argument
        // overload, so callers avoid calling that overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller has to add the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, null, false, component);
    }
    public static ItemReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_report layout; the base helper's return value is cast
        // to this type.
        return (ItemReportBinding)bind(component, view, R.layout.item_report);
    }
}
