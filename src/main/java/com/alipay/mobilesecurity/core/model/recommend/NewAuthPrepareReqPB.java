/*
 * Request message for the product-enablement prepare call, carrying a token, a verification id and
 * a repeated list of product strings. The copy constructor routes the list through the inherited
 * copyOf helper, and fillTagValue routes it through immutableCopyOf, while both strings are
 * assigned directly. equals and hashCode cover all three fields.
 */
package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

/**
 * 产品开通预处理接口的请求内容
 */
public final class NewAuthPrepareReqPB extends Message {

    public static final int TAG_RECOMMENDTOKENID = 1;
    public static final int TAG_VERIFYID = 2;
    public static final int TAG_SELECTPRODUCTS = 3;

    public static final String DEFAULT_RECOMMENDTOKENID = "";
    public static final String DEFAULT_VERIFYID = "";
    /**
     * The repeated field defaults to the empty, unmodifiable list that Collections.emptyList
     * returns.
     */
    public static final List<String> DEFAULT_SELECTPRODUCTS = Collections.emptyList();

    /**
     * init 接口返回的 recommend_token_id
     */
    @n(tag = 1, type = Datatype.STRING)
    public String recommendTokenId;

    /**
     * 身份认证 id，提交额外身份认证时需要
     */
    @n(tag = 2, type = Datatype.STRING)
    public String verifyId;

    /**
     * 要开通的产品数据
     */
    @n(label = Label.REPEATED, tag = 3, type = Datatype.STRING)
    public List<String> selectProducts;

    public NewAuthPrepareReqPB(NewAuthPrepareReqPB other) {
        super(other);
        if (other == null) {
            return;
        }
        this.recommendTokenId = other.recommendTokenId;
        this.verifyId = other.verifyId;
        this.selectProducts = copyOf(other.selectProducts);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewAuthPrepareReqPB)) {
            return false;
        }
        NewAuthPrepareReqPB that = (NewAuthPrepareReqPB) obj;
        return equals(recommendTokenId, that.recommendTokenId) && equals(verifyId, that.verifyId)
                && equals(selectProducts, that.selectProducts);
    }

    public NewAuthPrepareReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RECOMMENDTOKENID:
                this.recommendTokenId = (String) value;
                return this;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                return this;
            case TAG_SELECTPRODUCTS:
                // The cast is unchecked, so element types are not verified at this point; a value
                // that is not a List throws ClassCastException.
                this.selectProducts = immutableCopyOf((List<String>) value);
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // By precedence this is ((token * 37) + verifyId) * 37 + list, with a null list
            // counting as 1; all fields null gives 1, and token "a" alone gives (97 * 37) * 37 + 1
            // = 132794.
            result = (((recommendTokenId != null ? recommendTokenId.hashCode() : 0) * 37)
                    + (verifyId != null ? verifyId.hashCode() : 0)) * 37
                    + (selectProducts != null ? selectProducts.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public NewAuthPrepareReqPB() {}
}
