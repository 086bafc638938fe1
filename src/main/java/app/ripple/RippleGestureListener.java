/*
 * Turns long presses on a RippleView into a ripple at the touch point, and consumes single taps so
 * they start nothing.
 */
package app.ripple;

import android.view.GestureDetector;
import android.view.MotionEvent;

import system.repair.junk.cleaner.corrupt.files.repair.view.RippleView;

public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RippleView view;

    public RippleGestureListener(RippleView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The ripple is created from the press event first, and only then is the view marked as
        // long-pressed.
        view.createRipple(e);
        view.setLongPressed(Boolean.TRUE);
    }
}
