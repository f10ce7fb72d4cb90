/*
 * Gives typed access to twelve named views of the item_dashboard_bottom layout and creates
 * bindings for it. A binding is made either by inflating the layout with
 * ViewDataBinding.inflateInternal or by wrapping an inflated view with ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The fields are final and set once in the constructor, so a binding
 * keeps the same view objects for its whole lifetime.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views of the item_dashboard_bottom layout: week and month hours with their
 * progress bars, vacation and sick-day counts.
 */
public abstract class ItemDashboardBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView maxMonthLabel;
    @NonNull
    public final TextView maxWeekLabel;
    @NonNull
    public final LinearLayout monthLayout;
    @NonNull
    public final TextView monthlyHours;
    /**
     * MaterialProgressBar comes from the me.zhanghai materialprogressbar library, not from the
     * platform widgets.
     */
    @NonNull
    public final MaterialProgressBar monthlyHoursProgress;
    @NonNull
    public final TextView sickLabel;
    @NonNull
    public final TextView sickText;
    @NonNull
    public final TextView vacationLabel;
    @NonNull
    public final TextView vacationText;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final TextView weeklyHours;
    @NonNull
    public final MaterialProgressBar weeklyHoursProgress;
    /**
     * The parameters follow the field names in alphabetical order, not the slot order the subclass
     * uses, so each view must be passed in its matching position. Swapping two TextViews, such as
     * sickText and vacationText, would still compile but bind the wrong view.
     */
    protected ItemDashboardBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView maxMonthLabel, TextView maxWeekLabel, LinearLayout monthLayout,
        TextView monthlyHours, MaterialProgressBar monthlyHoursProgress, TextView sickLabel,
        TextView sickText, TextView vacationLabel, TextView vacationText, LinearLayout weekLayout,
        TextView weeklyHours, MaterialProgressBar weeklyHoursProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maxMonthLabel = maxMonthLabel;
        this.maxWeekLabel = maxWeekLabel;
        this.monthLayout = monthLayout;
        this.monthlyHours = monthlyHours;
        this.monthlyHoursProgress = monthlyHoursProgress;
        this.sickLabel = sickLabel;
        this.sickText = sickText;
        this.vacationLabel = vacationLabel;
        this.vacationText = vacationText;
        this.weekLayout = weekLayout;
        this.weeklyHours = weeklyHours;
        this.weeklyHoursProgress = weeklyHoursProgress;
    }
    @NonNull
    public static ItemDashboardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardBottomBinding>inflateInternal(inflater, R.layout.item_dashboard_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDashboardBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the inflated view has no parent, and attachToRoot is fixed to false.
        return ViewDataBinding.<ItemDashboardBottomBinding>inflateInternal(inflater, R.layout.item_dashboard_bottom, null, false, component);
    }
    public static ItemDashboardBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to the inherited three-argument ViewDataBinding.bind. The cast throws
        // ClassCastException if the view's binding is of another type.
        return (ItemDashboardBottomBinding)bind(component, view, R.layout.item_dashboard_bottom);
    }
}
