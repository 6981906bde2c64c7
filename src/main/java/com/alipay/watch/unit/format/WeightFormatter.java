/*
 * Formats grams: below 1000 as grams, so 999 gives 999g; from 1000 up as kilograms with one
 * decimal, so 2000 gives 2.0kg.
 */
package com.alipay.watch.unit.format;

public class WeightFormatter {
    public static String formatWeight(long weight) {
        if (weight >= 1000) {
            return String.format("%.1fkg", (weight * 1.0f / 1000));
        } else {
            return weight + "g";
        }
    }
}
