package com.alipay.payinnovation.core.model.transport.vo;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @Description : ErrorIndicator错误指示实体
 */
public class ErrorIndicator extends BaseToString implements Serializable {
    /**
     * 指示类型:首次还是非首次
     */
    public String actionType;

    /**
     * 操作按钮title
     */
    public String actionButton;

    /**
     * actionUrl 跳转链接
     */
    public String actionUrl;

    /**
     * 错误码
     */
    public String actionCode;

    /**
     * 错误内容
     */
    public String content;

    /**
     * 手机上跳转链接
     */
    public String actionUrlForPhone;

    /**
     * 手机上的内容
     */
    public String contentForPhone;
}
