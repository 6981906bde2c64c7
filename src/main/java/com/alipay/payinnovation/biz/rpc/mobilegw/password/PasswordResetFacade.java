package com.alipay.payinnovation.biz.rpc.mobilegw.password;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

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

    @b_2("com.alipay.payinnovation.password.reset")
    @c_2
    PasswordResetRes reset(BaseOtpReq request);

    @b_2("com.alipay.payinnovation.password.checkNameInit")
    @c_2
    CheckNameInitResult checkNameInit(BaseOtpReq request);

    /**
     * The PB-suffixed types are used only by this method.
     */
    @b_2("com.alipay.payinnovation.password.checkName")
    @c_2
    CheckNameResultPB checkName(CheckNameRequestPB request);

    /**
     * Has its own request and result types, separate from checkName.
     */
    @b_2("com.alipay.payinnovation.password.refreshNameCheck")
    @c_2
    RefreshNameCheckResult refreshNameCheck(RefreshNameCheckRequest request);

    /**
     * resetCommit and resetResult take the same PasswordResetReq but return different response
     * types.
     */
    @b_2("com.alipay.payinnovation.password.resetCommit")
    @c_2
    PasswordResetCommitRes resetCommit(PasswordResetReq request);

    @b_2("com.alipay.payinnovation.password.resetResult")
    @c_2
    PasswordResetResultRes resetResult(PasswordResetReq request);
}
