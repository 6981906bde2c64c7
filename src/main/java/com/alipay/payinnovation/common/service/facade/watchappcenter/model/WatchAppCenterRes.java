/*
 * App center result extending BaseRpcResponse with an optional low-version upgrade reminder and
 * booth configs held in a map keyed by string.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.Map;

/**
 * 应用中心查询结果
 */
public class WatchAppCenterRes extends BaseRpcResponse implements Serializable {
    /** 低版本升级提醒配置 */
    public LowVersionConfigVO                  lowVersionConfigVO;

    public Map<String, BoothAppConfig>  boothAppConfigMap;
}
