/*
 * Robolectric tests of LayoutUtils' static helpers and its three shared instances. They cover the
 * attribute arrays, the flag and index helpers, measureScaled rounding, resolveMatchConstraints on
 * a ConstraintWidget inside a ConstraintContainer, resetView, and the roles an instance plays:
 * release, construct, provideDefaultSettings and observersFor.
 */
package app.layout;

import static org.junit.Assert.*;

import android.view.View;
import android.view.animation.LinearInterpolator;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solver.LinearSystem;
import source.SourceException;
import source.ValueSource;
import support.ExecutorObserver;
import support.FeatureFlags;
import system.repair.junk.cleaner.corrupt.files.repair.R;
import widgets.ConstraintContainer;
import widgets.ConstraintWidget;

@RunWith(RobolectricTestRunner.class)
public class LayoutUtilsTest {
    /**
     * Yields one value and then throws SourceException, so a test can drain it first to check that
     * measureScaled lets the exception through.
     */
    static ValueSource src(double value) {
        return new ValueSource() {
            boolean read;
            public boolean hasNext() { return !read; }
            public double nextDouble() throws SourceException {
                if (read) throw new SourceException("empty");
                read = true;
                return value;
            }
        };
    }

    @Test
    public void attributeArraysPutPlatformAttributesFirst() throws Exception {
        // Every public static int[] must list platform attributes before app ones: once an app id
        // has been seen, a later non-app id fails.
        for (Field f : LayoutUtils.class.getFields()) {
            if (f.getType() != int[].class || !Modifier.isStatic(f.getModifiers())) continue;
            boolean app = false;
            for (int attr : (int[]) f.get(null)) {
                // The top byte of a resource id is its package, and 0x7f is the app's own package.
                boolean own = attr >>> 24 == 0x7f;
                assertFalse(f.getName(), app && !own);
                app |= own;
            }
        }
        // TextAppearanceStyleAttrs holds the platform fontFamily at index 10 and the app's
        // fontFamily at index 12.
        assertEquals(android.R.attr.fontFamily, LayoutUtils.TextAppearanceStyleAttrs[10]);
        assertEquals(R.attr.fontFamily, LayoutUtils.TextAppearanceStyleAttrs[12]);
        assertEquals(android.R.attr.theme, LayoutUtils.ViewAttrs[0]);
        assertEquals(R.attr.theme, LayoutUtils.ViewAttrs[4]);
        assertNotSame(LayoutUtils.DefaultInstance, LayoutUtils.SharedInstance);
        assertNotSame(LayoutUtils.SharedInstance, LayoutUtils.ReusableInstance);
    }

    @Test
    public void flagsIndexesAndRounding() throws Exception {
        // hasFlag needs every bit of the mask: 0b1011 has both bits of 0b0011 but not the 0b0100
        // bit, and a zero mask always passes.
        assertTrue(LayoutUtils.hasFlag(0b1011, 0b0011));
        assertFalse(LayoutUtils.hasFlag(0b1011, 0b0101));
        assertTrue(LayoutUtils.hasFlag(0b1011, 0));
        // mapIndex shifts 0..4 to 1..5, and -1 or 5..7 map to 0.
        for (int i = -1; i <= 7; i++) assertEquals(i >= 0 && i <= 4 ? i + 1 : 0, LayoutUtils.mapIndex(i));
        LayoutUtils utils = LayoutUtils.SharedInstance;
        // value × scale is rounded half up: 10.5 gives 11, 2.4 × 1.5 = 3.6 gives 4, -2.5 gives -2,
        // and a scale of 0 gives 0.
        assertEquals(11, utils.measureScaled(src(10.5), 1f));
        assertEquals(4, utils.measureScaled(src(2.4), 1.5f));
        assertEquals(-2, utils.measureScaled(src(-2.5), 1f));
        assertEquals(0, utils.measureScaled(src(7), 0f));
        ValueSource empty = src(0);
        empty.nextDouble();
        assertThrows(SourceException.class, () -> utils.measureScaled(empty, 1f));
    }

    @Test
    public void resolveMatchConstraintsPinsMatchParentAxes() {
        LinearSystem system = new LinearSystem();
        ConstraintContainer parent = new ConstraintContainer();
        parent.width = 400;
        parent.height = 300;
        ConstraintWidget w = new ConstraintWidget();
        // Both axes match the parent (behavior 4) inside a fixed 400 × 300 parent.
        w.dimensionBehaviors = new int[]{4, 4};
        w.leftAnchor.margin = 16;
        w.rightAnchor.margin = 24;
        w.topAnchor.margin = 8;
        w.bottomAnchor.margin = 12;
        w.baselineDistance = 20;
        LayoutUtils.resolveMatchConstraints(parent, system, w);
        // Each matched axis gets resolution 2 and is pinned: x = 16 and width = 400 − 16 − 24 =
        // 360; y = 8 and height = 300 − 8 − 12 = 280.
        assertArrayEquals(new int[]{2, 2, 16, 360, 8, 280}, new int[]{w.horizontalResolution, w.verticalResolution, w.x, w.width, w.y, w.height});
        // Solver variables: left 16, right 16 + 360 = 376, top 8, bottom 8 + 280 = 288, and
        // baseline = top + baselineDistance = 28.
        assertArrayEquals(new int[]{16, 376, 8, 288, 28}, new int[]{w.leftAnchor.solverVariable.value, w.rightAnchor.solverVariable.value,
                w.topAnchor.solverVariable.value, w.bottomAnchor.solverVariable.value, w.baselineAnchor.solverVariable.value});

        // Parent wraps vertically: only x is pinned, and the width is raised to minWidth while the edges stay.
        parent.width = 30;
        parent.dimensionBehaviors = new int[]{1, 2};
        w = new ConstraintWidget();
        w.dimensionBehaviors = new int[]{4, 4};
        w.leftAnchor.margin = w.rightAnchor.margin = 20;
        w.minWidth = 50;
        // Preset to 5 to show that an axis the call does not pin is reset to -1.
        w.verticalResolution = 5;
        LayoutUtils.resolveMatchConstraints(parent, system, w);
        // The computed width 30 − 20 − 20 = −10 gives the right edge 20 − 10 = 10, while the
        // stored width is raised to minWidth 50.
        assertArrayEquals(new int[]{2, -1, 50, 10}, new int[]{w.horizontalResolution, w.verticalResolution, w.width, w.rightAnchor.solverVariable.value});
        // The unpinned vertical anchors get no solver variables.
        assertNull(w.topAnchor.solverVariable);

        // Only the vertical axis matches the parent; a gone widget's baseline sits on its top.
        parent.dimensionBehaviors = new int[]{1, 1};
        w = new ConstraintWidget();
        w.dimensionBehaviors = new int[]{1, 4};
        w.topAnchor.margin = 8;
        w.visibility = View.GONE;
        w.minHeight = 500;
        // The height 300 − 8 = 292 is raised to minHeight 500, and the gone widget's baseline
        // equals its top, 8.
        LayoutUtils.resolveMatchConstraints(parent, system, w);
        assertArrayEquals(new int[]{-1, 2, 500, 8}, new int[]{w.horizontalResolution, w.verticalResolution, w.height, w.baselineAnchor.solverVariable.value});
        // The fixed horizontal axis gets no variables.
        assertNull(w.leftAnchor.solverVariable);
        w = new ConstraintWidget();
        w.dimensionBehaviors = new int[]{1, 4};
        LayoutUtils.resolveMatchConstraints(parent, system, w);
        // A visible widget with a baseline distance of 0 gets no baseline variable.
        assertNull(w.baselineAnchor.solverVariable);
    }

    @Test
    public void resetViewRestoresNeutralStateAndCentresPivot() {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setAlpha(0.3f);
        v.setScaleX(2f);
        v.setScaleY(2f);
        v.setTranslationX(5f);
        v.setTranslationY(6f);
        v.setRotation(30f);
        v.setRotationX(10f);
        v.setRotationY(20f);
        v.animate().setStartDelay(100).setInterpolator(new LinearInterpolator());
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Clears alpha, scale, translation and rotation, the animator's start delay and its
        // interpolator, and centres the pivot on the measured size: 100 / 2 = 50 and 40 / 2 = 20.
        LayoutUtils.resetView(v);
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 0, 0, 0, 50, 20}, new float[]{v.getAlpha(), v.getScaleX(), v.getScaleY(), v.getTranslationX(),
                v.getTranslationY(), v.getRotation(), v.getRotationX(), v.getRotationY(), v.getPivotX(), v.getPivotY()}, 0f);
        assertEquals(0, v.animate().getStartDelay());
        assertNull(v.animate().getInterpolator());
    }

    @Test
    public void objectRoles() {
        // A direct executor runs tasks on the calling thread.
        Executor executor = Runnable::run;
        Object listener = new Object();
        // With FeatureFlags.executorObservers on, the set holds one ExecutorObserver wrapping both
        // arguments; with it off, the set is empty.
        Set set = LayoutUtils.observersFor(listener, executor);
        ExecutorObserver observer = (ExecutorObserver) set.iterator().next();
        assertEquals(1, set.size());
        assertSame(listener, observer.listener);
        assertSame(executor, observer.executor);
        FeatureFlags.executorObservers.set(false);
        try {
            assertTrue(LayoutUtils.observersFor(listener, executor).isEmpty());
        } finally {
            // Restored in finally so a failed assertion cannot leave the shared flag off for later
            // tests.
            FeatureFlags.executorObservers.set(true);
        }

        LayoutUtils utils = LayoutUtils.DefaultInstance;
        int[] recycled = {0};
        // release recycles a Poolable exactly once; other types fail the cast, and null throws
        // NullPointerException.
        utils.release((support.Poolable) () -> recycled[0]++);
        assertEquals(1, recycled[0]);
        assertThrows(ClassCastException.class, () -> utils.release("x"));
        assertThrows(NullPointerException.class, () -> utils.release(null));

        // construct returns a new empty list on every call, so adding to one leaves the next
        // empty.
        List list = (List) utils.construct();
        assertTrue(list.isEmpty());
        list.add("x");
        assertTrue(((List) utils.construct()).isEmpty());
        Map settings = (Map) utils.provideDefaultSettings();
        assertTrue(settings.isEmpty());
        // provideDefaultSettings returns a fresh empty map each time.
        assertNotSame(settings, utils.provideDefaultSettings());
    }
}
