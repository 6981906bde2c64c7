// Stand-in for the watch vendor's auth SDK (com.brirevan.authapi, not served by any registry):
// reading a string out of a request / response bundle without failing on a bad bundle.
package com.brirevan.authapi.utils;

import android.os.Bundle;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static String getStringExtra(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
