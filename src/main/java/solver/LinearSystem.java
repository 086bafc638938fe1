/*
 * A minimal system: variables are plain holders, and addEquality just stores the number, with no
 * solving step.
 */
package solver;

/**
 * The layout solver's system of equations. Each anchor gets a variable; an equality fixes a
 * variable to a plain number.
 */
public class LinearSystem {
    /** One unknown of the system, made for the object (an anchor) it stands for. */
    public static final class Variable {
        public final Object owner;
        /** The value an equality fixed, 0 until one does. */
        public int value;

        public Variable(Object owner) {
            this.owner = owner;
        }
    }

    /** A new variable for the anchor; the caller stores it on the anchor. */
    public Variable createObjectVariable(Object anchor) {
        // Each call makes a separate variable, so two calls for one anchor give two unrelated
        // unknowns.
        return new Variable(anchor);
    }

    /** Fixes the variable to the value. */
    public void addEquality(Variable variable, int value) {
        // A later equality overwrites an earlier one; 8 then 12 leaves 12.
        variable.value = value;
    }
}
