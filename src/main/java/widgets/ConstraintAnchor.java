/*
 * Mutable; solverVariable stays null until a variable from createObjectVariable is stored here.
 */
package widgets;

import solver.LinearSystem;

/**
 * One edge (or the baseline) of a widget: its margin and the solver variable made for it.
 */
public class ConstraintAnchor {
    public int margin;
    public LinearSystem.Variable solverVariable;
}
