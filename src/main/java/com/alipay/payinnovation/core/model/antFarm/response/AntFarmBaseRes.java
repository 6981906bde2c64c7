package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

//蚂蚁庄园基础返回对象
public class AntFarmBaseRes extends BaseRpcResponse implements Serializable {
}
