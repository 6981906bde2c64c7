/*
 * Wire request message with a scene string, an action string and a MapStringString of extra
 * parameters. fillTagValue assigns them by tag and the copy constructor copies all three. equals
 * and hashCode walk the fields in tag order, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleIdUnbindReqPB extends Message {

    public static final String DEFAULT_ACTION = "";

    public static final String DEFAULT_SCENE = "";

    /**
     * Tag numbers matched by fillTagValue and by the field annotations.
     */
    public static final int TAG_ACTION = 2;

    public static final int TAG_EXTERNPARAMS = 3;

    public static final int TAG_SCENE = 1;

    @n(tag = 2, type = Datatype.STRING)
    public String action;

    @n(tag = 3)
    public MapStringString externParams;

    @n(tag = 1, type = Datatype.STRING)
    public String scene;

    public AppleIdUnbindReqPB() {
    }

    /**
     * Copies the three fields, or none for a null source. externParams refers to the same
     * MapStringString object as in the source.
     */
    public AppleIdUnbindReqPB(AppleIdUnbindReqPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.scene = source.scene;
        this.action = source.action;
        this.externParams = source.externParams;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AppleIdUnbindReqPB)) {
            AppleIdUnbindReqPB pb = (AppleIdUnbindReqPB) obj;
            // Equal only when scene, action and externParams all match pairwise.
            return !equals(this.scene, pb.scene) || !equals(this.action, pb.action) || !equals(this.externParams, pb.externParams) ? false
                    : true;
        }
        return false;
    }

    /**
     * Assigns the field for the given tag and returns this. Any other tag changes nothing, and a
     * wrong value type throws ClassCastException.
     */
    public AppleIdUnbindReqPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_SCENE:
                this.scene = ((String) fieldValue);
                break;
            case TAG_ACTION:
                this.action = ((String) fieldValue);
                break;
            case TAG_EXTERNPARAMS:
                this.externParams = ((MapStringString) fieldValue);
        }
        return this;
    }

    public int hashCode() {
        // A cached 0 means the hash is not computed yet. Example: if scene hashes to s and the
        // other fields are null, the result is s*37*37. If all three fields are null it stays 0
        // and is recomputed on each call.
        int j = this.hashCode;
        if (j == 0) {
            int k;
            if (this.scene != null) {
                j = this.scene.hashCode();
            } else {
                j = 0;
            }

            j *= 37;
            if (this.action != null) {
                k = this.action.hashCode();
            } else {
                k = 0;
            }

            j = (j + k) * 37;
            if (this.externParams != null) {
                k = this.externParams.hashCode();
            } else {
                k = 0;
            }

            j += k;
            this.hashCode = j;
        }

        return j;
    }
}
