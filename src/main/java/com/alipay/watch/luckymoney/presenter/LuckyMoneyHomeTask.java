/*
 * Runs one home-state query, using the presenter's pollingType and pollingToken as they stand when
 * it executes. A non-null, successful response with a result goes to handleContractStatus, which
 * decides about rescheduling, and may start the red packet list fetch. Any other outcome, and any
 * thrown error, shows the error page when isFirstQuery holds and otherwise schedules another poll.
 */
package com.alipay.watch.luckymoney.presenter;

import android.text.TextUtils;

import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyHomeResponse;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyRpcService;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class LuckyMoneyHomeTask extends AbsTask<LuckyMoneyHomeResponse> {
    final LuckyMoneyHomePresenter presenter;

    LuckyMoneyHomeTask(LuckyMoneyHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected LuckyMoneyHomeResponse doBackground() throws Throwable {
        // Reads the fields at run time, so the state written by the previous response's
        // setPollingState is what gets sent.
        return LuckyMoneyRpcService.getInstance().fetchLuckyMoneyHome(presenter.pollingType, presenter.pollingToken);
    }

    @Override
    protected void onSuccess(LuckyMoneyHomeResponse result) {
        if (result != null && result.success && result.result != null) {
            presenter.handleContractStatus(result.result);
            // Checked after handleContractStatus, and only while no list fetch has completed yet.
            if (presenter.isMarketingOpen() && !presenter.redPacketListLoaded) {
                presenter.queryRedPacketList();
            }
            return;
        }

        // Handle error. Show error page on first query, otherwise continue query.
        if (LuckyMoneyConstants.isFirstQuery(presenter.pollingType)) {
            JSONObject params = new JSONObject();
            try {
                // show errorInfo if result not null.
                String errorInfo = result == null || TextUtils.isEmpty(result.resultView) ? "" : result.resultView;
                params.put("key_content_txt", errorInfo);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("LuckyMoneyHomePresenter", "queryLuckyMoneyHomePage", e);
            }
            presenter.view.newIntent(params);
        } else {
            presenter.scheduleNextQuery();
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // Called after either outcome, following onSuccess or onError.
        presenter.view.onPause2();
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupted) {
        // Unlike the failed-response path, a thrown error passes no error text.
        if (LuckyMoneyConstants.isFirstQuery(presenter.pollingType)) {
            presenter.view.newIntent(null);
        } else {
            presenter.scheduleNextQuery();
        }
    }
}
