/*
 * Base type for the fragment_reports_week binding. It holds seven views found by id, and hourLine
 * and hourMark sit under a shared RelativeLayout parent. The static factories inflate
 * R.layout.fragment_reports_week or bind a view that is already inflated. Those without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * into ViewDataBinding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the fragment_reports_week layout, shared by the week and the month page;
 * it declares no variable because the two pages pass different view models.
 */
public abstract class FragmentReportsWeekBinding extends ViewDataBinding {
    /**
     * A direct child of a RelativeLayout; its layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final View hourLine;
    /**
     * A direct child of the same RelativeLayout as hourLine.
     */
    @NonNull
    public final TextView hourMark;
    /**
     * next and previous are plain ImageViews; this binding attaches no listeners to them.
     */
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView previous;
    @NonNull
    public final RecyclerView reportsMainList;
    @NonNull
    public final TextView weekLabelBottom;
    @NonNull
    public final TextView worked;
    /**
     * Parameters follow field-name order; the implementation casts each from a different slot of
     * its bindings array.
     */
    protected FragmentReportsWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View hourLine, TextView hourMark, ImageView next, ImageView previous,
        RecyclerView reportsMainList, TextView weekLabelBottom, TextView worked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourLine = hourLine;
        this.hourMark = hourMark;
        this.next = next;
        this.previous = previous;
        this.reportsMainList = reportsMainList;
        this.weekLabelBottom = weekLabelBottom;
        this.worked = worked;
    }
    @NonNull
    public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true, and
        // returns the binding made during inflation.
        return ViewDataBinding.<FragmentReportsWeekBinding>inflateInternal(inflater, R.layout.fragment_reports_week, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null parent and attachToRoot false: the root is returned detached, without parent layout
        // params.
        return ViewDataBinding.<FragmentReportsWeekBinding>inflateInternal(inflater, R.layout.fragment_reports_week, null, false, component);
    }
    public static FragmentReportsWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportsWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding to create or reuse for a view inflated from
        // fragment_reports_week.
        return (FragmentReportsWeekBinding)bind(component, view, R.layout.fragment_reports_week);
    }
}
