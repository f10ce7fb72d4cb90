/*
 * Gives typed access to four views of the item_device layout: an access Button, a device
 * ImageView, and name and status TextViews. The inflate overloads inflate item_device through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument forward DataBindingUtil's default component. The
 * subclass supplies the four views to the constructor, which stores each of them once.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of the item_device layout, one device of a place.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button access;
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView status;
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button access, ImageView deviceImage, TextView name, TextView status) {
        // The local field count goes to ViewDataBinding, which sizes its observable-field listener
        // slots by it; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.access = access;
        this.deviceImage = deviceImage;
        this.name = name;
        this.status = status;
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
    }
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding mapped to item_device for the view and casts it to this type.
        return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
    }
}
