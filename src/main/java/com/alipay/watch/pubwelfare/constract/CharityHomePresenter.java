/*
 * Runs the charity home screen. Each onResume2 checks the "30000016" cache flag. If the flag is
 * absent, the item list loads right away through ItemListTask. If it is present, the flag is
 * removed and a one-step guide is shown, and its CharityGuideCallback loads the list only after
 * the guide finishes successfully.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.utils.CacheManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

public class CharityHomePresenter extends MicroPresenter<CharityHomeView> {

    public CharityHomePresenter(CharityHomeView charityHomeView) {
        super(charityHomeView);
    }

    private void showGuide() {
        GuideConfig config = new GuideConfig();
        config.setBizId("CharityDonate");
        config.setButtonBgRes(view.getIconRes());
        config.addStep("每天捐一分钱\n让世界更美好",
                " 开始吧", "charitydonate/images","charitydonate/data.json");

        view.showGuide(config, new CharityGuideCallback(this));
    }

    @Override
    protected void onCreate(org.json.alipay.JSONObject bundle) {
        super.onCreate(bundle);
    }

    final void loadItemList() {
        TaskExecutor.execute(new ItemListTask(this));
    }

    @Override
    protected void onResume2() {
        super.onResume2();

        // the guide is shown once while the flag is set, then the flag is cleared
        if (!CacheManager.getInstance().isDataCached("30000016")) {
            view.onResume2();
            loadItemList();
        } else {
            // Removing the flag before showing the guide means the next resume loads the list
            // directly, even if this guide was not completed.
            CacheManager.getInstance().removeDataCache("30000016");
            showGuide();
        }

        logExp("CharityDonate_Home");
    }
}
