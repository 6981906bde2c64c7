/*
 * Serializable agreement item with six string fields and two booleans, isOpen and isCustomOpen,
 * that default to false.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class AgreementItem implements Serializable {
    public String type;
    public String value;
    public String desc;
    public boolean isOpen = false;
    public String tips;
    public String defaultValue;
    public String limitValue;
    public boolean isCustomOpen = false;
}
