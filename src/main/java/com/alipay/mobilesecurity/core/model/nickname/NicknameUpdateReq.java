package com.alipay.mobilesecurity.core.model.nickname;

import java.io.Serializable;

/**
 * 开启关闭更新操作类
 */
public class NicknameUpdateReq implements Serializable {

    /**
     * 开启关闭开关操作
     */
    public boolean switchFlag = false;

    /**
     * 更新的昵称
     */
    public String nickname;
}
