package com.alipay.mobilesecurity.core.model.nickname;

import java.io.Serializable;

/**
 * 昵称查询服务-查询前端返回结果
 */
public class NicknameQueryRes implements Serializable {

    /**
     * 查询结果
     */
    public boolean success = false;

    /**
     * 错误码
     */
    public String resultCode = "";

    /**
     * 错误描述
     */
    public String message = "";
}
