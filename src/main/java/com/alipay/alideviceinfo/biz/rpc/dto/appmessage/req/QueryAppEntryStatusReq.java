package com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.HashMap;
import java.util.Map;

/**
 * rpc 请求DTO
 *
 */
public class QueryAppEntryStatusReq extends BaseToString {
    /**用户ID.
     * */
    public String userId;
    /**终端ID.
     * */
    public String tid;

    /**
     * 版本号.
     */
    public String version;
    /**
     * 扩展参数.
     */
    public Map<String, String> extParams = new HashMap<String, String>();
}
