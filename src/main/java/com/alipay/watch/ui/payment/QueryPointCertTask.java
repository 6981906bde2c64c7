/*
 * Fetches point certificates for a session in the background and, when one comes back, offers them
 * on CommonPaySuccessActivity. The first certificate's producePoint goes on the go-point button,
 * whose tap opens app "30000022" and closes the success screen. Errors and empty or failed
 * responses leave the button unchanged.
 */
package com.alipay.watch.ui.payment;

import android.view.View;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.alipaymember.PointCert;
import com.alipay.payinnovation.core.model.alipaymember.QueryPointCertRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;
import com.eg.android.AlipayGphone.x.R;

import java.util.List;

import org.json.alipay.JSONObject;

class QueryPointCertTask extends AbsTask<QueryPointCertRes> {
    final CommonPaySuccessActivity activity;
    final String sessionId;

    QueryPointCertTask(CommonPaySuccessActivity activity, String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    protected QueryPointCertRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().queryPointCert(sessionId);
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
    }

    @Override
    protected void onSuccess(QueryPointCertRes response) {
        // A finishing activity is skipped so its views are not changed while it closes.
        if (response != null && response.success && !activity.isFinishing()) {
            List<PointCert> certs = response.pointCertList;
            if (certs != null && certs.size() > 0) {
                TextView goPointBtn = (TextView) activity.findViewById(R.id.btn_go_point);
                // A certificate with producePoint 10 gives the label "去领取10积分".
                goPointBtn.setText("去领取" + response.pointCertList.get(0).producePoint + "积分");
                goPointBtn.setVisibility(View.VISIBLE);
                goPointBtn.setOnClickListener(v -> {
                    activity.startApp("30000022", new JSONObject());
                    activity.finish();
                });
            }
        }
    }

    @Override
    protected void onFinished() {
    }
}
