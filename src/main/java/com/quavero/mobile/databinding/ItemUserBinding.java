/*
 * Exposes the two text views and two image views of the item_user layout as final fields, filled
 * once by the protected constructor from the concrete subclass. The static inflate and bind
 * overloads differ only in parent handling and component. The plain ones supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which pass
 * R.layout.item_user to ViewDataBinding.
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
 * Holds the views of the item_user layout, one user present at a place.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView status;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView userImage;
    /**
     * The four views arrive already cast. The order here (name, status, statusIcon, userImage)
     * fixes which binding slot each subclass must pass in which position.
     */
    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, TextView status, ImageView statusIcon, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.status = status;
        this.statusIcon = statusIcon;
        this.userImage = userImage;
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root still supplies layout parameters but
        // the view is not added to it.
        return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view where needed.
        return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
    }
    public static ItemUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the root of an inflated item_user layout; the component is marked
        // nullable.
        return (ItemUserBinding)bind(component, view, R.layout.item_user);
    }
}
