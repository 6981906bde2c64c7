/*
 * Task completion response carrying the finish-task result model on top of the base RPC response.
 */
package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FinishTaskResultModel;

import java.io.Serializable;

public class DoFarmTaskRes extends AntFarmBaseRes implements Serializable {

    /**
     * 任务完成返回值
     */
    public FinishTaskResultModel finishTaskResult;
}
