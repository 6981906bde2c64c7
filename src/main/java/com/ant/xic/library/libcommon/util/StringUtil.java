/*
 * Null-tolerant string helpers: emptiness tests, joining an array slice with a separator, and
 * comparing the characters of two CharSequences.
 */
package com.ant.xic.library.libcommon.util;

public final class StringUtil {
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static String join(Object[] array, String separator) {
        // A null array gives null rather than an empty string.
        return array == null ? null: join(array, separator, 0, array.length);
    }

    public static boolean contentNotEquals(CharSequence cs1, CharSequence cs2) {
        return !contentEquals(cs1, cs2);
    }

    public static String join(Object[] array, String separator, int startIndex, int endIndex) {
        if(array == null) {
            return null;
        } else {
            if(separator == null) {
                separator = "";
            }

            // An empty or reversed range returns an empty string, and indices outside the array
            // throw. The buffer is presized at 16 characters per element, so 3 elements give a
            // capacity of 48.
            int bufSize = endIndex - startIndex;
            if(bufSize <= 0) {
                return "";
            } else {
                bufSize *= 16;
                StringBuilder buf = new StringBuilder(bufSize);

                for(int i = startIndex; i < endIndex; ++i) {
                    if(i > startIndex) {
                        buf.append(separator);
                    }

                    // Null elements add nothing but still get separators, so ["a", null, "c"] with
                    // "," gives "a,,c".
                    if(array[i] != null) {
                        buf.append(array[i]);
                    }
                }

                return buf.toString();
            }
        }
    }

    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        if(cs1 == cs2) {
            return true;
        } else if(cs1 != null && cs2 != null) {
            if(cs1.length() != cs2.length()) {
                return false;
            } else {
                // Two Strings use equals; other CharSequence types, such as a StringBuilder, are
                // compared char by char after the length check.
                if(cs1 instanceof String && cs2 instanceof String) {
                    return cs1.equals(cs2);
                } else {
                    int length = cs1.length();

                    for(int i = 0; i < length; ++i) {
                        if(cs1.charAt(i) != cs2.charAt(i)) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        } else {
            // Reached when exactly one argument is null.
            return false;
        }
    }
}
