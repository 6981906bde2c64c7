/*
 * A single-field Wire request message whose copy constructor, equals, fillTagValue and hashCode
 * all work on envData alone.
 */
package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 用户服务开通服务初始化接口的请求内容
 */
public final class NewAuthInitReqPB extends Message {

    public static final String DEFAULT_ENVDATA = "";
    public static final int TAG_ENVDATA = 1;

    /**
     * 以 aes 加密的环境信息数据
     */
    @n(tag = 1, type = Datatype.STRING)
    public String envData;

    public NewAuthInitReqPB(NewAuthInitReqPB other) {
        super(other);
        // With a null source, envData stays null.
        if (other == null) {
            return;
        }
        this.envData = other.envData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewAuthInitReqPB)) {
            return false;
        }
        NewAuthInitReqPB that = (NewAuthInitReqPB) obj;
        return equals(envData, that.envData);
    }

    public NewAuthInitReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            // Tag 1 is the only field, so any other tag leaves the message unchanged.
            case TAG_ENVDATA:
                this.envData = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null or empty envData hashes to 0, which is also the "not yet computed" marker, so
            // these hashes are recomputed on every call.
            result = envData != null ? envData.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public NewAuthInitReqPB() {}
}
