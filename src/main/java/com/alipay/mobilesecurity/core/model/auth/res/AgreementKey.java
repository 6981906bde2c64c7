/*
 * Serializable bag of seven public string fields, all null by default; it has no equals or
 * hashCode, so instances compare by identity.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import java.io.Serializable;

public class AgreementKey implements Serializable {
    public String businessPrincipalId;
    public String businessPrincipalType;
    public String principalId;
    public String principalType;
    public String productCode;
    public String thirdPartyId;
    public String thirdPartyType;
}
