/*
 * Serializable holder for a single public callBackUrl string, which is null until set.
 */
package com.alipay.mobilesecurity.core.model.taobaonick;

import java.io.Serializable;

public class TaobaoNickH5UrlQueryReq
  implements Serializable
{
  public String callBackUrl;
}
