/*
 * Landscape type of a map segment, chosen in MapSegment from its index.
 */
package com.alipay.watch.game.map;

public enum SceneType {
    WOODS, DESERT, GRASSLAND, POLAR
}
