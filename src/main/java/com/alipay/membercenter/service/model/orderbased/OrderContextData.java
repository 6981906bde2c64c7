/*
 * Serializable holder exposing a public map from string keys to arbitrary object values; the map
 * starts null.
 */
package com.alipay.membercenter.service.model.orderbased;

import com.alipay.membercenter.service.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class OrderContextData extends ToString implements Serializable {

    public Map<String, Object>  data;

}
