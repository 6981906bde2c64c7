// Replaces the inside-log SDK's behavior type (outside code, not served): the values its callers use.
package com.alipay.android.phone.inside.log.api.behavior;

public enum BehaviorType {
    EVENT, EXPOSURE
}
