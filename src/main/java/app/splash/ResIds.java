package app.splash;

/**
 * Holds a fixed array of resource ids; array contents stay mutable.
 */
public final class ResIds {
    // Attribute resource ids of one styleable set.
    public static final int[] ids = {2130903309, 2130903310, 2130903311, 2130903312};
}
