/*
 * Serializable holder exposing a public map from string keys to string values; the map starts
 * null.
 */
package com.alipay.membercenter.service.model.orderbased;

import com.alipay.membercenter.service.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class OrderActionContextData extends ToString implements Serializable {

    public Map<String, String>  data;

}
