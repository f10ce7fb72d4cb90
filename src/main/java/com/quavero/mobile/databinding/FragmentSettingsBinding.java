/*
 * Base type for the fragment_settings binding. It holds seven views found by id: a Button, text
 * views, a Spinner, a SwitchCompat and an ImageView. The static factories inflate
 * R.layout.fragment_settings or bind a view that is already inflated, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the fragment_settings layout.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button logout;
    @NonNull
    public final TextView name;
    @NonNull
    public final Spinner planetsSpinner;
    @NonNull
    public final TextView site;
    @NonNull
    public final SwitchCompat usePin;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView version;
    /**
     * Parameters are in field-name order; the implementation maps bindings-array slots onto them.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button logout, TextView name, Spinner planetsSpinner, TextView site, SwitchCompat usePin,
        ImageView userImage, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logout = logout;
        this.name = name;
        this.planetsSpinner = planetsSpinner;
        this.site = site;
        this.usePin = usePin;
        this.userImage = userImage;
        this.version = version;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true, and
        // returns the binding made during inflation.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is not attached and has no
        // parent layout params.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding to create or reuse for a view inflated from
        // fragment_settings.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
