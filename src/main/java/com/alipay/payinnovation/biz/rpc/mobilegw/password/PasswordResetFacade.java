/*
 * Declares six gateway RPC operations for password reset: starting the reset, initialising and
 * performing a name check, refreshing the name check, committing the reset and querying its
 * result. The reset start and name-check init take the shared BaseOtpReq, the commit and result
 * calls share PasswordResetReq, and each call returns its own response type. This interface itself
 * enforces no order among the calls.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.password;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.password.CheckNameInitResult;
import com.alipay.payinnovation.core.model.password.CheckNameRequestPB;
import com.alipay.payinnovation.core.model.password.CheckNameResultPB;
import com.alipay.payinnovation.core.model.password.PasswordResetCommitRes;
import com.alipay.payinnovation.core.model.password.PasswordResetReq;
import com.alipay.payinnovation.core.model.password.PasswordResetRes;
import com.alipay.payinnovation.core.model.password.PasswordResetResultRes;
import com.alipay.payinnovation.core.model.password.RefreshNameCheckRequest;
import com.alipay.payinnovation.core.model.password.RefreshNameCheckResult;

/**
 * 密码重置Facade接口
 */
public interface PasswordResetFacade {

    @RpcAction("com.alipay.payinnovation.password.reset")
    @RpcCall
    PasswordResetRes reset(BaseOtpReq request);

    @RpcAction("com.alipay.payinnovation.password.checkNameInit")
    @RpcCall
    CheckNameInitResult checkNameInit(BaseOtpReq request);

    /**
     * The name-check request and result types carry a PB suffix, unlike the other models in this
     * interface.
     */
    @RpcAction("com.alipay.payinnovation.password.checkName")
    @RpcCall
    CheckNameResultPB checkName(CheckNameRequestPB request);

    @RpcAction("com.alipay.payinnovation.password.refreshNameCheck")
    @RpcCall
    RefreshNameCheckResult refreshNameCheck(RefreshNameCheckRequest request);

    @RpcAction("com.alipay.payinnovation.password.resetCommit")
    @RpcCall
    PasswordResetCommitRes resetCommit(PasswordResetReq request);

    @RpcAction("com.alipay.payinnovation.password.resetResult")
    @RpcCall
    PasswordResetResultRes resetResult(PasswordResetReq request);
}
