/*
 * Farm paging request; without overrides it asks for page 1 with 10 rows.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

/**
 * 蚂蚁庄园页面查询对象
 */
public class AntFarmPageQueryRequest extends AntFarmBaseRequest implements Serializable {
    //页面参数
    public Integer pageSize = 10;
    public Integer pageNum = 1;
}
