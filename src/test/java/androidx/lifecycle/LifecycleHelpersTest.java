/*
 * Robolectric tests at xhdpi for several helpers: ValueHelpers' hex conversion, value readers and
 * view-tree owner setter; LifecycleEventDispatcher's posting order; OnRecreation re-attaching
 * SavedStateHandleControllers after a restore; MessengerBundleContinuation; and
 * StreamReaderFactory. The readers take numbers from a ValueSource built by src and collect
 * results in a Composition. When src runs out it throws SourceException, so a reader that needs
 * more values than it was given fails.
 */
package androidx.lifecycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import h2.Composition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import source.SourceException;
import source.ValueSource;
import v5.FallbackReader;
import v5.PrimaryReader;
import v5.StreamReader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LifecycleHelpersTest {
    /**
     * hasNext turns false once every value is read, and a further nextDouble throws
     * SourceException("empty").
     */
    static ValueSource src(double... values) {
        return new ValueSource() {
            int next;
            public boolean hasNext() { return next < values.length; }
            public double nextDouble() throws SourceException {
                if (next == values.length) throw new SourceException("empty");
                return values[next++];
            }
        };
    }

    @Test
    public void hexRoundTripsAndRejectsOddLength() {
        // Output is lowercase with two digits per byte, so 0x0f keeps its leading zero; fromHex
        // also accepts uppercase.
        assertEquals("0fa0", ValueHelpers.toHex(new byte[]{0x0f, (byte) 0xa0}));
        assertEquals("", ValueHelpers.toHex(new byte[0]));
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa0}, ValueHelpers.fromHex("0FA0"));
        // All 256 byte values: each becomes exactly two characters (512 in total), and negative
        // bytes such as 0xff come out as "ff" without sign extension.
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) all[i] = (byte) i;
        String hex = ValueHelpers.toHex(all);
        assertEquals(512, hex.length());
        assertEquals("ff", hex.substring(510));
        assertArrayEquals(all, ValueHelpers.fromHex(hex));
        IllegalArgumentException odd = assertThrows(IllegalArgumentException.class, () -> ValueHelpers.fromHex("abc"));
        assertEquals("Hex string has odd number of characters", odd.getMessage());
        // An even-length string with non-hex characters fails with NumberFormatException rather
        // than the odd-length message.
        assertThrows(NumberFormatException.class, () -> ValueHelpers.fromHex("zz"));
    }

    @Test
    public void valueReaders() throws Exception {
        Composition c = new Composition();
        // xhdpi: display scale 2.
        assertEquals(asList(1.5f, 2f), ValueHelpers.readStyledValue(src(1.5, 2), c, false).values);
        // With the flag true, values are multiplied by the display scale: 1.5 × 2 = 3. With false,
        // they pass through unscaled as floats.
        assertEquals(asList(3f), ValueHelpers.readStyledValue(src(1.5), c, true).values);
        // Range values are read in pairs, each pair becoming a float[2]: 1,2,3,4 gives two ranges,
        // the second {3, 4}. An odd count runs the source dry and throws.
        List<Object> ranges = ValueHelpers.readRangeValue(src(1, 2, 3, 4), c).values;
        assertEquals(2, ranges.size());
        assertArrayEquals(new float[]{3, 4}, (float[]) ranges.get(1), 0f);
        // Border values are rounded to ints: 1.4 gives 1 and 2.5 gives 3.
        assertEquals(asList(1, 3), ValueHelpers.readBorderValue(src(1.4, 2.5), c).values);
        // Two values form one point, scaled by 2: (1, 2) becomes (2, 4).
        assertEquals(asList(new PointF(2, 4)), ValueHelpers.readShadowValue(src(1, 2), c).values);
        assertThrows(SourceException.class, () -> ValueHelpers.readRangeValue(src(1, 2, 3), c));
        // Index 0 gives 1 and index 2 gives 3, while 3 and -1 both give 1.
        assertArrayEquals(new int[]{1, 3, 1, 1}, new int[]{ValueHelpers.ordinalForIndex(0), ValueHelpers.ordinalForIndex(2), ValueHelpers.ordinalForIndex(3), ValueHelpers.ordinalForIndex(-1)});

        View view = new View(RuntimeEnvironment.getApplication());
        // Two distinct owners; each lambda creates a fresh ViewModelStore.
        ViewModelStoreOwner owner = ViewModelStore::new, owner2 = ViewModelStore::new;
        ValueHelpers.setViewTreeViewModelStoreOwner(view, owner);
        assertSame(owner, ViewTreeViewModelStoreOwner.get(view));
        // Setting a second owner replaces the first on the same view.
        ValueHelpers.setViewTreeViewModelStoreOwner(view, owner2);
        assertSame(owner2, ViewTreeViewModelStoreOwner.get(view));
    }

    @Test
    public void dispatcherDeliversEachEventOncePreviousFirst() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        // The owner's lifecycle lambda returns null; observers attach to the dispatcher's own
        // registry instead.
        LifecycleEventDispatcher dispatcher = new LifecycleEventDispatcher(owner[0] = () -> null);
        List<Object> seen = new ArrayList<>();
        dispatcher.registry.addObserver((LifecycleEventObserver) (source, event) -> seen.add(event));
        // The first event is only queued, so nothing is delivered yet.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_CREATE);
        assertTrue(seen.isEmpty());
        // Posting a new event delivers the pending one synchronously before queuing the new one.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_START);
        assertEquals(asList(Lifecycle.Event.ON_CREATE), seen);
        // The other task was posted before ON_RESUME yet runs after it, so the dispatcher's
        // runnable goes ahead of work already queued.
        new Handler(Looper.getMainLooper()).post(() -> seen.add("other"));
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_RESUME);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, "other"), seen);
        assertEquals(Lifecycle.State.RESUMED, dispatcher.registry.getCurrentState());
    }

    /**
     * Minimal SavedStateRegistryOwner with its own lifecycle and registry controller. recreate
     * builds a restore bundle by hand, and save returns the registry's part of the saved state.
     */
    static class Owner implements SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateRegistryController controller = SavedStateRegistryController.create(this);
        public Lifecycle getLifecycle() { return lifecycle; }
        public SavedStateRegistry getSavedStateRegistry() { return controller.getSavedStateRegistry(); }

        /** Restores state that asks for OnRecreation on recreation, then creates the owner. */
        void recreate() {
            // Nested bundles: the registry key holds the Restarter entry, which lists OnRecreation
            // in classes_to_restore.
            Bundle restarter = new Bundle(), state = new Bundle(), saved = new Bundle();
            restarter.putStringArrayList("classes_to_restore", new ArrayList<>(asList(OnRecreation.class.getName())));
            state.putBundle("androidx.savedstate.Restarter", restarter);
            saved.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
            // Restore is done before ON_CREATE, while the lifecycle is still in its initial state.
            controller.performRestore(saved);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        Bundle save() {
            Bundle out = new Bundle();
            controller.performSave(out);
            // Only the registry's sub-bundle is returned, so tests can read the Restarter entry
            // and per-key states directly.
            return out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
    }

    /**
     * Adds a ViewModelStore, without which recreate fails (see the first assertion below).
     */
    static class StoreOwner extends Owner implements ViewModelStoreOwner {
        final ViewModelStore store = new ViewModelStore();
        public ViewModelStore getViewModelStore() { return store; }
    }

    @Test
    public void onRecreationReattachesHandles() {
        // A plain Owner is not a ViewModelStoreOwner, so restoring OnRecreation throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new Owner().recreate());

        StoreOwner empty = new StoreOwner();
        empty.recreate();
        // With an empty store nothing is re-attached, and the saved state carries no Restarter
        // entry.
        assertNull(empty.save().getBundle("androidx.savedstate.Restarter"));

        StoreOwner owner = new StoreOwner();
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("x", 7);
        SavedStateHandleController controller = new SavedStateHandleController("vm", handle);
        ViewModel model = new ViewModel() {};
        // OnRecreation finds the controller by this tag on each ViewModel in the store.
        model.setTagIfAbsent("androidx.lifecycle.savedstate.vm.tag", controller);
        owner.store.put("vm", model);
        owner.recreate();
        // Once attached, the controller re-registers OnRecreation for the next recreation and
        // saves its handle under the key "vm".
        assertTrue(controller.isAttached());
        Bundle saved = owner.save();
        assertEquals(Collections.singletonList(OnRecreation.class.getName()),
                saved.getBundle("androidx.savedstate.Restarter").getStringArrayList("classes_to_restore"));
        // The handle's values round-trip: x = 7 is saved as the list [7].
        assertEquals(asList(7), saved.getBundle("vm").get("values"));
    }

    @Test
    public void messengerContinuationAndStreamReaderFactory() {
        Bundle withMessenger = new Bundle(), plain = new Bundle();
        withMessenger.putString("google.messenger", "m");
        // A bundle carrying google.messenger gives a null result, any other bundle passes through
        // as the same object, and null stays null.
        assertNull(MessengerBundleContinuation.INSTANCE.then(withMessenger).getResult());
        assertSame(plain, MessengerBundleContinuation.INSTANCE.then(plain).getResult());
        assertNull(MessengerBundleContinuation.INSTANCE.then(null).getResult());

        // Each call returns two readers, primary first, then fallback. Fresh readers are made on
        // every call, and null arguments are accepted.
        StreamReader[] readers = StreamReaderFactory.INSTANCE.createReaders(Uri.parse("http://localhost/x"), null);
        assertEquals(2, readers.length);
        assertTrue(readers[0] instanceof PrimaryReader && readers[1] instanceof FallbackReader);
        assertNotSame(readers[0], StreamReaderFactory.INSTANCE.createReaders(null, null)[0]);
        int[] released = {0};
        // release calls the resource's hook exactly once; any other type fails the cast with
        // ClassCastException.
        StreamReaderFactory.INSTANCE.release((v5.AdResource) () -> released[0]++);
        assertEquals(1, released[0]);
        assertThrows(ClassCastException.class, () -> StreamReaderFactory.INSTANCE.release("x"));
    }
}
