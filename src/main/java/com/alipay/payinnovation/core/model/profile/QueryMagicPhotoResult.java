/*
 * Result of a photo query that carries only the image path beyond BaseResp status.
 */
package com.alipay.payinnovation.core.model.profile;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

public class QueryMagicPhotoResult extends BaseResp implements Serializable {
	
	/**
	 * 图片地址
	 */
	public String photoPath;
}
