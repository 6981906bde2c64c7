/*
 * Request message carrying four strings, deliverType, sceneType, page and resourceCode, plus an
 * extParams string map, under tags 1 to 5. fillTagValue sets one field per decoded tag; equals,
 * hashCode and the copy constructor read the same five fields in tag order, so all four must
 * change together when a field is added.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeliverLoginInterceptReqPB extends Message {
    public static final String DEFAULT_DELIVERTYPE = "";
    public static final String DEFAULT_SCENETYPE = "";
    public static final String DEFAULT_PAGE = "";
    public static final String DEFAULT_RESOURCECODE = "";
    /**
     * Each TAG_ constant equals the tag in the matching field annotation, and fillTagValue relies
     * on that match to pick the field.
     */
    public static final int TAG_PAGE = 3;
    public static final int TAG_EXTPARAMS = 5;
    public static final int TAG_SCENETYPE = 2;
    public static final int TAG_RESOURCECODE = 4;
    public static final int TAG_DELIVERTYPE = 1;

    @n(tag = 2, type = Message.Datatype.STRING)
    public String sceneType;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String page;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String deliverType;
    @n(tag = 5)
    public MapStringString extParams;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String resourceCode;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeliverLoginInterceptReqPB)) {
            return false;
        }
        DeliverLoginInterceptReqPB obj = (DeliverLoginInterceptReqPB) o;
        // Fields go through the inherited equals helper rather than String.equals directly, so two
        // messages with the same fields left null compare equal.
        return equals(this.deliverType, obj.deliverType)
                && equals(this.sceneType, obj.sceneType)
                && equals(this.page, obj.page)
                && equals(this.resourceCode, obj.resourceCode)
                && equals(this.extParams, obj.extParams);
    }

    public DeliverLoginInterceptReqPB fillTagValue(int tag, Object value) {
        // An unrecognized tag falls through every branch and leaves the message unchanged, while
        // the value is never cast.
        if (tag != TAG_DELIVERTYPE) {
            if (tag != TAG_SCENETYPE) {
                if (tag != TAG_PAGE) {
                    if (tag != TAG_RESOURCECODE) {
                        if (tag == TAG_EXTPARAMS) {
                            this.extParams = (MapStringString) value;
                        }
                    } else {
                        this.resourceCode = (String) value;
                    }
                } else {
                    this.page = (String) value;
                }
            } else {
                this.sceneType = (String) value;
            }
        } else {
            this.deliverType = (String) value;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is computed once and cached; with every field null it stays 0 and is therefore
        // recomputed on each call.
        if (result == 0) {
            int result2 = this.deliverType != null ? this.deliverType.hashCode() : 0;
            int result3 = (result2 * 37) + (this.sceneType != null ? this.sceneType.hashCode() : 0);
            int result4 = (result3 * 37) + (this.page != null ? this.page.hashCode() : 0);
            int result5 = (result4 * 37) + (this.resourceCode != null ? this.resourceCode.hashCode() : 0);
            result = result5 + (this.extParams != null ? this.extParams.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DeliverLoginInterceptReqPB(DeliverLoginInterceptReqPB builder) {
        // A null builder yields a message with every field null; otherwise extParams is shared
        // with builder rather than copied.
        super(builder);
        if (builder == null) {
            return;
        }
        deliverType = builder.deliverType;
        sceneType = builder.sceneType;
        page = builder.page;
        resourceCode = builder.resourceCode;
        extParams = builder.extParams;
    }

    public DeliverLoginInterceptReqPB() {
    }
}
