/*
 * Declares a view-holder-scoped component that depends on AppComponent and includes the view
 * holder and view model modules, but exposes no methods.
 */
package com.quavero.mobile.injection.components;

import com.quavero.mobile.injection.modules.ViewHolderModule;
import com.quavero.mobile.injection.modules.ViewModelModule;
import com.quavero.mobile.injection.scopes.PerViewHolder;

import dagger.Component;

@PerViewHolder
@Component(
    dependencies = AppComponent.class,
    modules = {ViewHolderModule.class, ViewModelModule.class})
public interface ViewHolderComponent {
}
