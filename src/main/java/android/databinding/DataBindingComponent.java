package android.databinding;

/**
 * Binding component of this app. No binding adapter needs an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
