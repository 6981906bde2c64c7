package com.ant.xic.library.libcommon.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Object base utils
 */
@SuppressWarnings("unchecked")
public final class ObjectUtils {

    /**
     * Judge empty or not.  The methods below support the judge
     * 1). CharSequence; 2). array; 3). Collection; 4). Map
     * @param input Input need to be judged.
     * @return Judgement result.
     */
    public static boolean isEmpty2(final Object input) {
        // Null counts as empty.
        if (input == null) {
            return true;
        }

        // For the methods below, the CharSequence like String and StringBuilder will be supported;
        if (input instanceof CharSequence) {
            return ((CharSequence) input).length() == 0;
        }
        if (input.getClass().isArray()) {
            return Array.getLength(input) == 0;
        }
        if (input instanceof Collection) {
            return ((Collection) input).isEmpty();
        }
        if (input instanceof Map) {
            return ((Map) input).isEmpty();
        }

        // Any other type, including a number or a plain object, is never empty.
        return false;
    }

    /**
     * Judge not empty or not.
     * @param input Input need to be judged.
     * @return Judgement result.
     */
    public static boolean isNotEmpty(final Object input) {
        return !isEmpty2(input);
    }
}
