package com.alipay.watch.manor.model;

/**
 * Direction a visiting chicken faces; its value names the animation folder ("none_left").
 */
public enum DirectionEnum {
    LEFT("left"),
    RIGHT("right");

    private final String value;

    DirectionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
