/*
 * Binding type for the item_eight_hour layout. It exposes no views by id, so it only carries the
 * static inflate and bind entry points. Overloads without a component pass DataBindingUtil's
 * default component to those that take one, and those call inflateInternal or bind with
 * R.layout.item_eight_hour.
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
 * Binding of the item_eight_hour layout; it has no views by id.
 */
public abstract class ItemEightHourBinding extends ViewDataBinding {
    protected ItemEightHourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is passed through to ViewDataBinding; the subclass passes 0, so no
        // observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemEightHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEightHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEightHourBinding>inflateInternal(inflater, R.layout.item_eight_hour, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEightHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEightHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root.
        return ViewDataBinding.<ItemEightHourBinding>inflateInternal(inflater, R.layout.item_eight_hour, null, false, component);
    }
    public static ItemEightHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEightHourBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding mapped to item_eight_hour for this view to this type.
        return (ItemEightHourBinding)bind(component, view, R.layout.item_eight_hour);
    }
}
