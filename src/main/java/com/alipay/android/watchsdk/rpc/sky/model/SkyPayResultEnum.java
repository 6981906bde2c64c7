/*
 * Three payment outcomes, succeed, fail and unknown, used by SkyPayFailRes.result.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public enum SkyPayResultEnum implements Serializable {
    succeed,
    fail,
    unknown
}
