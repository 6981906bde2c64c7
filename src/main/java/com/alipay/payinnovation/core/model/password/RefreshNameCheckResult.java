/*
 * Serializable result built on BaseResp that holds the child's name and the parent's mobile number
 * as public fields.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

public class RefreshNameCheckResult extends BaseResp implements Serializable {
    public String childName;
    public String parentMobile;
}
