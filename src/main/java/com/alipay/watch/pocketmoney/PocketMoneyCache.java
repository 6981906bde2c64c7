/*
 * Holds the account type, code type and latest PMInfo in memory, read from "data_memory_file" when
 * an instance is constructed. Setters change memory at once but only queue values in
 * pendingUpdates, and nothing is written until commitPendingUpdates stores the whole batch. The
 * balance and limit getters return "" and getQuotaInfos returns null while no PMInfo is held.
 * clearCache empties the file but leaves the instance's fields and queue as they are.
 */
package com.alipay.watch.pocketmoney;

import android.text.TextUtils;

import com.alipay.watch.common.corebiz.pocketmoney.model.PMInfo;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMQuotaInfo;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PocketMoneyCache {

    private String accountType;

    private String codeType;

    private PMInfo pocketMoneyInfo;

    /**
     * Keyed by the same preference names the constructor reads, so committed values are loaded on
     * the next construction.
     */
    private Map<String, Object> pendingUpdates = new HashMap<>();


    private static volatile PocketMoneyCache instance;

    public static PocketMoneyCache getInstance() {
        if (instance == null) {
            synchronized (PocketMoneyCache.class) {
                if (instance == null) {
                    instance = new PocketMoneyCache();
                }
            }
        }
        return instance;
    }

    /**
     * Only a value that differs from the current one is queued. With "X" held, setting "X" queues
     * nothing, while setting "Y" and then "X" queues "X" over "Y".
     */
    public void setAccountType(String accountType) {
        if (!this.accountType.equals(accountType)) {
            pendingUpdates.put("accountType", accountType);
        }
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBalance() {
        PMInfo info = this.pocketMoneyInfo;
        return info == null ? "" : info.balance;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getDayMaxLimit() {
        PMInfo info = this.pocketMoneyInfo;
        return info == null ? "" : info.dayMaxLimit;
    }

    public String getDayRemainLimit() {
        PMInfo info = this.pocketMoneyInfo;
        return info == null ? "" : info.dayRemainLimit;
    }

    public List<PMQuotaInfo> getQuotaInfos() {
        PMInfo info = this.pocketMoneyInfo;
        return info == null ? null : info.pmQuotaInfos;
    }

    /**
     * Returns false when nothing is queued, otherwise the result of putAll. The queue is cleared
     * even when that write fails, so failed values are not retried.
     */
    public boolean commitPendingUpdates() {
        if (!pendingUpdates.isEmpty()) {
            boolean result = SharedPrefsUtils.putAll("data_memory_file", pendingUpdates);
            pendingUpdates.clear();
            return result;
        }
        return false;
    }

    public void setCodeType(String codeType) {
        if (!this.codeType.equals(codeType)) {
            pendingUpdates.put("codeType", codeType);
        }
        this.codeType = codeType;
    }

    /**
     * Each construction reads storage again.
     */
    public PocketMoneyCache() {
        accountType = SharedPrefsUtils.getString("data_memory_file", "accountType", "");
        codeType = SharedPrefsUtils.getString("data_memory_file", "codeType", "");
        pocketMoneyInfo = PMInfoJsonConverter.fromJsonString(SharedPrefsUtils.getString("data_memory_file", "cache_pocket_money_info", ""));
    }


    /**
     * A null info or one with an empty balance replaces the value in memory but is not queued, so
     * the last stored info comes back after the next load.
     */
    public void setPocketMoneyInfo(PMInfo info) {
        if (info != null && !TextUtils.isEmpty(info.balance)) {// 有数据时才保存缓存
            pendingUpdates.put("cache_pocket_money_info", PMInfoJsonConverter.toJsonString(info));
        }
        this.pocketMoneyInfo = info;
    }

    /**
     * A later commitPendingUpdates still writes whatever was queued before the clear.
     */
    public static void clearCache() {
        SharedPrefsUtils.clear("data_memory_file");
    }
}
