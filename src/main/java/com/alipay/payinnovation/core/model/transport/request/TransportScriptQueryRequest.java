/*
 * Transport request for a client script, extending TransportBaseRequest with the script name, type
 * and mac, which match the fields of ClientScriptVO, plus the card id and type.
 */
package com.alipay.payinnovation.core.model.transport.request;

import java.io.Serializable;

public class TransportScriptQueryRequest extends TransportBaseRequest implements Serializable {
    /**
     * 脚本名称
     */
    public String scriptName;

    /**
     * 脚本类型:CARD_CHECK;EXEC_CMD;GEN_KEY
     */
    public String scriptType;

    /**
     * 卡Id
     */
    public String cardNo;

    /**
     * 卡类型：XPAY-01;BUS-01
     */
    public String cardType;

    /**
     * MAC
     */
    public String mac;
}
