/*
 * Lists the gadget kinds; GadgetPool keeps one actor pool and region per constant.
 */
package com.alipay.watch.game.map.gadget;

public enum GadgetType {
    TOOTH,
    FOOTPRINT,
    FEATHER,
    BUCKHORN,
    SHELL,
    LAMP,
    TORNADO,
    BANANA,
    BEE,
    FOG,
    RAIN,
    SANDSTORM,
    SHOE,
    TRAP,
    TREE
}
