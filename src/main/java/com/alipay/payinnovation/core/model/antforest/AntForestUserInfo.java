/*
 * User nickname and avatar URL, embedded in several forest responses.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

public class AntForestUserInfo implements Serializable {
    //用户昵称
    public String userName;

    //用户头像
    public String avatarUrl;

}
