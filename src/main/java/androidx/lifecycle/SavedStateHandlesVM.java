package androidx.lifecycle;

/**
 * The view model that PlusFolder's initializer creates.
 */
public final class SavedStateHandlesVM extends ViewModel {
}
