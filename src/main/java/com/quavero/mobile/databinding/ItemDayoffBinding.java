/*
 * Gives typed access to the one TextView of the item_dayoff layout and offers the static ways to
 * get such a binding. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component to those that
 * take one. The concrete subclass supplies title to the constructor, which stores it once.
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
 * Holds the views of the item_dayoff layout; fields are final and set once.
 */
public abstract class ItemDayoffBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    protected ItemDayoffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    @NonNull
    public static ItemDayoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds at call time, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDayoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDayoffBinding>inflateInternal(inflater, R.layout.item_dayoff, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDayoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDayoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's top-level layout params are not resolved
        // against a container until the caller adds the returned view.
        return ViewDataBinding.<ItemDayoffBinding>inflateInternal(inflater, R.layout.item_dayoff, null, false, component);
    }
    public static ItemDayoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDayoffBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding mapped to item_dayoff for this view; the cast to ItemDayoffBinding
        // relies on that mapping.
        return (ItemDayoffBinding)bind(component, view, R.layout.item_dayoff);
    }
}
