// Stand-in for the generated androidx.databinding.DataBindingComponent (no data-binding compiler in this build).
package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates per app; the runtime refers to it
 * but does not ship it. No instance binding adapters are used, so it declares nothing.
 */
public interface DataBindingComponent {
}
