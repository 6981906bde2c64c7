/*
 * Sends the identity-check calls for device binding through one facade that the private
 * constructor creates once from RpcServiceFactory. checkNameInit asks for the name-selection
 * setup. checkName wraps the user's joined selection in a request whose device description is
 * built from fixed app identifiers, generated hex-time strings and values read from
 * DeviceIdentity, DeviceInfo and DeviceId. Both methods return the facade's result directly, and
 * the view tasks call them from doBackground.
 */
package com.alipay.watch.checkname.model;

import com.alipay.alideviceinfo.common.service.facade.changecode.model.DeviceInfoRequestPB;
import com.alipay.payinnovation.biz.rpc.mobilegw.password.PasswordResetFacade;
import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.password.CheckNameInitResult;
import com.alipay.payinnovation.core.model.password.CheckNameRequestPB;
import com.alipay.payinnovation.core.model.password.CheckNameResultPB;
import com.alipay.payinnovation.core.model.password.EntryStringString;
import com.alipay.payinnovation.core.model.password.MapStringString;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.framework.device.DeviceId;

import util.text.StringUtils;

import java.util.LinkedList;
import java.util.Random;

/**
 * @ClassName CheckNameRepository
 */
public class CheckNameRepository {

    /**
     * Created eagerly when the class loads, so every getInstance caller shares the one facade
     * built in the constructor.
     */
    private static final CheckNameRepository instance = new CheckNameRepository();
    private final PasswordResetFacade facade;

    private CheckNameRepository() {
        facade = new RpcServiceFactory().createService(PasswordResetFacade.class);
    }

    public static CheckNameRepository getInstance() {
        return instance;
    }

    /**
     * 生成requestId
     */
    private String generateRequestId() {
        // The result is the millisecond clock in lowercase hex followed by a four-digit number;
        // for example, a clock of 0x18c00000000 and a draw of 4321 give "18c000000004321".
        long timestamp = System.currentTimeMillis();
        String hexTimestamp = Long.toHexString(timestamp);
        Random rd = new Random();
        // nextInt(9000) yields 0..8999, so the suffix is always 1000..9999 and exactly four
        // digits; two calls in the same millisecond differ only in this suffix.
        int random = 1000 + rd.nextInt(9000);
        return hexTimestamp+random;
    }

    /** 核实身份页初始化 */
    public CheckNameInitResult checkNameInit() {
        // The request is a freshly constructed BaseOtpReq with no fields set here.
        return facade.checkNameInit(new BaseOtpReq());
    }

    /**
     * 生成OTP客户端标识，字符串长度为：10个字符
     *
     * @return 客户端标识
     */
    public String generateClientKey() {
        long timestamp = System.currentTimeMillis();
        String hexTimestamp = Long.toHexString(timestamp);
        // Keeps only the trailing 10 hex digits, the fastest-changing part of the clock; a hex
        // string of 10 or fewer characters is returned whole, so the length is exactly 10 only
        // when the hex form has at least 10 digits.
        if (hexTimestamp.length() > 10) {
            return hexTimestamp.substring(hexTimestamp.length() - 10);
        } else {
            return hexTimestamp;
        }
    }

    /**
     * 提交核实身份
     * @param pbInputString 输入内容
     */
    public CheckNameResultPB checkName(String pbInputString) {
        CheckNameRequestPB pb = new CheckNameRequestPB();
        DeviceInfoRequestPB deviceInfoRequestPB = new DeviceInfoRequestPB();
        deviceInfoRequestPB.appPackageName = "com.eg.android.AlipayGphone";
        deviceInfoRequestPB.appProductId = "ALIPAY_INSIDE_WATCH";
        deviceInfoRequestPB.tidSource = "ins_watch";
        deviceInfoRequestPB.appSource = "INSIDE_WATCH";
        deviceInfoRequestPB.insideModel = "INS_WATCH";
        deviceInfoRequestPB.watchVersion = "2.3.0.0000";
        // imei and imsi each get their own generateRequestId value, so the two usually differ in
        // the random suffix.
        deviceInfoRequestPB.imei = generateRequestId();
        deviceInfoRequestPB.imsi = generateRequestId();
        deviceInfoRequestPB.clientKey = generateClientKey();
        //关键因子
        deviceInfoRequestPB.bluetoothMac = DeviceIdentity.getPrimaryId();
        deviceInfoRequestPB.deviceModel = DeviceInfo.getModel();

        EntryStringString extInfo0 = new EntryStringString();
        extInfo0.key = "solutionVendor";
        extInfo0.value = DeviceInfo.getBrandOwner();
        EntryStringString extInfo1 = new EntryStringString();
        extInfo1.key = "brand";
        extInfo1.value = DeviceInfo.getBrand();
        // 设备ID
        EntryStringString extInfo2 = new EntryStringString();
        extInfo2.key = "deviceId";
        extInfo2.value = DeviceId.getDeviceId();
        //用于区分是手机还是全家桶手表的请求
        EntryStringString extInfo5 = new EntryStringString();
        extInfo5.key = "kidsWear";
        extInfo5.value = "true";
        //当前版本key:version value:versionName
        EntryStringString extInfo6 = new EntryStringString();
        // extInfo6 is still added to the list further down when versionName is empty, just with
        // its key and value left unset.
        String versionName = DeviceInfo.getVersionName();
        if (!StringUtils.isEmpty(versionName)) {
            extInfo6.key = "version";
            extInfo6.value = versionName;
        }

        pb.deviceInfo = deviceInfoRequestPB;
        // extInfos is replaced with a fresh map after deviceInfo is assigned, and entries must
        // exist before the adds below.
        pb.deviceInfo.extInfos = new MapStringString();
        pb.deviceInfo.extInfos.entries = new LinkedList<EntryStringString>();
        EntryStringString extInfo3 = new EntryStringString();
        String accountId = DeviceIdentity.getAccountId();
        // vendorDeviceId is added first and only when an account id exists, so the list ends with
        // six entries with it and five without.
        if (!StringUtils.isEmpty(accountId)) {
            extInfo3.key = "vendorDeviceId";
            extInfo3.value = accountId;
            pb.deviceInfo.extInfos.entries.add(extInfo3);
        }
        pb.deviceInfo.extInfos.entries.add(extInfo0);
        pb.deviceInfo.extInfos.entries.add(extInfo1);
        pb.deviceInfo.extInfos.entries.add(extInfo2);
        pb.deviceInfo.extInfos.entries.add(extInfo5);
        pb.deviceInfo.extInfos.entries.add(extInfo6);
        // Receives the concatenation of the presenter's name slots built in
        // CheckNameResultTask.doBackground.
        pb.selectedName = pbInputString;
        // Any exception from the facade propagates to the calling task, which sends it to onError.
        CheckNameResultPB checkNameResultPB = facade.checkName(pb);
        return checkNameResultPB;
    }

}
