/*
 * Payload of the lucky money home query: income, balance, contract and role strings, several
 * flags, a nested CodeInfo and a string map. Amount fields such as dailyIncome, totalIncome and
 * balance are strings, so any numeric parsing is left to whoever reads this object.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.Map;

/**
 * Description: LuckyMoneyHomeResult.
 * Detail: LuckyMoneyHomeResult.
 *
 */
public class LuckyMoneyHomeResult extends BaseToString {

    @SuppressWarnings("unused")
    public String dailyIncome;

    @SuppressWarnings("unused")
    public String contractStatus;

    public boolean authCheck;

    @SuppressWarnings("unused")
    public String rightsInfo;

    @SuppressWarnings("unused")
    public String totalIncome;

    @SuppressWarnings("unused")
    public String transferInDays;

    @SuppressWarnings("unused")
    public String profitTip;

    @SuppressWarnings("unused")
    public boolean isMobileRedPackageActive;

    @SuppressWarnings("unused")
    public String alipayAccount;

    public String balance;

    @SuppressWarnings("unused")
    public String roleType;

    @SuppressWarnings("unused")
    public boolean existsProfit;

    /**
     * Object field that stays null until set, so check it before reading code or token.
     */
    public CodeInfo codeInfo;

    @SuppressWarnings("unused")
    public Map<String,String> schemaData;
}
