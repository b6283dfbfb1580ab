package androidx.databinding;

/**
 * The app's binding component. The data-binding build writes this interface with one getter per
 * class whose instance binding adapters the layouts use; no layout here uses such adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
