package androidx.databinding;

/**
 * The component passed to every binding. The layouts use only static binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
