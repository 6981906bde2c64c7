package com.alipay.watch.event.activity;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.reward.R;
import com.alipay.watch.reward.RewardPresenter;
import com.alipay.watch.reward.RewardView;

import org.json.alipay.JSONObject;

public class RewardDetailActivity extends DialogMicroActivity<RewardPresenter> implements RewardView {
    @Override
    public void showError(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.a("key_content_txt", (Object) str);
            jsonObject.b("key_logo_image", R.drawable.event_error_icon);
        } catch (Throwable th) {
            WatchLogger.errorThrowable(th);
        }
        showDialog(jsonObject);
    }

    @Override // com.alipay.watch.common.activities.DialogMicroActivity
    protected void createView() {
        setContentView(R.layout.activity_reward_detail);
    }

    @Override // com.alipay.watch.common.activities.DialogMicroActivity
    protected RewardPresenter initPresenter() {
        return new RewardPresenter(this);
    }
}
