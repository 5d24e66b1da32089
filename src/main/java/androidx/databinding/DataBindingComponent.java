package androidx.databinding;

/**
 * The app's binding component (the build tools would generate it): the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
