// Stand-in for the androidx data binding runtime's DataBindingComponent, which no registry serves here.
// The app declares no binding adapters, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
