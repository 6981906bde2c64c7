/*
 * Serializable request with the partner, product, target, app, approval, tid and scope fields of
 * ConfirmApproveReq, but without its user, password, environment and selected-id fields.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class PrepareApproveReq implements Serializable{
    public String                partnerId;

    /** 子产品码 */
    public String                productId;

    /** 内部调用场景标识 */
    public String                targetId;

    /** 接口调用渠道 */
    public String                targetType;

    public String                targetTypeExt;
    
    /** 应用id */
    public String    appId;
    
    public String    approveType;
    
    public String    approveId;
    
    public Tid               tid;
    
    public String                scope;
}
