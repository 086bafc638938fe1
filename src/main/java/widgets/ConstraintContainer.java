package widgets;

/**
 * A widget that holds others and gives them its size to resolve against.
 */
public class ConstraintContainer extends ConstraintWidget {
}
