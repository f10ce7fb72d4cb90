/*
 * Base type for the fragment_reports binding. It holds a MaterialProgressBar, a ViewPager and a
 * TabLayout, each found by id. The static factories inflate R.layout.fragment_reports or bind a
 * view that is already inflated, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views of the fragment_reports layout: the week/month tabs and their pager.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ViewPager reportPager;
    @NonNull
    public final TabLayout reportTabs;
    /**
     * Parameters come in field-name order, not in the slot order of the bindings array; the
     * implementation maps between the two.
     */
    protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialProgressBar progressBar, ViewPager reportPager, TabLayout reportTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.reportPager = reportPager;
        this.reportTabs = reportTabs;
    }
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true, and
        // returns the binding made during inflation.
        return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned detached.
        return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
    }
    public static FragmentReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding to create or reuse for a view inflated from
        // fragment_reports.
        return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
    }
}
