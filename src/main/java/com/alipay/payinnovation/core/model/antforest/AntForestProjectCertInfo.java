/*
 * Tree badge summary with name, alias, type, image and an extra map; certNum is a long weight that
 * starts at 0.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;
import java.util.Map;

public class AntForestProjectCertInfo implements Serializable {
    /**
     * 树名字
     */
    public String treeName;

    /**
     * 树别名
     */
    public String treeAlias;
    /**
     * 树类型
     */
    public String treeType;
    /**
     * 克重
     */
    public long certNum = 0l;

    /**
     * 树图片
     */
    public String treeTemplateImage;

    /**
     * 扩展信息
     */
    public Map<String, String> extendInfo;
}
