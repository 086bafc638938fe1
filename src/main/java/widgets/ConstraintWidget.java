/*
 * Plain data holder that solver code reads and writes through public fields: per-axis behaviors
 * and resolutions, position, size, minimums, baseline distance and five anchors. Only width and
 * height also have getters.
 */
package widgets;

/**
 * A widget laid out by the solver. dimensionBehaviors holds one behavior per axis (index 0
 * horizontal, 1 vertical): 1 fixed, 2 wrap content, 3 match constraints, 4 match parent. A
 * resolution is -1 while unknown.
 */
public class ConstraintWidget {
    public int[] dimensionBehaviors = {1, 1};
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    /**
     * The anchors are final, so a widget keeps the same five anchor objects for its lifetime and
     * only their contents change.
     */
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor();
    public final ConstraintAnchor topAnchor = new ConstraintAnchor();
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor();
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor();
    public final ConstraintAnchor baselineAnchor = new ConstraintAnchor();
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    /** A View visibility: 0 visible, 4 invisible, 8 gone. */
    public int visibility;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
