/*
 * Serializable request for starting a verify flow, carrying the requester's user id, product
 * version, source IP, environment data and device tokens as public fields.
 */
package com.alipay.mobilesecurity.common.service.model.login.security;

import java.io.Serializable;
import java.util.Map;

public class InitialVerifyFlowReq implements Serializable {
  /**请求方userId*/
  public String userId;
  /**产品版本*/
  public String productVersion;
  /**请求来源IP*/
  public String remoteIP;
  /**请求方环境数据*/
  public String environmentData;
  public Map<String, String> extInfo;
  /**UMID调用返回的Token*/
  public String umidToken;
  public String apdid;
  /**apdid token*/
  public String apdidToken;
}
