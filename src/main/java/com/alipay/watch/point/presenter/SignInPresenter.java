/*
 * Presenter for the sign-in screen. Each onResume2 resets signinPoint and starts a
 * QuerySignInTask. signIn starts a SignInTask, and both tasks write their results back to this
 * presenter's view.
 */
package com.alipay.watch.point.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;
import org.json.alipay.JSONObject;

public class SignInPresenter extends MicroPresenter<SignInView> {
    long signinPoint = 0;
    private boolean enabled = false;

    public SignInPresenter(SignInView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
    }

    private void loadSignInStatus() {
        view.onResume2();
        TaskExecutor.execute(new QuerySignInTask(this));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        // Reset so a value from an earlier visit is not reported if a sign-in finishes before the
        // new query fills it in.
        signinPoint = 0;
        loadSignInStatus();
    }

    public void signIn() {
        view.onResume2();
        TaskExecutor.execute(new SignInTask(this));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Badge image for the number of consecutive sign-in days; null when there is none
    public String getBadgeUrl(int continuousSignedCount) {
        // Thresholds run 1–2, 3–6, 7–13 and 14 or more; for example, 5 days fails "< 3" and passes
        // "< 7", giving level2.
        if (continuousSignedCount < 1) {
            return null;
        }
        if (continuousSignedCount < 3) {
            return "https://media.example/badge/level1.png";
        }
        if (continuousSignedCount < 7) {
            return "https://media.example/badge/level2.png";
        }
        if (continuousSignedCount < 14) {
            return "https://media.example/badge/level3.png";
        }
        return "https://media.example/badge/level4.png";
    }
}
