package androidx.lifecycle;

import java.util.HashSet;
import java.util.Objects;

import j1.StateRegistry;
import j1.StateRegistryOwner;

public final class f_2 implements StateRegistry.RecreationCallback {
    @Override
    public final void a(StateRegistryOwner owner) {
        // Only owners that expose a view-model store can be handled; any other owner is a
        // registration error.
        if (!(owner instanceof h0_2)) {
            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
        }
        g0_2 store = ((h0_2) owner).i();
        StateRegistry registry = owner.getStateRegistry();
        Objects.requireNonNull(store);
        // Iterates over a snapshot of the keys, so changes to the store during the loop do not
        // affect iteration.
        for (String key : new HashSet<>(store.a.keySet())) {
            c0_2 viewModel = store.a.get(key);
            g_2 lifecycle = owner.a();
            SavedStateHandleController savedStateHandleController = null;
            if (viewModel.a != null) {
                // The tag map is read under its own lock.
                synchronized (viewModel.a) {
                    savedStateHandleController = (SavedStateHandleController) viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            if (savedStateHandleController != null && !savedStateHandleController.r) {
                if (savedStateHandleController.r) {
                    throw new IllegalStateException("Already attached to lifecycleOwner");
                }
                // Marked attached before it is added as an observer, so a second attach is
                // refused.
                savedStateHandleController.r = true;
                lifecycle.a(savedStateHandleController);
                throw null;
            }
        }
        // Returns when the store holds no keys; otherwise the registry is asked to run on the next
        // recreation.
        if (!(!new HashSet<>(store.a.keySet()).isEmpty())) {
            return;
        }
        registry.runOnNextRecreation();
    }
}
