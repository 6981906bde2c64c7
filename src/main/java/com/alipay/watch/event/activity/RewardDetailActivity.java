/*
 * Shows reward details as a dialog activity. createView sets the detail layout and initPresenter
 * pairs it with a RewardPresenter given this view. showError puts the message and an error icon
 * into a JSONObject and passes it to newIntent.
 */
package com.alipay.watch.event.activity;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.res2.Layout;
import com.alipay.watch.res2.Drawable;
import com.alipay.watch.reward.RewardPresenter;
import com.alipay.watch.reward.RewardView;

import org.json.alipay.JSONObject;

public class RewardDetailActivity extends DialogMicroActivity<RewardPresenter> implements RewardView {
    @Override
    public void showError(String message) {
        JSONObject jsonObject = new JSONObject();
        // Any Throwable raised while filling the object is only logged, so newIntent still runs
        // with whatever entries were set before it.
        try {
            jsonObject.a("key_content_txt", (Object) message);
            jsonObject.b("key_logo_image", Drawable.event_error_icon);
        } catch (Throwable th) {
            WatchLogger.errorThrowable(th);
        }
        newIntent(jsonObject);
    }

    @Override
    protected void createView() {
        setContentView(Layout.activity_reward_detail);
    }

    @Override
    protected RewardPresenter initPresenter() {
        return new RewardPresenter(this);
    }
}
