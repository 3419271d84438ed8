package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app; no layout of this app
 * uses binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
