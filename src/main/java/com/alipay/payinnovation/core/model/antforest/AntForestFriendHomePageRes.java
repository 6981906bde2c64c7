/*
 * Friend home page response holding the page as a string, the friend name, a nickname and avatar
 * for watering, and two flags.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

/**
 * 好友主页信息返回对象
 */
public class AntForestFriendHomePageRes extends AntForestBaseRes implements Serializable {
    //好友主页

    public String data;

    //好友昵称
    public String friendName;

    //浇水功能使用，对应的用户名
    public String parentNickName;

    //浇水功能使用，对应的用户头像
    public String parentAvatar;

    /**
     * Both boolean flags below default to false.
     */
    public boolean popAddParentFlag = false;

    //当前用户是否是匿名用户
    public boolean anonymousUser = false;
}
