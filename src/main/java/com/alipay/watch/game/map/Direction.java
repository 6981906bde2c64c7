/*
 * Horizontal facing of the ant and of each step along the lane zigzag.
 */
package com.alipay.watch.game.map;

public enum Direction {
    left, right
}
