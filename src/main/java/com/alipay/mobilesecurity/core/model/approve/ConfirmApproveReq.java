/*
 * Serializable request with every field of PrepareApproveReq plus openId, password, passwordType,
 * mobileOperationEnvironment and selectedAuthIdList; all fields are public and start null.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfirmApproveReq implements Serializable{
    /** 企业号ID */
    public String               partnerId;
    
    /** 支付宝个人ID */
    public String               openId;
    
    /** 加密后密码 */
    public String               password;
    
    /** 密码类型 */
    public String               passwordType;

    /** 子产品码 */
    public String productId;

    /** 内部调用场景标识 */
    public String targetId;

    /** 接口调用渠道 */
    public String targetType;
    
    public String targetTypeExt;
    
    /** 应用id */
    public String appId;
    
    /**
     * approveType and approveId, together with appId, tid and scope, also appear in
     * CancelApproveReq and PrepareApproveReq.
     */
    public String approveType;
    
    public String approveId;
    
    /**支付宝连接标识*/
    public Tid               tid;
    
    /**
     * A plain string here, as in the other approve requests.
     */
    public String                scope;
    
    /**
     * 用来回传支付宝环境信息
     */
    public Map<String, String> mobileOperationEnvironment;

    /** 已选择授权号列表 */
    public List<String>        selectedAuthIdList;
}
