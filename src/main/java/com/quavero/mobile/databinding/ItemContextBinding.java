/*
 * Exposes the icon and text views of the item_context layout and creates bindings for it. The
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.item_context. The
 * bind overloads wrap an existing view through ViewDataBinding.bind. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the item_context layout; fields are final and set once.
 */
public abstract class ItemContextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contextIcon;
    @NonNull
    public final TextView contextText;
    /**
     * The views arrive already found by the subclass, in the order contextIcon, contextText. The
     * base constructor runs before they are stored.
     */
    protected ItemContextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView contextIcon, TextView contextText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contextIcon = contextIcon;
        this.contextText = contextText;
    }
    @NonNull
    public static ItemContextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContextBinding>inflateInternal(inflater, R.layout.item_context, root, attachToRoot, component);
    }
    @NonNull
    public static ItemContextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false leave the new view without a parent, so the caller must attach it.
        return ViewDataBinding.<ItemContextBinding>inflateInternal(inflater, R.layout.item_context, null, false, component);
    }
    public static ItemContextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContextBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified bind here resolves to the inherited ViewDataBinding.bind(Object, View,
        // int), not to this class's bind(View, Object), because the arguments differ in number and
        // order. The cast fails if the view belongs to another layout's binding.
        return (ItemContextBinding)bind(component, view, R.layout.item_context);
    }
}
