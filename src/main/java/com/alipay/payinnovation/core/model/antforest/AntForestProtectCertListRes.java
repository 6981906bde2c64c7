package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;
import java.util.List;

/**
 * 保护证书列表返回对象
 */
public class AntForestProtectCertListRes extends AntForestBaseRes implements Serializable {

    /**
     * 是否还有更多数据
     */
    public boolean hasMore = false;

    /**
     * 总共多少个证书
     */
    public int certTotalCount = 0;

    /**
     * 蚂蚁森林证书详情列表
     */

    public List<AntForestProjectCertDetailInfo> environmentDetailList;
}
