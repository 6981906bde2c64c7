package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

/**
 * App徽章信息
 */
public class AppBadgeInfo implements Serializable {
    /**徽章内容, 在StaticAppBadge中不返回; 在RealTimeBadge中安装宝箱返回**/
    public String appBadgeContent;

    /**徽章关键字, 作为唯一标识,且用于埋点**/
    public String appBadgeKey;
    /**点击后是否隐藏徽章**/
    public Boolean appBadgeDisappearAfterClick;
    /**徽章显示样式**/
    public String appBadgeStyle;
    /**徽章版本号**/
    public String appBadgeVersion;
    /**Application 当前徽章支持的最小版本号，如果小于这个版本，则不展示徽章**/
    public String appBadgeMinSupportVersion;
    /**是否通过静态数据（Tab Billboard）获取的BADGE。否则是通过实时BADGE获取**/
    public Boolean isStaticAppBadge = false;
}
