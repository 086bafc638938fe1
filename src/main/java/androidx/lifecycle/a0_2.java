package androidx.lifecycle;

/**
 * The view model that PlusFolder's initializer creates.
 */
public final class a0_2 extends ViewModel {
}
