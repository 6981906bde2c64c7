/*
 * Runs one device-binding step from a check-name result: it reads key factors and bound-user
 * details from the result, binds the device with them, reports device information once, and then
 * marks the first binding as done in shared preferences.
 */
package com.alipay.watch.checkname.view;

import com.alipay.payinnovation.core.model.password.CheckNameResultPB;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceReporter;

/**
 * @ClassName BindingSaveTask
 */
class BindingSaveTask implements Runnable {

    final CheckNameResultTask task;
    /**
     * Supplies every value that run passes to the binding call, so its keyFactor and bindUserInfo
     * must both be set.
     */
    final CheckNameResultPB result;

    BindingSaveTask(CheckNameResultTask checkNameResultTask, CheckNameResultPB result) {
        this.task = checkNameResultTask;
        this.result = result;
    }

    @Override
    public void run() {
        final String idpMetadataXML = result.keyFactor.encryptedFactors;
        final String identityCertXML = result.keyFactor.serverTime;
        final String userId = result.bindUserInfo.userid;
        final String deviceId = result.keyFactor.tid;
        final String nickName = result.bindUserInfo.nickName;
        final String loginId = result.bindUserInfo.logonId;

        // Binding comes first, so the report and the cleared first-binding flag both follow a
        // completed bind.
        DeviceIdentity.bindDevice(idpMetadataXML, identityCertXML, userId, deviceId, nickName, loginId);
        //绑定流程结束，上报一次设备信息
        DeviceReporter.getInstance().reportDevice();
        //绑定完成之后，将首次绑定的标识设为false
        SharedPrefsUtils.putBoolean("binding_data", "isFirstBinding", false);
    }
}
