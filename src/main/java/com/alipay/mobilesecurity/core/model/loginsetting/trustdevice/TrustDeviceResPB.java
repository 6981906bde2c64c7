/*
 * Holds a reply message with a success flag, a result code, message text, a bind flag, a list of
 * device records and an extra map, each bound to a numeric tag. Fields are filled either by the
 * copy constructor from another instance or one at a time through fillTagValue, which can be
 * called once per tag. equals and hashCode cover all six fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class TrustDeviceResPB extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final Boolean DEFAULT_ISBIND = false;
    /**
     * An empty list is the declared default for the repeated device field. The constructors never
     * assign these DEFAULT values, so a field left unset stays null.
     */
    public static final List<DeviceInfoVOPB> DEFAULT_DEVICEINFOVOS = Collections.emptyList();
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_ISBIND = 4;
    public static final int TAG_DEVICEINFOVOS = 5;
    public static final int TAG_EXINFOS = 6;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    @n(tag = 4, type = Message.Datatype.BOOL)
    public Boolean isBind;
    @n(label = Message.Label.REPEATED, tag = 5)
    public List<DeviceInfoVOPB> deviceInfoVOS;
    @n(tag = 6)
    public MapStringString exInfos;

    /**
     * Copies every field from builder, and a null builder leaves all fields null. The extra map is
     * assigned by reference, so both instances share one object, while the device list goes
     * through Message.copyOf.
     */
    public TrustDeviceResPB(TrustDeviceResPB builder) {
        super(builder);
        if (builder != null) {
            success = builder.success;
            resultCode = builder.resultCode;
            message = builder.message;
            isBind = builder.isBind;
            deviceInfoVOS = Message.copyOf(builder.deviceInfoVOS);
            exInfos = builder.exInfos;
            return;
        }
    }

    public TrustDeviceResPB() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TrustDeviceResPB)) {
            TrustDeviceResPB other = (TrustDeviceResPB)obj;
            return (equals(success, other.success)) && (equals(resultCode, other.resultCode)) && (equals(message, other.message)) && (equals(isBind, other.isBind)) && (equals(deviceInfoVOS, other.deviceInfoVOS)) && (equals(exInfos, other.exInfos));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields hash to exactly zero is
        // recomputed on every call. Fields changed after the first nonzero result are not
        // reflected in the cached value.
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (isBind != null ? isBind.hashCode() : 0);
            // A null device list adds 1 rather than 0, which is the same as an empty list, whose
            // List.hashCode is 1.
            result = result * 37 + (deviceInfoVOS != null ? deviceInfoVOS.hashCode() : 1);
            result = result * 37 + (exInfos != null ? exInfos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public TrustDeviceResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = ((Boolean)value);
                break;
            case TAG_RESULTCODE:
                resultCode = ((String)value);
                break;
            case TAG_MESSAGE:
                message = ((String)value);
                break;
            case TAG_ISBIND:
                isBind = ((Boolean)value);
                break;
            case TAG_DEVICEINFOVOS:
                deviceInfoVOS = Message.immutableCopyOf((List)value);
                break;
            case TAG_EXINFOS:
                exInfos = ((MapStringString)value);
                break;
        }
        return this;
    }
}
