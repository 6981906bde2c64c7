package com.alipay.watch.common.utils.nettype;

/**
 * The three mobile carriers: China Mobile, China Unicom, China Telecom.
 */
public enum CarrierType {
    CM, CU, CT
}
