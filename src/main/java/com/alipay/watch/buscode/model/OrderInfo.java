/*
 * Pairs an order number with the time it was recorded; equality and hashing use only the number,
 * so a set holds at most one entry per number.
 */
package com.alipay.watch.buscode.model;

import java.io.Serializable;

import util.text.StringUtils;

class OrderInfo implements Serializable {
    public String orderNo;
    public long timestamp;

    public OrderInfo(String orderNo, long timestamp) {
        this.orderNo = orderNo;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OrderInfo)) {
            return false;
        }
        return StringUtils.equals(this.orderNo, ((OrderInfo) obj).orderNo);
    }

    @Override
    public int hashCode() {
        return this.orderNo.hashCode();
    }
}
