/*
 * Holds typed references to the views of the item_place layout (a colour bar, a place name and
 * image, a device button and a user list) and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every inflate and bind overload passes
 * R.layout.item_place to the ViewDataBinding helpers. The concrete subclass those helpers return
 * fills the final fields through the protected constructor. Callers then use the fields directly
 * instead of looking views up by id.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavero.mobile.R;

public abstract class ItemPlaceBinding extends ViewDataBinding {
    @NonNull
    public final View colorBar;
    @NonNull
    public final Button deviceBtn;
    @NonNull
    public final LinearLayout placeBar;
    @NonNull
    public final SimpleDraweeView placeImg;
    @NonNull
    public final TextView placeName;
    /**
     * The name is root, but this is the inner LinearLayout that carries that id, not the view the
     * binding is attached to; the subclass holds the outermost view.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView userList;
    @NonNull
    public final TextView usersLabel;
    /**
     * Takes the views in field order and only stores them; _localFieldCount tells the base class
     * how many observable values it has to watch.
     */
    protected ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorBar, Button deviceBtn, LinearLayout placeBar, SimpleDraweeView placeImg,
        TextView placeName, LinearLayout root, RecyclerView userList, TextView usersLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBar = colorBar;
        this.deviceBtn = deviceBtn;
        this.placeBar = placeBar;
        this.placeImg = placeImg;
        this.placeName = placeName;
        this.root = root;
        this.userList = userList;
        this.usersLabel = usersLabel;
    }
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that set none still get one. When
        // attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, null, false, component);
    }
    public static ItemPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_place layout; the result of the base helper is cast to
        // this type.
        return (ItemPlaceBinding)bind(component, view, R.layout.item_place);
    }
}
