/*
 * Dagger scope: bindings marked with it give one instance per scoped component.
 */
package com.quavero.mobile.injection.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
