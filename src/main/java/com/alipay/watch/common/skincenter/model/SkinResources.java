package com.alipay.watch.common.skincenter.model;

import java.io.Serializable;

/**
 * 皮肤包中包含的某个资源model
 */
public class SkinResources implements Serializable {

    /**
     * 资源对应的皮肤文件路径
     */
    public String path;

    /**
     * 资源的标志
     */
    public String resourceTag;

    /**
     * 资源的类型
     */
    public String type;

    /**
     * 皮肤文件是否存在
     */
    public boolean fileExists;


}
