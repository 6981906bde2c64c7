package com.ant.xic.library.libcommon.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONArray based utils
 */
public final class JsonArrayUtils {

    /**
     * Convert JSONArray to int array
     * @param jsonObject The init json object.
     * @param key The key corresponding to JSONArray.
     * @return The int array.
     */
    public static int[] getIntArray(final JSONObject jsonObject, final String key) {
        // A missing key or a value that is not an array yields null, not an empty array.
        final JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            final int[] array = new int[jsonArray.length()];

            for (int i = 0, length = array.length; i < length; ++i) {
                try {
                    // One non-integer element makes the whole result null rather than a partial
                    // array.
                    array[i] = jsonArray.getInt(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return array;
        }

        return null;
    }

    /**
     * Convert JSONArray to long array
     * @param jsonObject The init json object.
     * @param key The key corresponding to JSONArray.
     * @return The long array.
     */
    public static long[] getLongArray(final JSONObject jsonObject, final String key) {
        final JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            final long[] array = new long[jsonArray.length()];

            for (int i = 0, length = array.length; i < length; ++i) {
                try {
                    // As with ints, one element that cannot be read as a long discards the whole
                    // array and returns null.
                    array[i] = jsonArray.getLong(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return array;
        }

        return null;
    }
}
