package com.alipay.payinnovation.core.model.skincenter;

import java.io.Serializable;
import java.util.List;

/**
 * Skin record. The price and time fields default to 0 and newSkin defaults to false. It has no
 * BaseToString parent, unlike its siblings.
 */
public class SkinModel implements Serializable{

	/** 皮肤类型编码 */
	public String bizNo;
	
	/** 皮肤 id */
	public String skinId;

	/** 皮肤名称 */
	public String skinName;

	/** 下载地址 */
	public String downloadUrl;

	/**
	 * 方案状态 ：logicNew 上架；logicDel 下架 ; logicDis禁用
	 */
	public String status;

	/**
	 * 使用状态 ：expired 即将到期 ; normal 正常使用
	 */
	public String expireStatus;

	/** 原始积分价 */
	public long pointOriginalPrice = 0;

	/** 积分折扣价 */
	public long pointDiscountPrice = 0;

	/** 封面图 */
	public String coverImg;

	/** 用户是否有新皮肤 */
	public boolean newSkin = false;

	/**
	 * 皮肤类型 SkinTypeConstants
	 * BG_NORMAL normal：普通皮肤  DISPLAY：表盘  BG_ANIME：动态壁纸   GREEN_CHANNEL：绿色通道
	 */
	public String skinType;

	/** MD5 */
	public String md5;

	/** 预览图  */
	public List<String> previewImgs;

	/** 皮肤描述  */
	public String skinDesc;

	/** 皮肤版本号 */
	public String skinVersion;

	/** 过期时间 */
	public long expireTime = 0;
}
