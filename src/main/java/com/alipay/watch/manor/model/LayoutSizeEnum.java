package com.alipay.watch.manor.model;

/**
 * Size of a chicken layout in design px: the owner alone is LARGE, with one friend both are
 * MEDIUM, with two friends the friends are SMALL and the owner MINI.
 */
public enum LayoutSizeEnum {
    LARGE(180, 180),
    MEDIUM(140, 140),
    SMALL(116, 116),
    MINI(100, 100);

    private final int width;
    private final int height;

    LayoutSizeEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
