/*
 * Gives typed access to the views of item_report_day_of_month. These are a week label, three
 * MaterialProgressBar fields (dayProgress, holidayProgress, sickvacProgress) and text views named
 * holiday, vacation, sicleave, extratime and dayUndefined. Static inflate and bind overloads pass
 * R.layout.item_report_day_of_month to the ViewDataBinding helpers, and the concrete subclass they
 * build supplies the views to the protected constructor. The fields are final and declared
 * non-null, which holds only if each of the nine ids is present in the layout.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ItemReportDayOfMonthBinding extends ViewDataBinding {
    @NonNull
    public final MaterialProgressBar dayProgress;
    @NonNull
    public final TextView dayUndefined;
    @NonNull
    public final TextView extratime;
    @NonNull
    public final TextView holiday;
    @NonNull
    public final MaterialProgressBar holidayProgress;
    /**
     * sickvacProgress and sicleave keep the spellings of their view ids, sickvac_progress and
     * sicleave.
     */
    @NonNull
    public final MaterialProgressBar sickvacProgress;
    @NonNull
    public final TextView sicleave;
    @NonNull
    public final TextView vacation;
    @NonNull
    public final TextView weekLabel;
    /**
     * Receives the views in alphabetical field order and assigns each to its field. Nothing else
     * happens here, so every field is set before the subclass constructor continues.
     */
    protected ItemReportDayOfMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialProgressBar dayProgress, TextView dayUndefined, TextView extratime, TextView holiday,
        MaterialProgressBar holidayProgress, MaterialProgressBar sickvacProgress,
        TextView sicleave, TextView vacation, TextView weekLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayProgress = dayProgress;
        this.dayUndefined = dayUndefined;
        this.extratime = extratime;
        this.holiday = holiday;
        this.holidayProgress = holidayProgress;
        this.sickvacProgress = sickvacProgress;
        this.sicleave = sicleave;
        this.vacation = vacation;
        this.weekLabel = weekLabel;
    }
    @NonNull
    public static ItemReportDayOfMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. root only provides layout parameters
        // unless attachToRoot adds the new view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportDayOfMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportDayOfMonthBinding>inflateInternal(inflater, R.layout.item_report_day_of_month, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, which leaves placement to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportDayOfMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout id as the other overloads, with a null parent and attachToRoot
        // fixed to false.
        return ViewDataBinding.<ItemReportDayOfMonthBinding>inflateInternal(inflater, R.layout.item_report_day_of_month, null, false, component);
    }
    public static ItemReportDayOfMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportDayOfMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view instead of inflating one; view must be the root of this
        // layout.
        return (ItemReportDayOfMonthBinding)bind(component, view, R.layout.item_report_day_of_month);
    }
}
