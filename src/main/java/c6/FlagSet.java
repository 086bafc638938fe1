/*
 * Holds two flag objects fixed at construction; INSTANCE carries Boolean.FALSE twice. get returns
 * the object it is called on, so INSTANCE.get() is INSTANCE itself.
 */
package c6;

/**
 * A module's two flag values. INSTANCE.get() gives the set in force; both flags start off.
 */
public final class FlagSet {
    public static final FlagSet INSTANCE = new FlagSet(Boolean.FALSE, Boolean.FALSE);

    private final Object primary;
    private final Object secondary;

    public FlagSet(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public FlagSet get() {
        return this;
    }

    public Object primaryValue() {
        return this.primary;
    }

    public Object secondaryValue() {
        return this.secondary;
    }
}
