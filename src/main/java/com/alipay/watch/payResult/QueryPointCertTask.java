/*
 * Queries point certificates for a cert code in doBackground and, when any exist, puts a
 * claim-points button first in the pay result page's button list. The task reads and writes
 * UnifyPayResultActivity's buttonItems and adapter, so both must be set up before the result
 * arrives. Errors and completion are ignored.
 */
package com.alipay.watch.payResult;

import com.alipay.android.watchsdk.rpc.sky.model.ButtonOperateEnum;
import com.alipay.payinnovation.core.model.alipaymember.QueryPointCertRes;
import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

class QueryPointCertTask extends AbsTask<QueryPointCertRes> {

    final UnifyPayResultActivity activity;
    final String certCode;

    QueryPointCertTask(final UnifyPayResultActivity activity, final String certCode) {
        this.activity = activity;
        this.certCode = certCode;
    }

    @Override
    protected void onSuccess(QueryPointCertRes data) {
        // A null reply, a failed reply or a finishing activity leaves the list untouched.
        if (data != null && data.success && !activity.isFinishing()) {
            if (data.pointCertList != null && data.pointCertList.size() > 0) {
                // Only the first certificate's producePoint is used; for example, 50 gives the
                // label 去领取50积分.
                UnifyPayResultButtonItem buttonItem = new UnifyPayResultButtonItem("去领取" + data.pointCertList.get(0).producePoint + "积分",
                        ButtonOperateEnum.startApp);
                buttonItem.startAppSchema = "alipays://platformapi/startapp?appId=30000022&chInfo=unifyPayResult";
                activity.buttonItems.add(0, buttonItem);

                // The refresh is posted to the UI thread, where Android views must be updated.
                activity.runOnUiThread(() -> activity.adapter.notifyDataSetChanged());
            }
        }
    }

    @Override
    protected void onError(Throwable t, boolean isOnCallback) {

    }

    @Override
    protected QueryPointCertRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().queryPointCert(certCode);
    }

    @Override
    protected void onFinished() {

    }
}
