// Stand-in for the Realm library's io.realm.annotations.PrimaryKey (the real library needs native
// code and a bytecode transformer). Kept at run time: the stand-in Realm finds the key by
// reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
