/*
 * Gives the app a single client for its charity, step-donation and watch-service RPCs. Each method
 * builds one request object from its arguments and makes one call on the matching facade or on
 * RpcProxyClient. It returns the response as received, without checking it for null or success.
 * The three facades are created once, when the eagerly built singleton is constructed, and every
 * caller shares them.
 */
package com.alipay.watch.pubwelfare.rpc;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.payinnovation.biz.rpc.mobilegw.charity.CharityDonationFacade;
import com.alipay.payinnovation.biz.rpc.mobilegw.charity.WalkCharityFacade;
import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityAccountRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillInfoListRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillListReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfoRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateItemQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderQueryRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemDetailInfoRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemListRes;
import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityDonateReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityDonateRes;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecordListQueryReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecordRes;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthReq;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.rpc.RpcProxyClient;
import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.device.DeviceIdentity;


import java.util.HashMap;

public class WatchRpcClient {
   /**
    * Built in the static block at class load, so getInstance never returns null and needs no
    * locking.
    */
   private static final WatchRpcClient instance;
   /**
    * Each facade is created from a fresh RpcServiceFactory and held for the client's lifetime.
    */
   private final WalkCharityFacade walkFacade = (new RpcServiceFactory()).createService(WalkCharityFacade.class);
   private final CharityDonationFacade donationFacade = (new RpcServiceFactory()).createService(CharityDonationFacade.class);
   private final MobilegwWatchService watchService = (new RpcServiceFactory()).createService(MobilegwWatchService.class);

   static {
      instance = new WatchRpcClient();
   }

   /**
    * Private, so the static instance is the only one.
    */
   private WatchRpcClient() {
   }

   public static WatchRpcClient getInstance() {
      return instance;
   }

   /**
    * Sends a BaseOtpReq with no fields set by this code.
    */
   public CharityAccountRes queryAccountInfo() {
      BaseOtpReq req = new BaseOtpReq();
      return this.donationFacade.accountInfoQuery(req);
   }

   /**
    * Page number and size pass through unchanged, with no range check made here.
    */
   public CharityBillInfoListRes queryCharityBillList(int pageNum, int pageSize) {
      CharityBillListReq req = new CharityBillListReq();
      req.pageNum = pageNum;
      req.pageSize = pageSize;
      return this.donationFacade.charityBillListQuery(req);
   }

   /**
    * The order id is copied into the request as given, null included.
    */
   public CharityCertificateInfoRes queryCertificate(String charityOrderId) {
      CharityCertificateQueryReq req = new CharityCertificateQueryReq();
      req.charityOrderId = charityOrderId;
      return this.donationFacade.charityCertificateQuery(req);
   }

   public CharityItemDetailInfoRes queryCharityItemInfo(String charityItemId) {
      CharityDonateItemQueryReq req = new CharityDonateItemQueryReq();
      req.charityItemId = charityItemId;
      return this.donationFacade.charityItemInfoQuery(req);
   }

   public CharityItemListRes queryCharityItemList() {
      BaseOtpReq req = new BaseOtpReq();
      return this.donationFacade.charityItemListQuery(req);
   }

   /**
    * Follows the same order-id request pattern as queryCertificate, but calls the order-status
    * query.
    */
   public CharityDonateOrderQueryRes queryDonateOrder(String charityOrderId) {
      CharityDonateOrderQueryReq req = new CharityDonateOrderQueryReq();
      req.charityOrderId = charityOrderId;
      return this.donationFacade.charityDonateOrderQuery(req);
   }

   /**
    * Paged like queryCharityBillList, but sent to the walk-charity facade.
    */
   public WalkCharityRecordRes queryWalkRecordList(int pageNum, int pageSize) {
      WalkCharityRecordListQueryReq req = new WalkCharityRecordListQueryReq();
      req.pageNum = pageNum;
      req.pageSize = pageSize;
      return this.walkFacade.walkCharityRecordListQuery(req);
   }

   /**
    * info must be non-null, since its id and donateOnceMoneyAmount are read. The amount comes from
    * the item rather than the caller, while the caller supplies the order id.
    */
   public CharityDonateOrderRes placeDonateOrder(CharityItemInfo info, String charityOrderId) {
      CharityDonateOrderReq req = new CharityDonateOrderReq();
      req.charityItemId = info.id;
      req.charityOrderId = charityOrderId;
      req.charityDonateMoney = info.donateOnceMoneyAmount;
      return this.donationFacade.charityDonateOrder(req);
   }

   /**
    * Always sends the fixed app id "30000016" with state "on", so this method cannot switch the
    * app off.
    */
   public WatchAppAuthRes updateAppOpenState() {
      WatchAppAuthReq req = new WatchAppAuthReq();
      req.appId = "30000016";
      req.state = "on";
      return this.watchService.updateUserAppOpenState(req);
   }

   public WalkCharityItemRes queryWalkCharityItem() {
      return this.walkFacade.walkCharityItemQuery(new BaseOtpReq());
   }

   /**
    * walkSteps is passed through with no check for zero or negative counts.
    */
   public WalkCharityDonateRes walkDonate(int walkSteps) {
      WalkCharityDonateReq req = new WalkCharityDonateReq();
      req.walkSteps = walkSteps;
      return this.walkFacade.walkCharityDonate(req);
   }

   /**
    * Uses the generic RpcProxyClient rather than a facade, tagging the request with action
    * "reportSteps", biz type "sportsprod" and the terminal id.
    */
   public RpcProxyRes reportSteps(int stepCount) {
      RpcProxyReq req = new RpcProxyReq();
      req.action = "reportSteps";
      req.bizType = "sportsprod";
      req.tid = DeviceIdentity.getTerminalId();
      // Raw HashMap: stepCount goes in as a boxed Integer while syncTime is the current epoch
      // milliseconds as a string, so values of mixed types share the map.
      req.extParams = new HashMap();
      req.extParams.put("stepCount", stepCount);
      req.extParams.put("syncTime", Long.toString(System.currentTimeMillis()));
      // The time zone is fixed rather than read from the device.
      req.extParams.put("timeZone", "Asia/Shanghai");
      req.extParams.put("appVersion", DeviceInfo.getVersionName());
      return RpcProxyClient.getInstance().invoke(req);
   }
}
