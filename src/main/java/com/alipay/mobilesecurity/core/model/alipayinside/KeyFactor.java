/*
 * Plain serializable holder for the three string fields KeyFactorPB also carries.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class KeyFactor implements Serializable {
    public String encryptedFactors;
    public String serverTime;
    public String tid;
}
