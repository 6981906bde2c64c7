/*
 * Wraps the security guard SDK's dynamic data encryption component behind a lazily created
 * singleton, offering string encrypt and decrypt calls. The component is looked up at
 * construction, and again on each call while it is still missing. Empty input, a missing component
 * or a SecException all yield an empty string, so callers cannot tell failure from empty data.
 */
package com.alipay.watch.common.utils;

import util.text.StringUtils;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

public class StorageCipher {
    public static final String TAG = "i";
    private IDynamicDataEncryptComponent encryptComponent;

    private static class InstanceHolder {
        /**
         * The holder class defers construction until the first getInstance call, and class
         * initialisation makes that creation happen once.
         */
        static StorageCipher instance = new StorageCipher();

        private InstanceHolder() {
        }
    }

    public static StorageCipher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Lookup errors are logged, leaving the field null; it is retried on each later call.
     */
    private IDynamicDataEncryptComponent getEncryptComponent() {
        if (this.encryptComponent == null) {
            try {
                this.encryptComponent = SecurityGuardManager.getInstance(WatchApplication.getApplication()).getDynamicDataEncryptComp();
            } catch (Throwable th) {
                WatchLogger.errorWithTagAndThrowable(TAG, "StorageCipherInitEx", th);
            }
        }
        return this.encryptComponent;
    }

    private StorageCipher() {
        getEncryptComponent();
    }

    public String decrypt(String secretText) {
        if (StringUtils.isEmpty(secretText)) {
            return "";
        }
        try {
            // If the component could not be obtained, "" is returned.
            IDynamicDataEncryptComponent component = getEncryptComponent();
            if (component == null) {
                return "";
            }
            // Only SecException is caught; other runtime exceptions from the component reach the
            // caller.
            return component.dynamicDecryptDDp(secretText);
        } catch (SecException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "StorageDecryptEx", e);
            return "";
        }
    }

    public String encrypt(String normalText) {
        if (StringUtils.isEmpty(normalText)) {
            return "";
        }
        try {
            IDynamicDataEncryptComponent component = getEncryptComponent();
            if (component == null) {
                return "";
            }
            // Encryption mirrors decrypt, including the empty-string result on every failure path.
            return component.dynamicEncryptDDp(normalText);
        } catch (SecException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "StorageEncryptEx", e);
            return "";
        }
    }
}
