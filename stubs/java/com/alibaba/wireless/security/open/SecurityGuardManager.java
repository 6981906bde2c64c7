// Replaces SecurityGuard's manager (outside code, not served): hands out the data store (private
// SharedPreferences), the AES data encryption and the safe token (TOTP) components of this app.
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;

import java.security.SecureRandom;

public class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private final IDynamicDataStoreComponent store;
    private final IDynamicDataEncryptComponent encrypt;
    private final ISafeTokenComponent token;

    private SecurityGuardManager(Context context) {
        store = new IDynamicDataStoreComponent(prefs(context, "sg_data_store"));
        encrypt = new IDynamicDataEncryptComponent(aesKey(prefs(context, "sg_keys")));
        token = new ISafeTokenComponent(prefs(context, "sg_safe_token"));
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityGuardManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return encrypt;
    }

    public ISafeTokenComponent getSafeTokenComp() {
        return token;
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The app's AES-256 key: made once at random and kept in private preferences. */
    private static byte[] aesKey(SharedPreferences keys) {
        String saved = keys.getString("aes", null);
        if (saved != null) {
            return Base64.decode(saved, Base64.NO_WRAP);
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        keys.edit().putString("aes", Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }
}
