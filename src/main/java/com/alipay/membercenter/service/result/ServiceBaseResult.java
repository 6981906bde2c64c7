package com.alipay.membercenter.service.result;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务接口返回对象基类
 */
public class ServiceBaseResult implements Serializable {

    /** 是否操作成功 */
    public boolean success=false;

    /** 返回结果码 */
    public String resultCode;

    /** 预留扩展信息 */
    public Map<String, String>  extInfo = new HashMap<String, String>();
}
