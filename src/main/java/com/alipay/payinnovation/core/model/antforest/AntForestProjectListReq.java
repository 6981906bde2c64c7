/*
 * Project list request paging 20 rows from page 1 by default, with a tree type filter and a
 * pinProjects list.
 */
package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

/**
 * 项目列表请求对象
 */
public class AntForestProjectListReq extends BaseOtpReq implements Serializable {

    public int pageSize = 20;
    public int pageNum = 1;

    /**
     * 项目类型 TREE 树
     */
    public String treeType;

    public List<String> pinProjects;
}
