/*
 * Holds the result of a query as a Wire protobuf message: a success flag, a result code and
 * message, a nested string map and two byte payloads. Each field's wire tag appears both in its
 * annotation and in a matching TAG_ constant, and fillTagValue uses those constants to store one
 * decoded value per tag. equals, hashCode and the copy constructor all visit the same six fields,
 * so a new field has to be added to each of them. hashCode caches its value in the inherited
 * hashCode field, so fields should be settled before it is first called.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import okio.ByteString;

public final class CdpQueryResultPB extends Message {
    /**
     * The DEFAULT_ values describe unset wire values only; the fields themselves start out null,
     * not at these defaults.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final ByteString DEFAULT_PICDATA = ByteString.EMPTY;
    public static final ByteString DEFAULT_TOPIMGBYTES = ByteString.EMPTY;
    public static final int TAG_TOPIMGBYTES = 6;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PICDATA = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_EXTERNPARAM = 4;
    public static final int TAG_SUCCESS = 1;

    @n(tag = 5, type = Message.Datatype.BYTES)
    public ByteString picData;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    @n(tag = 4)
    public MapStringString externParam;
    @n(tag = 6, type = Message.Datatype.BYTES)
    public ByteString topImgBytes;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CdpQueryResultPB)) {
            return false;
        }
        CdpQueryResultPB obj = (CdpQueryResultPB) o;
        // Null fields compare equal only to null through the inherited equals helper; the
        // instanceof test above already rejects a null argument.
        return equals(success, obj.success)
                && equals(resultCode, obj.resultCode)
                && equals(message, obj.message)
                && equals(externParam, obj.externParam)
                && equals(picData, obj.picData)
                && equals(topImgBytes, obj.topImgBytes);
    }

    /**
     * Stores the value in the field whose tag matches; an unknown tag is ignored and this is still
     * returned so calls can chain, while a value of the wrong class throws ClassCastException.
     */
    public CdpQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_MESSAGE:
                message = (String) value;
                break;
            case TAG_PICDATA:
                picData = (ByteString) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_EXTERNPARAM:
                externParam = (MapStringString) value;
                break;
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_TOPIMGBYTES:
                topImgBytes = (ByteString) value;
                break;
        }
        return this;
    }

    public CdpQueryResultPB() {
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; with every field null the result is 0 as well,
        // so it is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            int hashCode = 0;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            // Each field's hash is added and the sum multiplied by 37, except topImgBytes, which
            // is only added at the end; with just topImgBytes set the result is its own hash.
            result = hashCode * 37;
            if (this.resultCode != null) {
                hashCode = this.resultCode.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result + hashCode) * 37;
            if (this.message != null) {
                hashCode = this.message.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result + hashCode) * 37;
            if (this.externParam != null) {
                hashCode = this.externParam.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result + hashCode) * 37;
            if (this.picData != null) {
                hashCode = this.picData.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result + hashCode) * 37;
            if (this.topImgBytes != null) {
                hashCode = this.topImgBytes.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode + result;
            this.hashCode = result;
        }
        return result;
    }

    public CdpQueryResultPB(CdpQueryResultPB builder) {
        // A null builder leaves every field null; otherwise fields are copied by reference, so
        // externParam is shared with the builder.
        super(builder);
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.message = builder.message;
        this.externParam = builder.externParam;
        this.picData = builder.picData;
        this.topImgBytes = builder.topImgBytes;
    }
}
