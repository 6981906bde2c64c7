/*
 * Serializable certificate record with an apply time, names, ids, scene code and free-form string
 * properties; energy defaults to 0.
 */
package com.alipay.antforest.common.service.facade.open.dto.achievement;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ActivityCertDTO implements Serializable {
    public Date applyTime;
    public String bizType;
    public String certName;
    public String certificateId;
    public int energy = 0;
    public Map<String, String> properties;
    public String sceneCode;
}
