/*
 * Paging request holding a single page number, which is 0 unless the caller sets it.
 */
package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;

/**
 * PageAuthReq
 * 授权中心列表分页查询的请求参数
 *
 */
public class PageAuthReq implements Serializable{
    public int pageNum = 0;
}
