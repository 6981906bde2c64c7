/*
 * Models the request for login-intercept pop-up material: a delivery type, scene type, page,
 * resource code and a MapStringString of extension parameters. Fields are set one tag at a time
 * through fillTagValue or copied from another instance. equals and hashCode compare all five
 * fields in tag order.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 弹窗登录拦截的请求模型
 */
public final class DeliverResLoginInterceptReqPB extends Message {

    /**
     * All four defaults are empty strings. The fields start as null and are not set to these
     * defaults anywhere in this class.
     */
    public static final String DEFAULT_DELIVERTYPE = "";
    public static final String DEFAULT_SCENETYPE = "";
    public static final String DEFAULT_PAGE = "";
    public static final String DEFAULT_RESOURCECODE = "";

    /**
     * Tags run from deliverType at 1 to extParams at 5. They must stay aligned with the field tags
     * and the switch in fillTagValue.
     */
    public static final int TAG_DELIVERTYPE = 1;
    public static final int TAG_EXTPARAMS = 5;
    public static final int TAG_PAGE = 3;
    public static final int TAG_RESOURCECODE = 4;
    public static final int TAG_SCENETYPE = 2;

    /**
     * 下发类型
     */
    @n(tag = 1, type = Message.Datatype.STRING)
    public String deliverType;

    /**
     * 业务的场景码
     */
    @n(tag = 2, type = Message.Datatype.STRING)
    public String sceneType;

    /**
     * 下发的页面
     */
    @n(tag = 3, type = Message.Datatype.STRING)
    public String page;

    /**
     * 物料的标识
     */
    @n(tag = 4, type = Message.Datatype.STRING)
    public String resourceCode;

    /**
     * 弹窗登录拦截物料的扩展字段
     */
    @n(tag = 5)
    public MapStringString extParams;

    /**
     * After super(builder), the fields are copied by reference, so extParams is the same
     * MapStringString object as in the source. A null builder returns early with every field null.
     */
    public DeliverResLoginInterceptReqPB(DeliverResLoginInterceptReqPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.deliverType = builder.deliverType;
        this.sceneType = builder.sceneType;
        this.page = builder.page;
        this.resourceCode = builder.resourceCode;
        this.extParams = builder.extParams;
    }

    public DeliverResLoginInterceptReqPB() {
    }

    /**
     * Sets the field matching tag with a cast. A non-String value for tags 1 to 4, or a
     * non-MapStringString for tag 5, throws ClassCastException. Any other tag falls to the default
     * branch and changes nothing.
     */
    public DeliverResLoginInterceptReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_DELIVERTYPE: {
                this.deliverType = (String) value;
                break;
            }

            case TAG_SCENETYPE: {
                this.sceneType = (String) value;
                break;
            }
            case TAG_PAGE: {
                this.page = (String) value;
                break;
            }
            case TAG_RESOURCECODE: {
                this.resourceCode = (String) value;
                break;
            }

            case TAG_EXTPARAMS: {
                this.extParams = (MapStringString) value;
                break;
            }

            default:
                break;
        }
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeliverResLoginInterceptReqPB)) {
            return false;
        }
        DeliverResLoginInterceptReqPB o = (DeliverResLoginInterceptReqPB) obj;
        return equals(deliverType, o.deliverType)
                && equals(sceneType, o.sceneType)
                && equals(page, o.page)
                && equals(resourceCode, o.resourceCode)
                && equals(extParams, o.extParams);
    }

    /**
     * Folds deliverType, sceneType, page, resourceCode and extParams with a multiplier of 37,
     * counting null as 0, and caches a nonzero result. With only page set to "a", 97 times 37
     * squared gives 132793.
     */
    public int hashCode() {
        if (hashCode != 0) return hashCode;

        int result = deliverType != null ? deliverType.hashCode() : 0;
        result = result * 37 + (sceneType != null ? sceneType.hashCode() : 0);
        result = result * 37 + (page != null ? page.hashCode() : 0);
        result = result * 37 + (resourceCode != null ? resourceCode.hashCode() : 0);
        result = result * 37 + (extParams != null ? extParams.hashCode() : 0);
        hashCode = result;
        return result;
    }
}
