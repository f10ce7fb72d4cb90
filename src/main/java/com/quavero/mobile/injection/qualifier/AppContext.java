/*
 * Qualifier telling an application-level Context binding apart from other Context bindings.
 */
package com.quavero.mobile.injection.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppContext {
}
