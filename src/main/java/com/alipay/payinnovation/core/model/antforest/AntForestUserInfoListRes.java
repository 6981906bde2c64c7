/*
 * User info list response with a raw data string and user info keyed by string.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;
import java.util.Map;

public class AntForestUserInfoListRes extends AntForestBaseRes implements Serializable {
    public String data;

    public Map<String, AntForestUserInfo> userInfoMap;
}
