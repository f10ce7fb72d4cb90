// Stand-in for the Realm library's io.realm.annotations.Ignore (the real library needs native code
// and a bytecode transformer). The stand-in Realm keeps whole objects, so it reads no annotation
// here.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
