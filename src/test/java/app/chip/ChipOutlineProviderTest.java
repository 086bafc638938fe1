/*
 * Checks that ChipOutlineProvider gives a laid-out chip a rounded-rect outline that matches the
 * chip drawable's bounds, with a corner radius of half the height.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import system.repair.junk.cleaner.corrupt.files.repair.R;

/** Nothing in the app installs this provider yet, so it is driven directly on a laid-out chip. */
@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
    @Test
    public void outlineFollowsTheChipShape() {
        // The app theme supplies the Material attributes a Chip needs to build its drawable.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        chip.setText("Junk");
        // Exact 300 × 100 measure and layout make the expected bounds deterministic.
        chip.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chip.layout(0, 0, 300, 100);
        // Drawing once gives the chip's background drawable its bounds, as a window's draw would.
        chip.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        Outline outline = new Outline();
        // The provider is built on the same chip it outlines.
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        // getRect returns true only for a rect or rounded-rect outline, and copies the bounds into
        // rect.
        assertTrue(outline.getRect(rect));
        assertEquals(chip.getChipDrawable().getBounds(), rect);
        // The chip is a pill: its corners are half its height.
        assertEquals(rect.height() / 2f, outline.getRadius(), 0.01f);
    }
}
