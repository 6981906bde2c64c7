/*
 * Serializable notification entry made only of public String fields. This includes the msgStatus
 * flag, which is text rather than a number or a boolean.
 */
package com.alipay.payinnovation.core.model.notify;

import java.io.Serializable;

public class WatchNotifyCharityInfo implements Serializable {

    /**
     * 模板id
     */
    public String templateId;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 唯一id
     */
    public String msgId;

    /**
     * 0：未点 1：已点
     */
    public String msgStatus;

    /**
     * These fields carry no stated format, and gmtCreate and supporLowVersion are also plain
     * strings, held unparsed.
     */
    public String mainTitle;
    public String title;
    public String rotationIconUrl;
    public String iconUrl;
    public String actionUrl;
    public String msgContent;
    public String description;
    public String schemeUrl;
    public String supporLowVersion;
    public String gmtCreate;
    public String notifyForm;
    public String templateStyle;
    public String picUrl;

}
