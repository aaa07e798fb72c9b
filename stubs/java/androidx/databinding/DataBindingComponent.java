// Stand-in for the AndroidX data binding runtime (DataBindingComponent): an empty marker
// interface; no binding components exist here.
package androidx.databinding;

public interface DataBindingComponent {
}
