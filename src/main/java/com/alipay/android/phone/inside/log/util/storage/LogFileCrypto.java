/*
 * Stores and loads text files encrypted with the package-derived key: writing encrypts with
 * DesCipher and hands the Base64 text to FileUtil, and reading does the reverse. The key comes
 * from CryptoKeys.getPackageKey using the Context held by LogEnv.
 */
package com.alipay.android.phone.inside.log.util.storage;

import android.content.Context;

import com.alipay.android.phone.inside.log.env.LogEnv;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.util.crypto.CryptoKeys;
import com.alipay.android.phone.inside.log.util.crypto.DesCipher;

import java.io.File;

public class LogFileCrypto {
    public LogFileCrypto() {
    }

    public static boolean writeEncryptedFile(String path, String content) {
        Context ctx = LogEnv.getInstance().getContext();

        String cryptoContent;
        try {
            if (content != null) {
                cryptoContent = CryptoKeys.getPackageKey(ctx);
                cryptoContent = DesCipher.encryptString(cryptoContent, content);
            } else {
                // Null content passes through, and FileUtil.writeFile then writes an empty file.
                cryptoContent = null;
            }
        } catch (Throwable e) {
            LogAgent.getExceptionLogger().addException("log", "LogFileEncryptEx", e);
            // On an encryption failure nothing is written to the file.
            return false;
        }

        return FileUtil.writeFile(path, cryptoContent);
    }

    public static String readEncryptedFile(File file) {
        String content = FileUtil.readFile(file);
        Context ctx = LogEnv.getInstance().getContext();
        if (content != null) {
            try {
                String cryptoKey = CryptoKeys.getPackageKey(ctx);
                return DesCipher.decryptString(cryptoKey, content);
            } catch (Throwable e) {
                LogAgent.getExceptionLogger().addException("log", "LogFileDecryptEx", e);
            }
        }

        // Null covers a missing or unreadable file as well as content that fails to decrypt.
        return null;
    }
}
