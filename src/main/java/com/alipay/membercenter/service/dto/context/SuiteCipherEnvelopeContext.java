/*
 * Holds an envelope's IV, session key, MAC and cipher text as byte arrays, with protocol and
 * public-key versions defaulting to 0.
 */
package com.alipay.membercenter.service.dto.context;

import java.io.Serializable;

public class SuiteCipherEnvelopeContext implements Serializable{

    public int protocolVersion = 0;
    public int publicKeyVersion = 0;
    public String publicKeyName;
    public byte[] iv;
    public byte[] sessionKey;
    public byte[] mac;
    public byte[] cipherText;

}
