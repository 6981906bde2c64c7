package com.alipay.android.watchsdk.rpc.alideviceinfo;

import app.wallet.IncomeRecord;

import java.io.Serializable;

/**
 * Wire form of one income entry, with amount and time left as strings.
 */
public class ChangeCodeIncomeRecordInfo implements Serializable {

    public String transferSeq;//交易流水号
    public String bizType;//business type
    public String amount;//交易金额
    public String bizDate;//交易时间
    public String remark;//备注
    public String scheme;
    public long timestamp;//timestamp


    /**
     * convert to an income record
     */
    public IncomeRecord toIncomRecord() {

        // Only the sequence, date, timestamp, amount and scheme are carried over; bizType and
        // remark are dropped.
        return new IncomeRecord(transferSeq, bizDate, timestamp, amount, scheme);
    }
}
