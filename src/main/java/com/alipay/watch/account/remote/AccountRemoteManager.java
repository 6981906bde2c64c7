/*
 * Wraps three remote facades (mobile orders, account profile and head images) behind one shared
 * instance. Each public method builds a fresh request, fills it with fixed codes plus the caller's
 * arguments, and returns the facade's response unchanged. No state is kept between calls. The
 * three mobile-order methods all send the scene code "WATCH_ADD_MOBILE". The query and process
 * methods take the order number as an argument, while init sends an empty one.
 */
package com.alipay.watch.account.remote;

import android.os.Build;

import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileOrderInitGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileOrderStateQueryGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileProcessOrderGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileOrderInitGwResponse;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileOrderStateQueryGwResponse;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileProcessOrderGwResponse;
import com.alipay.mobilesecurity.core.model.headimg.EntryStringString;
import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadRequestPB;
import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadResponsePB;
import com.alipay.mobilesecurity.core.model.headimg.MapStringString;
import com.alipay.payinnovation.biz.rpc.mobilegw.profile.ProfileManageFacade;
import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.profile.ProfileGenerateCodeRequest;
import com.alipay.payinnovation.core.model.profile.ProfileGenerateCodeResult;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.payinnovation.core.model.profile.QueryMagicPhotoResult;
import com.alipay.watch.common.image.photo.BitmapInfo;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.nettype.CarrierUtils;
import com.alipay.watch.common.utils.nettype.NetTypeUtils;
import com.alipay.watch.context.WatchApplication;

import java.util.ArrayList;
import java.util.HashMap;

import rpc.facade.headimg.biz.service.gateway.api.HeadImgFacade;
import rpc.facade.mobileorder.biz.service.gateway.api.MobileOrderFacade;

public class AccountRemoteManager {

    /**
     * Created eagerly when the class loads, so the three facades are built once and shared by
     * every caller of getInstance.
     */
    private static final AccountRemoteManager INSTANCE = new AccountRemoteManager();
    private final MobileOrderFacade mobileOrderService;
    private final ProfileManageFacade profileFacade;
    private final HeadImgFacade headImgService;

    /**
     * Each facade gets its own RpcServiceFactory. The profile facade uses a factory left at its
     * default settings, while the order and head-image factories have setDebug(true) called before
     * createService.
     */
    private AccountRemoteManager() {
        this.profileFacade = new RpcServiceFactory().createService(ProfileManageFacade.class);
        RpcServiceFactory orderFactory = new RpcServiceFactory();
        orderFactory.setDebug(true);
        this.mobileOrderService = orderFactory.createService(MobileOrderFacade.class);
        RpcServiceFactory headImgFactory = new RpcServiceFactory();
        headImgFactory.setDebug(true);
        this.headImgService = headImgFactory.createService(HeadImgFacade.class);
    }

    public static AccountRemoteManager getInstance() {
        return INSTANCE;
    }


    /**
     * Opens an add-mobile order with an empty order number. initAndQuery is sent as the string
     * "true", not a boolean, and siteCode is fixed at "1".
     */
    public ModifyMobileOrderInitGwResponse initMobileOrder() {
        ModifyMobileOrderInitGwRequest request = new ModifyMobileOrderInitGwRequest();
        request.orderNo = "";
        request.bizSceneCode = "WATCH_ADD_MOBILE";
        request.siteCode = "1";
        request.initAndQuery = "true";
        return mobileOrderService.initOrder(request);
    }

    /**
     * Sends a BaseOtpReq with no fields set, so the request carries nothing from the caller.
     */
    public ProfileQueryAccountInfoResult queryAccountInfo() {
        BaseOtpReq req = new BaseOtpReq();
        return profileFacade.queryAccountInfo(req);
    }

    /**
     * Uses the same kind of empty BaseOtpReq as queryAccountInfo, but calls a different profile
     * endpoint.
     */
    public QueryMagicPhotoResult queryMagicPhoto() {
        BaseOtpReq req = new BaseOtpReq();
        return profileFacade.queryMagicPhoto(req);
    }

    /**
     * bizType is fixed, and sourceFrom is passed through as given, including null.
     */
    public ProfileGenerateCodeResult generateLoginCode(String sourceFrom) {
        ProfileGenerateCodeRequest request = new ProfileGenerateCodeRequest();
        request.bizType = "CHILD_SWITCH_LOGIN";
        request.sourceFrom = sourceFrom;
        return profileFacade.generateCode(request);
    }

    /**
     * Attaches twelve string entries describing the source image, the cropped head image, the
     * screen and the device. bitmapInfo is dereferenced straight away, so null throws
     * NullPointerException. Numbers become strings by concatenating them with "".
     */
    public HeadImgUploadResponsePB uploadHeadImage(String headImg, BitmapInfo bitmapInfo) {
        HeadImgUploadRequestPB pb = new HeadImgUploadRequestPB();
        pb.headImg = headImg;
        EntryStringString entry1 = new EntryStringString();
        entry1.key = "sourceImgHeight";
        entry1.value = (bitmapInfo.getSourceImgHeight()) + "";
        EntryStringString entry2 = new EntryStringString();
        entry2.key = "sourceImgWidth";
        entry2.value = (bitmapInfo.getSourceImgWidth()) + "";

        EntryStringString entry3 = new EntryStringString();
        entry3.key = "sourceImgSize";
        // Built from the two strings already made above, height first. For example, a 480-high,
        // 640-wide source gives "480x640".
        entry3.value = entry1.value + "x" + entry2.value;

        EntryStringString entry4 = new EntryStringString();
        entry4.key = "headImgHeight";
        entry4.value = (bitmapInfo.getHeadImgHeight()) + "";

        EntryStringString entry5 = new EntryStringString();
        entry5.key = "headImgWidth";
        entry5.value = (bitmapInfo.getHeadImgWidth()) + "";

        EntryStringString entry6 = new EntryStringString();
        entry6.key = "headImgSize";
        // Same height-by-width order as sourceImgSize. A 200-high, 150-wide crop gives "200x150".
        entry6.value = entry4.value + "x" + entry5.value;

        EntryStringString entry7 = new EntryStringString();
        entry7.key = "cellScreenHeight";
        // Screen pixels come from the application's display metrics, which needs
        // WatchApplication.getApplication() to be available when this runs.
        entry7.value = WatchApplication.getApplication().getResources().getDisplayMetrics().heightPixels + "";

        EntryStringString entry8 = new EntryStringString();
        entry8.key = "cellScreenWidth";
        entry8.value = WatchApplication.getApplication().getResources().getDisplayMetrics().widthPixels + "";

        EntryStringString entry9 = new EntryStringString();
        entry9.key = "cellScreenSize";
        // Height comes first here. For a screen 360 high and 320 wide this gives "360x320", the
        // reverse of screen_resolution in processMobileOrder.
        entry9.value = entry7.value + "x" + entry8.value;

        EntryStringString entry10 = new EntryStringString();
        entry10.key = "cellProvider";
        entry10.value = android.os.Build.PRODUCT;

        EntryStringString entry11 = new EntryStringString();
        entry11.key = "cellModel";
        entry11.value = android.os.Build.MODEL;

        EntryStringString entry12 = new EntryStringString();
        entry12.key = "cellSystemVersion";
        entry12.value = android.os.Build.VERSION.RELEASE;

        // A new map and list are made on every call. The add order below sets the order the
        // entries are sent in.
        pb.extInfos = new MapStringString();
        pb.extInfos.entries = new ArrayList<>();
        pb.extInfos.entries.add(entry1);
        pb.extInfos.entries.add(entry2);
        pb.extInfos.entries.add(entry3);
        pb.extInfos.entries.add(entry4);
        pb.extInfos.entries.add(entry5);
        pb.extInfos.entries.add(entry6);
        pb.extInfos.entries.add(entry7);
        pb.extInfos.entries.add(entry8);
        pb.extInfos.entries.add(entry9);
        pb.extInfos.entries.add(entry10);
        pb.extInfos.entries.add(entry11);
        pb.extInfos.entries.add(entry12);
        return headImgService.uploadHeadImg(pb);
    }

    /**
     * Polls an order's state using the same scene code that init and process use.
     */
    public ModifyMobileOrderStateQueryGwResponse queryMobileOrderState(String orderNo) {
        ModifyMobileOrderStateQueryGwRequest request = new ModifyMobileOrderStateQueryGwRequest();
        request.orderNo = orderNo;
        request.bizSceneCode = "WATCH_ADD_MOBILE";
        return mobileOrderService.queryOrderState(request);
    }

    /**
     * The data map always carries carrierType, and the action decides which other keys are added.
     * phone and accessCode are only sent for WATCH_FETCH_MOBILE_AND_BIND and are ignored for every
     * other action. An action matching neither branch sends carrierType alone.
     */
    public ModifyMobileProcessOrderGwResponse processMobileOrder(String orderNo, String type, String phone, String accessCode) {
        ModifyMobileProcessOrderGwRequest request = new ModifyMobileProcessOrderGwRequest();
        request.orderNo = orderNo;
        request.bizSceneCode = "WATCH_ADD_MOBILE";
        request.action = type;
        // A raw HashMap, so any key and value types compile. The values put here are whatever the
        // utility calls return, plus the caller's strings.
        HashMap map = new HashMap();
        map.put("carrierType", CarrierUtils.getCurrentCarrier());
        if ("WATCH_CHECK_MOBILE_CARRIER".equals(request.action)) {
            map.put("generationLevel", NetTypeUtils.getNetworkType(WatchApplication.getApplication()));
            // Width comes first here. A screen 320 wide and 360 high gives "320x360", the opposite
            // order from cellScreenSize in uploadHeadImage.
            map.put("screen_resolution", WatchApplication.getApplication().getResources().getDisplayMetrics().widthPixels + "x" + WatchApplication.getApplication().getResources().getDisplayMetrics().heightPixels);
        } else if ("WATCH_FETCH_MOBILE_AND_BIND".equals(request.action)) {
            map.put("phone", phone);
            map.put("accessCode", accessCode);
            // scene is a fixed value sent alongside the caller's phone and access code.
            map.put("scene", "AUTH_CONFIRM");
        }
        request.data = map;
        return mobileOrderService.processOrder(request);
    }
}
