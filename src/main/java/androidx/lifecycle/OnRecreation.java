/*
 * Runs when a saved-state owner is recreated. For each view model in the owner's store, it reads
 * the SavedStateHandleController kept under the saved-state tag and, if it is not yet attached,
 * attaches it to the owner's saved-state registry and lifecycle. If the store holds any view
 * models, it asks the registry to run it again after the next recreation, so the same pass repeats
 * every time the owner is recreated.
 */
package androidx.lifecycle;

import java.util.HashSet;
import java.util.Objects;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class OnRecreation implements SavedStateRegistry.AutoRecreated {
    @Override
    public final void onRecreated(SavedStateRegistryOwner owner) {
        // Only owners that expose a view-model store can be handled; any other owner is a
        // registration error.
        if (!(owner instanceof ViewModelStoreOwner)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        SavedStateRegistry registry = owner.getSavedStateRegistry();
        // A null store stops here with NullPointerException, before any controller is touched.
        Objects.requireNonNull(store);
        // Iterates over a snapshot of the keys, so changes to the store during the loop do not
        // affect iteration.
        for (String key : new HashSet<>(store.keys())) {
            ViewModel viewModel = store.get(key);
            Lifecycle lifecycle = owner.getLifecycle();
            // The tag map is read under its own lock, inside getTag.
            SavedStateHandleController savedStateHandleController = viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
            // Controllers attached in an earlier pass are skipped, so repeated passes attach each
            // controller only once.
            if (savedStateHandleController != null && !savedStateHandleController.isAttached()) {
                if (savedStateHandleController.isAttached()) {
                    throw new IllegalStateException("Already attached to lifecycleOwner");
                }
                // attachToLifecycle marks it attached before adding it as an observer, so a second
                // attach is refused, and then registers the handle's saved state.
                savedStateHandleController.attachToLifecycle(registry, lifecycle);
            }
        }
        // Returns when the store holds no keys; otherwise the registry is asked to run on the next
        // recreation.
        if (new HashSet<>(store.keys()).isEmpty()) {
            return;
        }
        // The registry is given the class, not this instance; it builds a new OnRecreation with
        // the implicit public no-argument constructor when the next recreation happens.
        registry.runOnNextRecreation(OnRecreation.class);
    }
}
