/*
 * Models a request for mini-program shell material. It carries a page and resource code, a product
 * id and version, several device and account identifiers, the logged-in user id, and two
 * MapStringString maps for container features and extension parameters. Every field is a public
 * reference that starts as null and sits under the tag given by its TAG_ constant. fillTagValue
 * sets one field by tag, and the copy constructor takes every field from another instance. equals
 * and hashCode cover all fourteen fields.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 小程序壳物料下发请求
 */
public final class DeliverMiniShellReqPB extends Message {

    /**
     * The defaults are all empty strings, but the fields start as null, so an unset field is not
     * the same value as one set to its default.
     */
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_UMIDTOKEN = "";
    public static final String DEFAULT_UMID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_RESOURCECODE = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_PAGE = "";

    /**
     * Tags run from 1 to 14 with no gaps but are listed alphabetically, not by number. Each one
     * must match the tag on its field and its case in fillTagValue.
     */
    public static final int TAG_APDID = 5;
    public static final int TAG_EXTPARAMS = 14;
    public static final int TAG_FEATURES = 13;
    public static final int TAG_IMEI = 7;
    public static final int TAG_IMSI = 8;
    public static final int TAG_PAGE = 1;
    public static final int TAG_PRODUCTID = 3;
    public static final int TAG_PRODUCTVERSION = 4;
    public static final int TAG_RESOURCECODE = 2;
    public static final int TAG_TID = 9;
    public static final int TAG_UMID = 11;
    public static final int TAG_UMIDTOKEN = 10;
    public static final int TAG_USERID = 12;
    public static final int TAG_UTDID = 6;

    /**
     * 页面标识
     */
    @n(tag = 1, type = Message.Datatype.STRING)
    public String page;

    /**
     * 资源码
     */
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resourceCode;

    /**
     * 下发的场景
     */
    @n(tag = 3, type = Message.Datatype.STRING)
    public String productId;

    /**
     * 下发的场景容器版本号
     */
    @n(tag = 4, type = Message.Datatype.STRING)
    public String productVersion;

    /**
     * 下发容器支持的特征集合
     */
    @n(tag = 13)
    public MapStringString features;

    /**
     * 设备标识 apdid
     */
    @n(tag = 5, type = Message.Datatype.STRING)
    public String apdid;

    /**
     * utdid
     */
    @n(tag = 6, type = Message.Datatype.STRING)
    public String utdid;

    @n(tag = 7, type = Message.Datatype.STRING)
    public String imei;

    @n(tag = 8, type = Message.Datatype.STRING)
    public String imsi;

    @n(tag = 9, type = Message.Datatype.STRING)
    public String tid;

    @n(tag = 10, type = Message.Datatype.STRING)
    public String umidToken;

    @n(tag = 11, type = Message.Datatype.STRING)
    public String umid;

    /**
     * 登录用户 id
     */
    @n(tag = 12, type = Message.Datatype.STRING)
    public String userId;

    /**
     * 小程序壳的扩展字段
     */
    @n(tag = 14)
    public MapStringString extParams;

    /**
     * After super(builder), the fourteen fields are copied by reference, so the copy and the
     * source point at the same MapStringString objects for features and extParams. A null builder
     * returns early and leaves every field null, the same as the no-arg constructor.
     */
    public DeliverMiniShellReqPB(DeliverMiniShellReqPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.page = builder.page;
        this.resourceCode = builder.resourceCode;
        this.productId = builder.productId;
        this.productVersion = builder.productVersion;
        this.apdid = builder.apdid;
        this.utdid = builder.utdid;
        this.imei = builder.imei;
        this.imsi = builder.imsi;
        this.tid = builder.tid;
        this.umidToken = builder.umidToken;
        this.umid = builder.umid;
        this.userId = builder.userId;
        this.features = builder.features;
        this.extParams = builder.extParams;
    }

    public DeliverMiniShellReqPB() {
    }

    /**
     * Assigns value to the field for the given tag, casting it to String or MapStringString. A
     * value of the wrong type throws ClassCastException, null clears the field, and an unknown tag
     * such as 15 changes nothing. It returns this, so fillTagValue(1, "home").fillTagValue(2, "x")
     * sets page and then resourceCode.
     */
    public DeliverMiniShellReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PAGE: {
                this.page = (String) value;
                break;
            }

            case TAG_RESOURCECODE: {
                this.resourceCode = (String) value;
                break;
            }
            case TAG_PRODUCTID: {
                this.productId = (String) value;
                break;
            }
            case TAG_PRODUCTVERSION: {
                this.productVersion = (String) value;
                break;
            }
            case TAG_APDID: {
                this.apdid = (String) value;
                break;
            }
            case TAG_UTDID: {
                this.utdid = (String) value;
                break;
            }
            case TAG_IMEI: {
                this.imei = (String) value;
                break;
            }
            case TAG_IMSI: {
                this.imsi = (String) value;
                break;
            }
            case TAG_TID: {
                this.tid = (String) value;
                break;
            }
            case TAG_UMIDTOKEN: {
                this.umidToken = (String) value;
                break;
            }
            case TAG_UMID: {
                this.umid = (String) value;
                break;
            }
            case TAG_USERID: {
                this.userId = (String) value;
                break;
            }
            case TAG_FEATURES: {
                features = (MapStringString) value;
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

    /**
     * Equal only to another DeliverMiniShellReqPB whose fourteen fields all match pairwise through
     * the inherited two-argument equals. The && chain stops at the first field that differs.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeliverMiniShellReqPB)) {
            return false;
        }
        DeliverMiniShellReqPB o = (DeliverMiniShellReqPB) obj;
        return equals(page, o.page) && equals(resourceCode, o.resourceCode)
                && equals(productId, o.productId)
                && equals(productVersion, o.productVersion)
                && equals(apdid, o.apdid)
                && equals(utdid, o.utdid)
                && equals(imei, o.imei)
                && equals(imsi, o.imsi)
                && equals(tid, o.tid)
                && equals(umidToken, o.umidToken)
                && equals(umid, o.umid)
                && equals(userId, o.userId)
                && equals(features, o.features)
                && equals(extParams, o.extParams);
    }

    /**
     * Starts from page's hash, then multiplies by 37 and adds the next field's hash, counting null
     * as 0. The order is page through userId, then features and extParams, which is not
     * declaration order. A request with every field null hashes to 0, which is never cached, so it
     * is recomputed on each call.
     */
    public int hashCode() {
        // Once a nonzero hash is stored, later field writes, including through fillTagValue, do
        // not change it, so set all fields before the first hashCode call.
        if (hashCode != 0) return hashCode;

        int result = page != null ? page.hashCode() : 0;
        result = result * 37 + (resourceCode != null ? resourceCode.hashCode() : 0);
        result = result * 37 + (productId != null ? productId.hashCode() : 0);
        result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);
        result = result * 37 + (apdid != null ? apdid.hashCode() : 0);
        result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
        result = result * 37 + (imei != null ? imei.hashCode() : 0);
        result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
        result = result * 37 + (tid != null ? tid.hashCode() : 0);
        result = result * 37 + (umidToken != null ? umidToken.hashCode() : 0);
        result = result * 37 + (umid != null ? umid.hashCode() : 0);
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        result = result * 37 + (features != null ? features.hashCode() : 0);
        result = result * 37 + (extParams != null ? extParams.hashCode() : 0);
        hashCode = result;
        return result;
    }
}
