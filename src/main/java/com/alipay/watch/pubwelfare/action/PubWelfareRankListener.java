/*
 * Receives the result of a ranking authorization request. On success it stores the returned
 * wording on the activity and shows the rank button, which logs an event and opens
 * PubWelfareRankingActivity with the wording as the "data" extra. On failure it may clear the
 * access token and then finishes the activity, first starting the error page when e.d returns
 * false.
 */
package com.alipay.watch.pubwelfare.action;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mrpc.core.d.e;
import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.LogConfigProvider;
import com.eg.android.AlipayGphone.x.R;

class PubWelfareRankListener implements RankingAuthManager.RankingCallback {

    final PubWelfareActionNewActivity activity;

    PubWelfareRankListener(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String wording) {
        this.activity.wording = wording;
        View rankButton = this.activity.findViewById(R.id.btn_rank);
        rankButton.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.btn_rank).setOnClickListener(view -> {
            this.activity.logEvent(LogConfigProvider.joinKey("greenAction", "Main", "Ranking", "Ranking"), "");
            Intent intent = new Intent(this.activity, PubWelfareRankingActivity.class);
            // Read at click time rather than captured, so the button passes the wording from the
            // most recent onSuccess.
            intent.putExtra("data", this.activity.wording);
            this.activity.startActivity(intent);
        });
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        if (TextUtils.equals(errorCode, "12008")) {
            // Any other error code leaves the stored token in place.
            RankingAuthManager.getInstance(this.activity).clearAccessToken();
        }
        // Without a network connection, show the network error page before closing
        if (!e.d(this.activity)) {
            Intent intent = new Intent();
            intent.setClassName(this.activity.getBaseContext(), "com.alipay.watch.common.ui.NetErrorTipsActivity");
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.finish();
    }
}
