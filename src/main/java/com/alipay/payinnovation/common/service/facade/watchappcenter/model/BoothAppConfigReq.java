/*
 * Config request for one booth, naming the booth, the config types wanted and the token held;
 * queryCache defaults to true unless a caller clears it.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;
import java.util.List;

public class BoothAppConfigReq implements Serializable {
    // 展位
    public String            booth;
    // 配置类型
    public List<String>      appConfigTypes;
    // token
    public String            appConfigsToken;
    // 是否查询缓存
    public boolean           queryCache = true;
}
