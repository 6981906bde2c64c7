package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

/**
 * App 动态更新信息
 *
 */
public class AppDynamicInfo implements Serializable {

    /** 下载类型: imm 即时下载更新，lazy 就是懒下载**/
    public String downloadStrategy;

    /** 生效类型: imm 立即生效，cold_start 重启生效**/
    public String startStrategy;

    /** 下载 URL**/
    public String downloadUrl;

    /** 版本号**/
    public String version;

    /** 最小支持动态更新版本号**/
    public String minSupportVersion;

    /**MD5 校验码**/
    public String md5;

    /**用于小程序圈选的额外信息**/
    public String extInfos;

    /**生效范围**/
    public String crowd;

    /**灰度百分比 10 就是 10%  ,最小是  1%, 0为不灰度,默认0 取值范围  0-100 */
    public int grayPercent = 0;

    /**展示策略  prd 是正式，other 是非正式  **/
    public String  displayStrategy;


}
