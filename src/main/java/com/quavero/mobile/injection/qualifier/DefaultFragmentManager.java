/*
 * Qualifier telling one FragmentManager binding apart from another of the same type.
 */
package com.quavero.mobile.injection.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultFragmentManager {
}
