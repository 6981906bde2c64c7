/*
 * Presents the personal center screen by combining two independently loaded inputs, the booth's
 * app configs and the account profile. onCreate calls the view's onResume2, subscribes
 * ConfigObserver and starts LoadConfigTask, and each onResume2 starts LoadProfileTask. These write
 * accountInfo, appConfigs and the two loaded flags, and updateView renders only once both flags
 * are set.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.account.view.AccountInfoView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public class PersonalCenterPresenter extends MicroPresenter<AccountInfoView> {
    ProfileQueryAccountInfoResult accountInfo;
    /**
     * Atomic because LoadConfigTask sets the flags from its background step, while the other
     * writers set them from callbacks.
     */
    final AtomicBoolean accountLoaded = new AtomicBoolean(false);
    /**
     * Filled from cache by LoadConfigTask and replaced wholesale by ConfigObserver.
     */
    final List<StaticAppConfigVO> appConfigs = new ArrayList<>();
    final AtomicBoolean configLoaded = new AtomicBoolean(false);
    private final Observer configObserver = new ConfigObserver(this);

    public PersonalCenterPresenter(AccountInfoView accountInfoView) {
        super(accountInfoView);
    }

    @Override
    protected void onCreate(JSONObject input) {
        super.onCreate(input);
        this.view.onResume2();
        AppCenterManager.getInstance().addObserver(this.configObserver);
        loadAppConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the subscription in onCreate so the app center stops calling back into a
        // destroyed presenter.
        AppCenterManager.getInstance().deleteObserver(this.configObserver);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        loadAccountInfo();
    }

    private void loadAccountInfo() {
        TaskExecutor.execute(new LoadProfileTask(this));
    }

    // Renders once both the app configs and the account info have arrived
    final void updateView() {
        if (this.configLoaded.get() && this.accountLoaded.get()) {
            this.view.onPause2();
            // Empty configs, a null account, or a successful account without child info all show
            // an error with an empty message.
            if (this.appConfigs.isEmpty()) {
                this.view.showAccountError("");
            } else if (this.accountInfo == null) {
                this.view.showAccountError("");
            } else if (!this.accountInfo.success) {
                String errorCode = this.accountInfo.errorCode;
                boolean upgradeAccount;
                // A null error code maps to "" and falls to default. Codes 5009, 5010, 5011 and
                // 5042 instead show the account info with false as the last argument and log an
                // upgrade-account exposure rather than an error.
                switch (errorCode == null ? "" : errorCode) {
                    case "5009":
                    case "5010":
                    case "5011":
                    case "5042":
                        upgradeAccount = true;
                        break;
                    default:
                        upgradeAccount = false;
                        break;
                }
                if (upgradeAccount) {
                    this.view.showAccountInfo(this.appConfigs, this.accountInfo, false);
                    logExp("PersonalCenter_UserInfo_UpgradeAccount");
                    return;
                }
                // Any other failure shows the server-supplied memo.
                this.view.showAccountError(this.accountInfo.memo);
            } else if (this.accountInfo.childInfo == null) {
                this.view.showAccountError("");
            } else {
                this.view.showAccountInfo(this.appConfigs, this.accountInfo, true);
            }
        }
    }

    private void loadAppConfig() {
        TaskExecutor.execute(new LoadConfigTask(this));
    }
}
