/*
 * Reports both the user's current skin and the system's current skin as separate models.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CurSkinRes extends BaseRpcResponse implements Serializable{

    /** 用户当前使用的皮肤 */
    public SkinModel userSkin;

    /** 系统当前使用的皮肤 */
    public SkinModel sysSkin;
    
}
