/*
 * Loads one page of the red-packet list for RedPacketListPresenter in the background and applies
 * the result to its view. loadMode 1 replaces the list, or shows an empty or error state; any
 * other mode appends to it. The presenter's pageNo is read when the task is created and
 * decremented on every failure, so a later task asks for the same page again. An empty page during
 * appending also clears the presenter's hasMore flag.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.luckymoney.rpc.AllRedPacketListResponse;
import com.alipay.watch.luckymoney.rpc.AllRedPacketListResult;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyRpcService;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class RedPacketPageTask extends AbsTask<AllRedPacketListResponse> {
    final RedPacketListPresenter presenter;
    final int loadMode;
    final int pageNo;

    RedPacketPageTask(RedPacketListPresenter presenter, int loadMode) {
        this.presenter = presenter;
        this.loadMode = loadMode;
        // The page number is captured now, so a later change to presenter.pageNo does not change
        // which page this task requests.
        this.pageNo = presenter.pageNo;
    }

    @Override
    protected AllRedPacketListResponse doBackground() throws Throwable {
        // Uses the pageNo taken when the task was created, already incremented by the caller.
        return LuckyMoneyRpcService.getInstance().fetchRedPacketListByPage(pageNo);
    }

    @Override
    protected void onSuccess(AllRedPacketListResponse response) {
        if (response != null && response.success && response.result != null) {
            AllRedPacketListResult result = response.result;
            if (result.redPackageList != null && !result.redPackageList.isEmpty()) {
                // loadMode 1 replaces the whole list. Any other mode appends the page, and passing
                // true keeps the load-more state open.
                if (loadMode == 1) {
                    presenter.view.showRedPackets(result.redPackageList);
                } else {
                    presenter.view.appendRedPackets(result.redPackageList, true);
                }
                return;
            }
            if (loadMode == 1) {
                presenter.view.showEmpty();
            } else {
                // An empty later page means the end of the list, so hasMore becomes false and the
                // view gets null with that false value.
                presenter.hasMore.set(false);
                presenter.view.appendRedPackets(null, presenter.hasMore.get());
            }
            return;
        }

        if (loadMode == 1) {
            String errTips = response == null || StringUtils.isEmpty(response.memo) ? "" : response.memo;
            presenter.view.showError(errTips);
            // Rolls back the page increment so that retrying requests this same page rather than
            // skipping it.
            presenter.pageNo--;
        } else {
            String errTips = response == null || StringUtils.isEmpty(response.memo) ? "加载失败\n请稍后再试" : response.memo;
            presenter.view.findApp(errTips);
            presenter.pageNo--;
        }
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupted) {
        presenter.pageNo--;
        if (loadMode == 1) {
            presenter.view.showError("");
        } else {
            presenter.view.findApp("加载失败\n请稍后再试");
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
    }
}
