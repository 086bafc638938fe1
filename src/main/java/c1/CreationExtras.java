package c1;

/**
 * The extras handed to a view-model initializer.
 */
public abstract class CreationExtras {
}
