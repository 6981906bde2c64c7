/*
 * Serializable request pairing a logonId with a list of tid strings, with no validation.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import java.io.Serializable;
import java.util.List;

public class DelAuthedDeviceReq implements Serializable {
    public String logonId;
    public List<String> tids;


}
