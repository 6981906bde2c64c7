/*
 * Mutable static game settings; the level cap starts at 108.
 */
package com.alipay.watch.device;

public class GameFlags {
    public static boolean musicEnabled;
    public static int maxLevel = 108;
    public static boolean soundEnabled;
}
