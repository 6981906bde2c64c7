/*
 * Serializable request carrying one scene code, built on the model's ToString base class.
 */
package com.alipay.membercenter.biz.service.mobilegw.common.req;

import com.alipay.membercenter.service.model.ToString;

import java.io.Serializable;

/**
 * 公用的查询各种白名单的接口
 */
public class FtgReq extends ToString implements Serializable {

	public String sceneCode;
    
}
