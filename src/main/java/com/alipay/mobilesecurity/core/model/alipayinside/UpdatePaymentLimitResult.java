/*
 * Plain serializable result of a payment-limit update. success starts false, resultCode and
 * message start empty, and the AgreementItem list starts null.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;
import java.util.List;

public class UpdatePaymentLimitResult
  implements Serializable
{
  public boolean success = false;
  public String resultCode = "";
  public String message = "";
  public List<AgreementItem> agreementItems;
}
