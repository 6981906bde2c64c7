/*
 * Project detail response that returns the whole payload in one string.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

/**
 * 项目详情返回体
 */
public class AntForestProjectDetailRes extends AntForestBaseRes implements Serializable {

    public String data;
}
