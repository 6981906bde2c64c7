package util.text;

/** Null-safe text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when both are null or both hold the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        return a != null && b != null && a.toString().contentEquals(b);
    }

    public static String join(CharSequence separator, Iterable<? extends CharSequence> parts) {
        return String.join(separator, parts);
    }
}
