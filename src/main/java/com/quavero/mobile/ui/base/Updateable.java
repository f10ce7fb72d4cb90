/*
 * Contract with a single no-argument update callback; implementers decide what it does.
 */
package com.quavero.mobile.ui.base;

public interface Updateable {
    void update();
}
