/*
 * Award claim request listing the task IDs to claim in one call.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;
import java.util.List;

public class ReceiveAwardRequest extends AntFarmBaseRequest implements Serializable {
    //领取的任务ID
    public List<String> taskIds;
}
