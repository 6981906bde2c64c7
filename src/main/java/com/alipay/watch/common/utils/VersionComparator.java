/*
 * Orders dotted version strings numerically part by part, so 1.10 sorts after 1.9. It serves both
 * as a Comparator and through a static helper that shares one instance.
 */
package com.alipay.watch.common.utils;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class VersionComparator implements Comparator<String> {
    private static final VersionComparator instance = new VersionComparator();

    public static int compareVersions(String version1, String version2) {
        return instance.compare(version1, version2);
    }

    @Override
    public int compare(String version1, String version2) {
        List<String> vals1 = new ArrayList<>();
        List<String> vals2 = new ArrayList<>();
        if (!StringUtils.isEmpty(version1)) {
            vals1.addAll(Arrays.asList(version1.split("\\.")));
        }
        if (!StringUtils.isEmpty(version2)) {
            vals2.addAll(Arrays.asList(version2.split("\\.")));
        }
        // pad the shorter version with zero parts
        int size = Math.max(vals1.size(), vals2.size());
        while (vals1.size() < size) {
            vals1.add("0");
        }
        while (vals2.size() < size) {
            vals2.add("0");
        }
        for (int i = 0; i < size; i++) {
            // The result is the difference of the first unequal parts, not just its sign; a part
            // that is not an integer throws NumberFormatException.
            if (Integer.parseInt(vals1.get(i)) != Integer.parseInt(vals2.get(i))) {
                return Integer.parseInt(vals1.get(i)) - Integer.parseInt(vals2.get(i));
            }
        }
        return 0;
    }
}
