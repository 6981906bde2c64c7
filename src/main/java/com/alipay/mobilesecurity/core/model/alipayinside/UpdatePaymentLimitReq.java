/*
 * Plain serializable request to update payment limits for one tid, carrying a list of
 * AgreementItem plus a version and a wearable type. All fields start null.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;
import java.util.List;

public class UpdatePaymentLimitReq
  implements Serializable
{
  public String tid;
  public List<AgreementItem> agreementItems;
  public String version;
  public String wearableType;
}
