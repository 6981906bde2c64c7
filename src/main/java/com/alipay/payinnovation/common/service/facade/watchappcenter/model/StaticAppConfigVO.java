/*
 * Static entry for one app in a booth: its identity, icon, optional nickname and schema that
 * override the defaults when present, dynamic update and badge info, and order and extra strings.
 * Every reference field stays null unless set, and appOrder is a string, while appPreCheck
 * defaults to true, so a status check is asked for unless the server turns it off.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

public class StaticAppConfigVO implements Serializable {
    /**AppID**/
    public String appId;

    /**应用名称**/
    public String appName;

    /**应用自有昵称, 如果有返回,手表使用这个昵称,否则使用对应表格nickname**/
    public String  appNickName;

    /**权限校验参数**/
    public String requiredHardWare;

    /**动态更新信息**/
    public AppDynamicInfo appDynamicInfo;

    /**应用ICON链接**/
    public String iconUrl;

    /**应用自有schema, 如果有返回,手表使用这个schema,否则使用对应表格schema**/
    public String appSchema;

    /** 徽章信息**/
    public AppBadgeInfo appBadgesInfo;

    /**应用类型：1个人 2商家**/
    public String appType;

    /**用于小程序圈选的额外信息**/
    public String extInfos;

    /**展位的额外信息**/
    public String boothExtInfo;

    /**应用顺序**/
    public String appOrder;

    /**手表应用侧的应用昵称**/
    public String  nickName;

    /**是否需要进行APP状态检查**/
    public boolean appPreCheck = true;

}
