package androidx.databinding;

/**
 * The component that the data binding compiler generates for an app. This app's bindings call no
 * instance adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
