/*
 * Checks whether a file with exactly the given name sits directly in the app's manor asset folder.
 * Any exception while listing is printed, and the answer becomes false.
 */
package com.alipay.watch.manor.util;

import android.content.Context;
import android.content.res.AssetManager;

public class ManorAssetUtil {

    public static boolean hasAsset(Context context, String assetName) {
        AssetManager am = context.getAssets();
        try {
            String[] assetList = am.list("manor");
            for (String filename : assetList) {
                if (filename.equals(assetName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
