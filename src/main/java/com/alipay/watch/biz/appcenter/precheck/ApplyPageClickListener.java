/*
 * Records a parent-authorisation request made from the apply page. It stores the click time under
 * recordTime, which the presenter's isRecordedToday reads when the next apply page is built, and
 * then logs the click.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.watch.f.appcenter.AppConfigListener;
import com.alipay.watch.f.appcenter.BindItemInfo;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class ApplyPageClickListener implements AppConfigListener {
    final AppPreCheckPresenter presenter;
    final BindItemInfo pageInfo;
    ApplyPageClickListener(AppPreCheckPresenter presenter, BindItemInfo pageInfo) {
        this.presenter = presenter;
        this.pageInfo = pageInfo;
    }

    @Override
    public void onUpdate() {
        SharedPrefsUtils.putLong(presenter.targetAppId, "recordTime", new Date().getTime());
        // The last log field joins the app id, APP_PARENT_AUTH and the current yyyyMMdd date, so
        // app id X gives X followed by APP_PARENT_AUTH and eight digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        presenter.logEvent("AppPreCheck_ApplyPage_Button_Click", "", pageInfo.getHint(), pageInfo.getTracker().getShareLink(), presenter.targetAppId + "APP_PARENT_AUTH" + dateFormat.format(date));
    }
}
