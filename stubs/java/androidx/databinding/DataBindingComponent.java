// Stand-in for the data binding library's DataBindingComponent (androidx.databinding): the component handed
// through to every binding. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
