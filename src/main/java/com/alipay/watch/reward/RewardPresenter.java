/*
 * Runs a reward claim for values given at launch. onCreate stores bizId, bizParams and source from
 * the params. Every presenter onResume2 then starts a RewardDialogTask with the stored values, so
 * a resume while the dialog is still open claims again.
 */
package com.alipay.watch.reward;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;
import org.json.alipay.JSONObject;

public class RewardPresenter extends MicroPresenter<RewardView> {
    private String bizId;
    private String bizParams;
    /**
     * Package-visible so RewardDialogTask can log it with successful claims.
     */
    String source;

    public RewardPresenter(RewardView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        bizId = params.o("bizId");
        bizParams = params.o("bizParams");
        source = params.a("source", "default");
    }

    /**
     * The parameters shadow the fields and are the values used, so a caller can claim an item
     * other than the stored one.
     */
    public void claimReward(String bizId, String bizParams) {
        view.onResume2();
        TaskExecutor.execute(new RewardDialogTask(this, bizId, bizParams));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        claimReward(bizId, bizParams);
    }
}
