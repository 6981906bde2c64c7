/*
 * Display style for the tip view: plain, clickable, or hidden.
 */
package com.alipay.watch.manor.model;

public enum TipViewEnum {

    /**
     * 正常样式
     */
    PURE,

    /**
     * 可点击样式
     */
    CLICKABLE,

    /**
     * 隐藏或不显示
     */
    NONE

}
