/*
 * Serializable holder for one AgreementKey, which is null until a caller assigns it.
 */
package com.alipay.mobilesecurity.core.model.auth.req;

import com.alipay.mobilesecurity.core.model.auth.res.AgreementKey;

import java.io.Serializable;

public class MdeductItemReq implements Serializable {
    public AgreementKey agreementKey;
}
