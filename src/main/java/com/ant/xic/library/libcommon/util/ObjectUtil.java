/*
 * Null-safe object comparison and null checks.
 */
package com.ant.xic.library.libcommon.util;

public final class ObjectUtil {

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls count as equal; a null first argument with a non-null second gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
