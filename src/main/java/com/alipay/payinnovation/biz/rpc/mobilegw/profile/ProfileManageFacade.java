package com.alipay.payinnovation.biz.rpc.mobilegw.profile;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.profile.ProfileGenerateCodeRequest;
import com.alipay.payinnovation.core.model.profile.ProfileGenerateCodeResult;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.payinnovation.core.model.profile.ProfileQueryCertifyInfoRequest;
import com.alipay.payinnovation.core.model.profile.ProfileQueryCertifyInfoResult;
import com.alipay.payinnovation.core.model.profile.QueryMagicPhotoResult;

/**
 * profile相关的rpc接口
 */
public interface ProfileManageFacade {

    /**
     * 生成码
     */
    @RpcAction("com.alipay.payinnovation.profile.generateCode") @RpcCall ProfileGenerateCodeResult generateCode(
        ProfileGenerateCodeRequest req);

    /**
     * 查询账户信息
     */
    @RpcAction("com.alipay.payinnovation.profile.queryAccountInfo") @RpcCall ProfileQueryAccountInfoResult queryAccountInfo(
        BaseOtpReq req);

    /**
     * 查询实名信息
     */
    @RpcAction("com.alipay.payinnovation.profile.queryCertifyInfo") @RpcCall ProfileQueryCertifyInfoResult queryCertifyInfo(
        ProfileQueryCertifyInfoRequest req);

    /**
     * 查询神奇头像
     */
    @RpcAction("com.alipay.payinnovation.profile.queryMagicPhoto") @RpcCall QueryMagicPhotoResult queryMagicPhoto(
        BaseOtpReq req);

}
