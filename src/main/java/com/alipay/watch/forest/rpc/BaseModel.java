package com.alipay.watch.forest.rpc;

import org.json.alipay.JSONObject;

/**
 * json.data 转化成包装类基类
 */
public class BaseModel {
    /**
     * success : true
     * resultCode :
     * resultDesc :
     * retriable : false
     */

    // 是否成功
    public boolean success;
    // 结果码
    public String resultCode;
    // 错误描述
    public String resultDesc;
    // 能再试吗？
    public boolean retriable;

    /**
     * Reads the common result fields every data model shares; missing keys get the parser's
     * defaults.
     */
    public BaseModel(JSONObject data) {
        this.success = data.j("success");
        this.resultCode = data.o("resultCode");
        this.resultDesc = data.o("resultDesc");
        this.retriable = data.j("retriable");
    }
}
