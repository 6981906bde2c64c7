/*
 * Reply of queryIncomeDetails holding income records; a newly constructed reply has an empty list,
 * not null.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class IncomeDetailsRes implements Serializable {

    /**
     * 收入列表
     */
    public List<ChangeCodeIncomeRecordInfo> recordInfos = new LinkedList<>();


}
