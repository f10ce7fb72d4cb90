/*
 * Gives typed access to the activity_pincode views: a fingerprint icon, login and message text,
 * four pin images and the pin entry field. Instances come from either the inflate overloads or
 * bind. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_pincode, and bind works on a view already inflated from that layout. The eight
 * view fields are final and are set once, by the subclass constructor.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the inflated activity_pincode views. It declares no variables, so nothing is set on it
 * from outside.
 */
public abstract class ActivityPincodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView pin1;

  @NonNull
  public final ImageView pin2;

  @NonNull
  public final ImageView pin3;

  @NonNull
  public final ImageView pin4;

  @NonNull
  public final EditText pinEt;

  /**
   * The subclass must pass views in exactly this order. The four pin parameters are all ImageView,
   * so a swap among them would still compile but would store the wrong pin view.
   */
  protected ActivityPincodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fingerprintIcon, TextView login, TextView message,
      ImageView pin1, ImageView pin2, ImageView pin3, ImageView pin4, EditText pinEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintIcon = fingerprintIcon;
    this.login = login;
    this.message = message;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pinEt = pinEt;
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated overload, which
    // reaches the private inflate$.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityPincodeBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the inflated views are added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pincode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityPincodeBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pincode, null, false, bindingComponent);
  }

  public static ActivityPincodeBinding bind(@NonNull View view) {
    // Uses the default component, then goes through the deprecated overload to the private bind$.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPincodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityPincodeBinding bind$(View view, Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for R.layout.activity_pincode to this type.
    return (ActivityPincodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_pincode);
  }
}
