/*
 * Serializable holder for one memo entry: a value, its value type and a color string.
 */
package com.alipay.watch.payResult.model;

import java.io.Serializable;

public class UnifyPayResultMemoList implements Serializable {
    public String color;
    public String value;
    public String valueType;
}
