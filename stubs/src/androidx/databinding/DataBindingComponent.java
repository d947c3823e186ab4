// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which is
// not served here: the interface generated bindings receive for binding adapters. This app
// declares no adapters, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
