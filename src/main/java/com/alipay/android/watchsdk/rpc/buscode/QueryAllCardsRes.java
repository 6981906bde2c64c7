/*
 * Card list reply whose cardList starts as an empty LinkedList, so it is never null unless it is
 * replaced.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class QueryAllCardsRes implements Serializable {
    public List<CardBaseVO> cardList = new LinkedList<>();
}
