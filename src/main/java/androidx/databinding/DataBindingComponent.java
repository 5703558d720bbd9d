package androidx.databinding;

/**
 * The binding-adapter component type the data-binding runtime refers to. This app declares no
 * binding adapters, so the type has no members.
 */
public interface DataBindingComponent {
}
