/*
 * Extends a bubble with display data: a background resource, size, click action and log text.
 */
package com.alipay.watch.forest.rpc.model;

public class LocalEnergyBubbleDTO extends EnergyBubbleDTO {
    public int backgroundResId;
    public int width;
    public int height;
    public Runnable onClickListener;
    public String logExp;
}
