/*
 * Farm home sync request whose string flag says whether to refresh tasks.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

public class AntFarmSyncHomeRequest extends AntFarmBaseRequest implements Serializable {
    //是否刷新任务列表
    public String refreshTaskList;
}
