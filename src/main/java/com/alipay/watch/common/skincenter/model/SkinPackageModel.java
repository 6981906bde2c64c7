package com.alipay.watch.common.skincenter.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Skin 皮肤包模型
 */
public class SkinPackageModel implements Serializable {
    /**
     * 皮肤的描述信息
     */
    public String desc;

    /**
     * 皮肤的ID
     */
    public String skinId;

    /**
     * 皮肤的版本号
     */
    public String skinVersion;

    /**
     * 皮肤包中包含的资源
     */
    public Map<String,SkinResources> resourceMap = new HashMap<String,SkinResources>();
}
