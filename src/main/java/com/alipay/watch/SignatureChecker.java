/*
 * Decides whether any of the configured packages on the device is signed with one of the
 * configured certificates. isAllowed splits the comma-separated package and fingerprint lists from
 * DeviceInfo, matchesFingerprint compares each package's first signature against every expected
 * fingerprint, and getFingerprints computes SHA-256 fingerprints through the PackageManager. When
 * FeatureFlags.CHECK_SIGNATURE is off, every caller is allowed.
 */
package com.alipay.watch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.device.DeviceInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import com.alipay.watch.binding.FeatureFlags;

/**
 * @descriptions 验证签名是否正确.
 */
public class SignatureChecker {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static boolean isAllowed(Context context) {
        if(!FeatureFlags.CHECK_SIGNATURE) {
            return true;
        }

        String mCertFingerPrint = DeviceInfo.getCertFingerprint();
        // split never returns null; an empty setting yields one empty entry, which matches
        // nothing.
        String[] certList = mCertFingerPrint.split(",");

        String mPackageName = DeviceInfo.getWearPackage();
        String[] packageList = mPackageName.split(",");

        boolean status = false;
        if(packageList != null && packageList.length > 0) {
            for (int i = 0; i < packageList.length; i++) {
                android.util.Log.w("alipay_watch", "packageName |" + packageList[i]);
                // Package names are used untrimmed while expected fingerprints are trimmed, so
                // spaces after commas break only the package lookups.
                if (matchesFingerprint(context, packageList[i], certList)) {
                    status = true;
                    break;
                }
            }
        }

        return status;
    }

    private static boolean matchesFingerprint(Context context, String packageName, String[] certs) {
        List<String> actual = getFingerprints(context, packageName);
        if (actual != null && actual.size() > 0) {
            for (int i = 0; i < certs.length; i++) {
                String expectedFingerprint = certs[i].trim();
                android.util.Log.w("alipay_watch", packageName + " | " + actual.get(0).toUpperCase() + " | "
                        + expectedFingerprint.toUpperCase());
                // Only the first signature of a package is compared, and case is ignored by
                // uppercasing both sides.
                if(TextUtils.equals(actual.get(0).toUpperCase(), expectedFingerprint.toUpperCase())) {
                    return true;
                }
            }
        }

        return false;
    }

    private static List<String> getFingerprints(Context context, String packageName) {
        PackageInfo pkg = null;
        try {
            // Throws for a package that is not installed; the throwable is printed and pkg stays
            // null, giving a null result.
            pkg = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (pkg != null) {
            try {
                Signature[] sigs = pkg.signatures;
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                List<String> sigList = new ArrayList<String>();

                for (int i = 0; i < sigs.length; i++) {
                    // digest() resets the MessageDigest, so one instance can hash each signature
                    // in turn.
                    byte[] digest = sha256.digest(sigs[i].toByteArray());
                    // Two hex digits per byte plus a colon between bytes: 32 SHA-256 bytes give
                    // 3*32-1 = 95 characters.
                    StringBuilder print = new StringBuilder(3 * digest.length - 1);
                    int lastIndex = digest.length - 1;

                    for (int idx = 0; idx <= lastIndex; ++idx) {
                        // Masking turns the signed byte into 0..255: byte -85 becomes 171, whose
                        // high nibble 10 gives 'A' and low nibble 11 gives 'B', printed as "AB".
                        int b = digest[idx] & 255;
                        print.append(HEX_CHARS[b >> 4]);
                        print.append(HEX_CHARS[b & 15]);
                        if (idx < lastIndex) {
                            print.append(':');
                        }
                    }
                    String finger = print.toString();
                    sigList.add(finger);
                    String log = "package |" + packageName + "| fingerprint: " + finger;
                    DebugLog.logDebug(log);
                    android.util.Log.w("alipay_watch", log);
                }
                return sigList;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return null;
    }
}
