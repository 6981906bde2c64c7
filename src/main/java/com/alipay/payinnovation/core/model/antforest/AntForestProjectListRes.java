package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

/**
 * 项目列表返回对象
 */
public class AntForestProjectListRes extends AntForestBaseRes implements Serializable {
    //项目列表
    public String data;
    //是否存在更多数据
    public boolean hasMore = false;
}
