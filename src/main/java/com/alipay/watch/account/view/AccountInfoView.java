/*
 * Display contract for PersonalCenterPresenter. It receives the account query result together with
 * a list of app config entries and a first-time flag, or an error string.
 */
package com.alipay.watch.account.view;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.PersonalCenterPresenter;

import java.util.List;

public interface AccountInfoView extends MicroView<PersonalCenterPresenter> {

    void showAccountInfo(List<StaticAppConfigVO> config, ProfileQueryAccountInfoResult profileQueryAccountInfoResult, boolean isFirst);

    void showAccountError(String err);
}
