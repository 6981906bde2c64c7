/*
 * View bound to PersonalInfoPresenter through MicroView, with a single method that receives the
 * child info object to render.
 */
package com.alipay.watch.account.view;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.PersonalInfoPresenter;

public interface ChildInfoView extends MicroView<PersonalInfoPresenter> {
    void showChildInfo(ProfileQueryAccountChildInfo profileQueryAccountChildInfo);
}
