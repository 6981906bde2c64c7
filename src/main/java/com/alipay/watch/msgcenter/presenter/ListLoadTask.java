/*
 * Runs one notification page request off the main thread and routes the outcome to the presenter's
 * view. A pageMode of 1 is the first page: a non-empty result replaces the list, an empty one
 * shows a "no messages" text. Any other pageMode is a later page: it appends rows, or clears
 * presenter.hasMore when nothing comes back. A failed response or a thrown error decrements
 * presenter.pageIndex, and once the task finishes onFinished calls onPause2 on the view.
 */
package com.alipay.watch.msgcenter.presenter;

import com.alipay.payinnovation.core.model.notify.WatchNotifyListRes;
import com.alipay.watch.msgcenter.rpc.WatchNotifyService;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class ListLoadTask extends AbsTask<WatchNotifyListRes> {

    final MsgListPresenter presenter;
    final int pageMode;

    ListLoadTask(MsgListPresenter presenter, int pageMode) {
        this.presenter = presenter;
        this.pageMode = pageMode;
    }

    @Override
    protected WatchNotifyListRes doBackground() throws Throwable {
        // pageMode is sent as the page argument with a fixed page size of 10, so pageMode also
        // serves as the page number.
        return WatchNotifyService.getInstance().queryTableList(presenter.bizType, pageMode, 10);
    }

    @Override
    protected void onSuccess(WatchNotifyListRes data) {
        if (data != null && data.success) {
            if (data.watchNotifyCharityInfoList != null && !data.watchNotifyCharityInfoList.isEmpty()) {
                if (pageMode == 1) {
                    ((MsgListView) presenter.view).showList(data.watchNotifyCharityInfoList);
                } else {
                    ((MsgListView) presenter.view).appendList(data.watchNotifyCharityInfoList, true);
                }
            } else if (pageMode == 1) {
                ((MsgListView) presenter.view).showError("还没有新消息哦");
            } else {
                // An empty later page marks the end of the list, so MsgListPresenter.loadMore
                // stops asking for pages; appendList then gets null with hasMore false.
                presenter.hasMore.set(false);
                ((MsgListView) presenter.view).appendList(null, presenter.hasMore.get());
            }
        } else if (pageMode == 1) {
            ((MsgListView) presenter.view).showError(data != null && !StringUtils.isEmpty(data.memo) ? data.memo : "");
            presenter.pageIndex--;
        } else {
            ((MsgListView) presenter.view).findApp(data != null && !StringUtils.isEmpty(data.memo) ? data.memo : "加载失败\n请稍后再试");
            // loadMore passes pageIndex as pageMode, so this rolls back its increment and the next
            // loadMore asks for the same page again.
            presenter.pageIndex--;
        }
    }

    @Override
    protected void onError(Throwable error, boolean isOnlyCache) {
        // A thrown error gets the same rollback as a failed response, before the view is told.
        --presenter.pageIndex;
        if (pageMode == 1) {
            ((MsgListView) presenter.view).showError("");
        } else {
            ((MsgListView) presenter.view).findApp("加载失败\n请稍后再试");
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((MsgListView) presenter.view).onPause2();
    }
}
