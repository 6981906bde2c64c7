package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Full detail of one certificate. Numeric fields default to 0 and hasCertificated to false, so a
 * zero or false value may mean unset. Dates and extendInfo may be null.
 */
public class AntForestProjectCertDetailInfo implements Serializable {

    //树类型（自由命名）
    public String treeName;

    //树别名
    public String treeAlias;

    //树模板
    public long templateId = 0;

    //证书类型
    public String type;

    //树模板图片
    public String treeTemplateImage;

    //认证ID
    public String certificateId;

    //能量值
    public int energy = 0;

    //造林地
    public String plantPlace;

    //地区
    public String region;

    //造林地code
    public String regionCode;

    //证书申请时间
    public Date applyTime;

    //证书戳戳时间
    public Date stampTime;

    //认证企业
    public String organization;

    //组织图标
    public String organizationIconUrl;

    //捐赠者名称
    public String donator;

    //扩展信息
    public Map<String, String> extendInfo;

    //捐赠者图片
    public String donatorImage;

    //证书状态
    public String certStatus;

    //项目名称
    public String projectName;

    //项目id
    public String projectId;

    //是否已认证
    public  boolean hasCertificated = false;
}
