/*
 * Fetches a guide tip in the background from the app-center config with id "30000014" and, on
 * success, reveals and fills the bounded tips layout under root. doBackground returns an empty
 * string when there is no config or its extInfos is empty, and onSuccess does nothing with empty
 * content. Errors are only logged under the MissionFragment tag.
 */
package com.alipay.watch.game.mission;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import com.eg.android.AlipayGphone.x.R;

class GuideTipsTask extends AbsTask<String> {
    final MissionFragment owner;
    final View root;

    protected String doBackground() throws Throwable {
        StaticAppConfigVO configVO = AppCenterManager.getInstance().getAppConfig("30000014");
        if (configVO != null && !TextUtils.isEmpty(configVO.extInfos)) {
            // extInfos is parsed as JSON, and the "guideTips" key with a "" fallback is passed to
            // a(...), whose result becomes the tip text.
            return new org.json.alipay.JSONObject(configVO.extInfos).a("guideTips", "");
        }
        return "";
    }

    protected void onError(Throwable throwable, boolean isOnCallback) {
        WatchLogger.errorWithTagAndThrowable("MissionFragment", "configVO err", throwable);
    }

    GuideTipsTask(MissionFragment own, View view) {
        this.owner = own;
        this.root = view;
    }

    protected void onSuccess(String content) {
        WatchLogger.debugForModule("MissionFragment", "configVO content: " + content);
        // Empty content leaves the tips layout and its text untouched.
        if (!TextUtils.isEmpty(content)) {
            this.root.findViewById(R.id.task_more_tips_bounded_layout).setVisibility(View.VISIBLE);
            ((TextView) this.root.findViewById(R.id.task_more_tips_text_bounded)).setText(content);
        }
    }
}
