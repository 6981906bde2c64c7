/*
 * Serializable request of four strings (taobaoNick, pid, targetId and targetTypeExt), each null
 * until assigned.
 */
package com.alipay.mobilesecurity.core.model.approve;

import java.io.Serializable;

public class TaobaoTopSessionAuthReq implements Serializable{
    /**
     * TOP认证参数：百川昵称和PID
     */
    public String taobaoNick;
    public String pid;
    
    public String targetId; 

    /**
     * 扩展字段 
     */
    public String targetTypeExt;
}
