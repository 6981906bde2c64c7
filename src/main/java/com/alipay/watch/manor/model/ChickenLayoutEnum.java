/*
 * Names the three chicken layout slots: owner, left and right.
 */
package com.alipay.watch.manor.model;

public enum ChickenLayoutEnum {
    OWNER,
    LEFT,
    RIGHT;
}
