package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

/**
 * 低版本升级提醒配置
 */

public class LowVersionConfigVO implements Serializable {

    /**版本，传手表的APP的版本号**/
    public String lowVersion;

    /**OsType,0:Android，1:IOS，-1:全部,默认传0**/
    public String osType;

    /**状态,0:关闭，1:开启**/
    public String status;

    /**弹框内容主信息**/
    public String content;

    /**弹框弹图片**/
    public String picUrl;

    /**扩展信息**/
    public String exInfos;

    /**生效范围**/
    public String crowd;

    /**升级提醒间隔时间**/
    public int reminderInterval = 0;

    /**升级提醒文案标题**/
    public String title;

    /**市场、跳转方式:InnerMarketInfo  和 OuterMarketInfo 两种**/
    public String marketInfoType;

    /**手机市场Ios的market:// ,Android的Package、Activity**/
    public String marketInfoPkgName;

    /**跳转组件的 Activity 名称 **/
    public String marketInfoactName;

    /**手机市场的跳转关键的URL**/
    public String marketInfoUrl;

    /**厂商**/
    public String manufacturer;
}
