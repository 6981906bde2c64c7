package com.alipay.payinnovation.core.model.transport.vo;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 渲染实体
 */
public class CardRenderVO extends BaseToString implements Serializable {
    /**
     * 渲染类型：条形码、二维码
     */
    public String renderType;

    /**
     * 渲染数据,格式为不同的renderType数据类型渲染
     */
    public String qrCode;

    /**
     * 渲染数据的过期时间（毫秒）
     */
    public long expiredTime = 0;

    /**
     * qrCodeRefreshDuration
     */
    public int userAuthValidSeconds = 0;

    /**
     * config
     */
    public String config;

    /**
     * clientScripts
     */
    public ClientScriptVO genCodeScript;

    /**
     * 交通卡脱机指令
     */
    public String offlineCert;

    /**
     * 交通卡脱机密钥
     */
    public String certPrivateKey;

    /**
     * 鉴权模式
     */
    public String authMode;

    /**
     * 脱机鉴权服务类型
     */
    public String certServiceType;

    /**
     * 业务类型融合后数据
     */
    public String businessTypeFullName;

    /**
     * 业务类型数组
     */
    public List<String> businessTypes;
}
