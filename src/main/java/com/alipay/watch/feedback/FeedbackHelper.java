/*
 * Collects device, app, location and network details into a feedback request and hands the
 * submission to a background task. submitFeedback rejects blank text and queues a
 * SubmitFeedbackTask. That task's background step calls back into buildRequest and then sends the
 * result through FeedbackRpcClient. buildRequest reads the version, connectivity and last location
 * when the task runs, not when submitFeedback is called. Failures reading location or the version
 * name are caught, so those fields end up unset or empty and the request still goes out.
 */
package com.alipay.watch.feedback;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.util.SystemUtils;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackHelper {

    /**
     * Package-private so SubmitFeedbackTask can build the request on its background step. An empty
     * bizId falls back to the fixed default id.
     */
    final UserProposalReq buildRequest(String bizId, String proposalMsg) {
        ContextWrapper mContext = WatchApplication.getApplication();
        UserProposalReq userProposalReq = new UserProposalReq();
        userProposalReq.osName = "android";
        userProposalReq.bizId = StringUtils.isEmpty(bizId) ? "alipay_watch_default" : bizId;
        userProposalReq.voiceChannel = "alipay_watch";
        DeviceFeatures mDeviceFeatures = DeviceFeatures.getInstance();
        userProposalReq.osVersion = SystemUtils.getOsVersion();//String 手机系统版本
        userProposalReq.userAgent = "alipay_watch";
        userProposalReq.clientDeviceInfo = mDeviceFeatures.getClientDeviceInfo();
        userProposalReq.productID = "alipay_watch";
        // One lookup feeds both productVersion and appVersion, so the two always match; both
        // become an empty string when the version can't be read.
        userProposalReq.productVersion = userProposalReq.appVersion = getVersionName(mContext);
        userProposalReq.userId = DeviceIdentity.getTerminalType();
        if (StringUtils.isEmpty(userProposalReq.userId)) {
            userProposalReq.userId = "2088000000000000";
        }
        userProposalReq.userName = DeviceIdentity.getTerminalKey();
        userProposalReq.logonId = DeviceIdentity.getDeviceName();
        userProposalReq.mobileNo = "";
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // Either fine or coarse permission is enough to try; with neither granted, location
            // stays unset. Only the GPS provider's last cached fix is read, so no new fix is
            // requested. A fix at longitude 120.1, latitude 30.2 becomes "120.1,30.2", longitude
            // first.
            if ((androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation != null) {
                    userProposalReq.location = lastLocation.getLongitude() + "," + lastLocation.getLatitude();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //---信息提交相关---
        userProposalReq.proposalMsg = proposalMsg;   //String 提交信息/用户意见。
        userProposalReq.proposalType = "proposal";    //String 提交信息类型。
        userProposalReq.onlineMode = getNetworkType();        //String 链接方式。edge、wifi、fail
        //---扩展信息---
        userProposalReq.imgUrlList = new ArrayList<String>();//List<String> 图片列表
        // Model and manufacturer are added only when the request has no extension map yet, so an
        // existing map is never replaced.
        if (userProposalReq.feedExtend == null) {
            userProposalReq.feedExtend = new HashMap<String, String>();
            userProposalReq.feedExtend.put("model", Build.MODEL);
            userProposalReq.feedExtend.put("manufacturer", Build.MANUFACTURER);
        }
        return userProposalReq;
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String bizId, String proposalMsg) {

        // Whitespace-only text such as "   " is rejected as well, because trimming leaves an empty
        // string. The error is logged and no task is queued.
        if (StringUtils.isEmpty(proposalMsg) || StringUtils.isEmpty(proposalMsg.trim())) {
            LogAgent.getTraceLogger().error("FeedBackHelper", "提交信息不能为空");
            return;
        }

       TaskExecutor.execute(new SubmitFeedbackTask(this,bizId,proposalMsg));
    }

    /**
     * 提取网络类型
     */
    private String getNetworkType() {

        // Starting at "fail" means that both "no active network" and any network type other than
        // Wi-Fi or mobile report "fail". Wi-Fi maps to "wifi" and mobile data to "edge".
        String type = "fail";
        Context mContext = WatchApplication.getApplication();
        ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (null == info) {
            return type;
        }

        int phoneType = info.getType();

        if (phoneType == ConnectivityManager.TYPE_WIFI) {// 1
            type = "wifi";
        } else if (phoneType == ConnectivityManager.TYPE_MOBILE) {// 0
            type = "edge";
        }
        return type;
    }

    /**
     * 取得版本号
     */
    public String getVersionName(Context context) {
        // Returns an empty string both when the package lookup throws and when the version name is
        // empty.
        String mVersionName = "";
        try {
            mVersionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            if (StringUtils.isEmpty(mVersionName)) {
                return "";
            }
        } catch (Throwable e) {
            LogAgent.getTraceLogger().error("FeedBackHelper", "getVersionName", e);
        }
        return mVersionName;
    }
}
