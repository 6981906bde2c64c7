/*
 * Serializable plain data holder for a balance, a list of PMQuotaInfo entries, and day max and
 * remaining limits, all kept as strings.
 */
package com.alipay.watch.common.corebiz.pocketmoney.model;

import java.io.Serializable;
import java.util.List;

public class PMInfo implements Serializable {

    public String balance;

    public List<PMQuotaInfo> pmQuotaInfos;

    public String dayMaxLimit;

    public String dayRemainLimit;

}
