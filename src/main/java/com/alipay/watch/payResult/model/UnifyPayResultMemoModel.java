/*
 * Serializable holder pairing an account type string with a list of UnifyPayResultMemoList
 * entries.
 */
package com.alipay.watch.payResult.model;

import java.io.Serializable;
import java.util.List;

public class UnifyPayResultMemoModel implements Serializable {
    public String                       accountType;
    public List<UnifyPayResultMemoList> lists;
}
