/*
 * Pairs a cipher envelope with a key tag string; ServiceContext holds it and starts it as null.
 */
package com.alipay.membercenter.service.dto.context;

import java.io.Serializable;

public class PasswordContext implements Serializable{

    public SuiteCipherEnvelopeContext suiteCipherEnvelopeContext;
    public String    passwordKeyTag;
}
