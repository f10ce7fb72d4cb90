package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding library's one interface, whose artifact cannot be had here. The
 * data binding runtime's ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
