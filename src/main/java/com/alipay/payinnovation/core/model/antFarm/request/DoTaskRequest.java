package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

/**
 * 执行蚂蚁庄园任务
 */
public class DoTaskRequest extends AntFarmBaseRequest implements Serializable {
    //任务业务code
    public String bizKey;
}
