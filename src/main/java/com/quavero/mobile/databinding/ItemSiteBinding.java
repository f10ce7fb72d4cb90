/*
 * Gives typed access to the two text views of the item_site layout and static ways to create them.
 * Each inflate or bind overload without a component fills in DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated twin. That twin passes R.layout.item_site to ViewDataBinding. The
 * concrete subclass hands the found views to the protected constructor, which stores them once.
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

/**
 * Holds the views of the item_site layout; fields are final and set once.
 */
public abstract class ItemSiteBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView type;
    /**
     * _localFieldCount goes straight to ViewDataBinding; ItemSiteBindingImpl passes 0 because
     * nothing is observed.
     */
    protected ItemSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.type = type;
    }
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view joins root only when attachToRoot is true. root may be null, and then no parent
        // layout parameters are applied.
        return ViewDataBinding.<ItemSiteBinding>inflateInternal(inflater, R.layout.item_site, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the
        // returned view has no parent yet.
        return ViewDataBinding.<ItemSiteBinding>inflateInternal(inflater, R.layout.item_site, null, false, component);
    }
    public static ItemSiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSiteBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_site layout, since the base bind resolves the
        // binding through that layout id before the cast.
        return (ItemSiteBinding)bind(component, view, R.layout.item_site);
    }
}
