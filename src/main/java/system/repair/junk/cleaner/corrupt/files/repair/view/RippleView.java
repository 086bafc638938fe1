/*
 * Draws a translucent white circle over its children during a long press. Every touch is fed to a
 * GestureDetector whose listener is given this view. The ripple is started by createRipple and
 * ended in onTouchEvent once longPressed is set. rippleRadius is the state these parts share: 0
 * means nothing is drawn.
 */
package system.repair.junk.cleaner.corrupt.files.repair.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ripple.RippleGestureListener;

/**
 * A layout that acts as a button: a long press draws a ripple growing from the touch point, held
 * until the finger is lifted, and a tap or release clicks through to its OnClickListener.
 */
public class RippleView extends RelativeLayout {
    public GestureDetector gestureDetector;
    public Paint ripplePaint;
    public float rippleX;
    public float rippleY;
    public float rippleRadius;
    public Boolean longPressed = Boolean.FALSE;
    public ValueAnimator rippleAnimator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 60 out of 255, so the children stay visible through the white circle.
        ripplePaint.setColor(Color.argb(60, 255, 255, 255));
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        // Being clickable makes super.onTouchEvent take the whole touch stream and perform the
        // click on release.
        setClickable(true);
    }

    /**
     * Grows a ripple from the event's point until it covers the view.
     */
    public void createRipple(MotionEvent event) {
        rippleX = event.getX();
        rippleY = event.getY();
        // The end radius is the view's diagonal, which reaches every corner from any point inside;
        // a 300 by 400 view gives 500.
        rippleAnimator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        rippleAnimator.setDuration(400);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the radius and invalidates, so dispatchDraw repaints a larger
                // circle.
                rippleRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnimator.start();
    }

    public void setLongPressed(Boolean longPressed) {
        this.longPressed = longPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event before the view's own handling, so recognition of taps and
        // long presses does not depend on what super returns.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The ripple of a long press stays until the finger is lifted.
        if (longPressed && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressed = Boolean.FALSE;
            // Cancelling first stops further updates; otherwise the next frame would set the
            // radius again after the reset below.
            rippleAnimator.cancel();
            rippleRadius = 0;
            invalidate();
        }
        // The view's own handling performs the click on release.
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the circle is painted on top of them.
        super.dispatchDraw(canvas);
        // A zero radius skips drawing, which is how a cleared ripple disappears.
        if (rippleRadius > 0) {
            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
        }
    }
}
