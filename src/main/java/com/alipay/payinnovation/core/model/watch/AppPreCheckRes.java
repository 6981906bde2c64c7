/*
 * Response that adds a list of AppPreCheckInfo entries to BaseRpcResponse; the list stays null
 * unless the sender fills it in.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppPreCheckInfo;

import java.io.Serializable;
import java.util.List;

public class AppPreCheckRes extends BaseRpcResponse implements Serializable {
    public List<AppPreCheckInfo> appPreCheckInfos;
}
