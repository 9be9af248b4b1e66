package android.databinding;

/**
 * The component the data binding compiler generates into the app: one getter per binding adapter
 * class that has instance methods. Every adapter the bindings call is static
 * (WidgetBindingAdapter, TextViewBindingAdapter), so it has no getters.
 */
public interface DataBindingComponent {
}
