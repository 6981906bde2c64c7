/*
 * Pay-flow steps whose results can carry fail guides, each mapped by toSkyMapKey to a lookup key
 * string.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public enum SkyPayFailStatusEnum implements Serializable {
    scan_pay_proxy_consult_union_code,
    scan_pay_proxy_pay_union_code,
    scan_pay_proxy_consult_transfer_code,
    scan_pay_proxy_pay_transfer_code,
    scan_pay_withdraw,
    owner_pay_encode,
    scan_pay_create_and_pay,
    bar_code_bescaned_result,
    scan_pay_proxy_pay_standard_union_code,
    scan_pay_proxy_consult_standard_union_code,
    nfc_pay_result;

    /**
     * Switches on ordinal, so reordering or inserting constants changes which key each one gets;
     * for example owner_pay_encode has ordinal 5 and yields pay_result_owner_pay_encode, while the
     * last three constants (ordinals 8 to 10) fall to default and get an empty string.
     */
    public String toSkyMapKey() {
        switch (this.ordinal()) {
            case 0:
                return "pay_result_consult_union_code";
            case 1:
                return "pay_result_pay_union_code";
            case 2:
                return "pay_result_consult_transfer_code";
            case 3:
                return "pay_result_pay_transfer_code";
            case 4:
                return "pay_result_scan_pay_withdraw";
            case 5:
                return "pay_result_owner_pay_encode";
            case 6:
                return "pay_result_scan_pay_create_and_pay";
            case 7:
                return "pay_result_bar_code_bescaned";
            default:
                return "";
        }
    }
}
