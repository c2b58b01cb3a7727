/*
 * Thin wrappers over string concatenation (a null joins as "null") and StringBuilder construction.
 */
package app.util;

/**
 * Plain string-building helpers.
 */
public final class StringBuilderHelper {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }
}
