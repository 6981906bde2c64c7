/*
 * Holds a bubble's business category and builds it from a JSON object, copying the id, bizType,
 * secondScene, both display names and the day and night icon URLs under keys of the same names.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

import java.io.Serializable;

public class BusinessCategory implements Serializable {
    private static final long serialVersionUID = 7793625123842156358L;

    private long id;
    public String bizType;
    public String secondScene;
    private String smallIconDisplayName;
    private String dayIconUrl;
    private String bigIconDisplayName;
    private String nightIconUrl;

    /**
     * Returns null for a null object, so the bubble parsers store null in their business field
     * whenever the object passed in for "business" is null.
     */
    public static BusinessCategory parse(JSONObject businessCategory) {
        if (businessCategory != null) {
            BusinessCategory business = new BusinessCategory();
            business.id = businessCategory.n("id");
            business.bizType = businessCategory.o("bizType");
            business.secondScene = businessCategory.o("secondScene");
            business.smallIconDisplayName = businessCategory.o("smallIconDisplayName");
            business.dayIconUrl = businessCategory.o("dayIconUrl");
            business.bigIconDisplayName = businessCategory.o("bigIconDisplayName");
            business.nightIconUrl = businessCategory.o("nightIconUrl");
            return business;
        }
        return null;
    }
}
