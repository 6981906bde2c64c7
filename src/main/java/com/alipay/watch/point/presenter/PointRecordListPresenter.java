/*
 * Drives a paged list of point records: onCreate clears both since ids and starts the first load,
 * and onScrolled asks for more once the list stops scrolling. Each load empties records, sets
 * loading and hands the fetch to PointRecordLoadTask through TaskExecutor. addRecords and
 * updateSinceIds rebuild the list and the two cursors, and findApp posts an ErrorMessageRunnable
 * to the main thread.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordItem;
import com.alipay.payinnovation.core.model.alipaymember.PointRecordMonthSummaryDetail;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PointRecordListPresenter extends MicroPresenter<PointRecordListView> {

    /**
     * loading stops a second load from starting while one runs, and hasMore stops scroll-triggered
     * loads once it is false.
     */
    protected AtomicBoolean loading = new AtomicBoolean(false);
    protected AtomicBoolean hasMore = new AtomicBoolean(true);
    /**
     * Paging cursors: one for records whose point starts with "+", one for those starting with
     * "-".
     */
    String flowinSinceId = null;
    String flowoutSinceId = null;
    List<PointRecordItem> records = new ArrayList<>();

    public PointRecordListPresenter(PointRecordListView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        flowinSinceId = null;
        flowoutSinceId = null;
        loadRecords();
    }

    /**
     * Walks records from the end, takes the id of the last "+" entry and the last "-" entry, and
     * stops once both are found. For points +5, -3, +2 with ids 1, 2, 3 it sets flowinSinceId to
     * "3" and flowoutSinceId to "2". A kind with no entry keeps its old cursor.
     */
    final void updateSinceIds() {
        String lastFlowinId = null;
        String lastFlowoutId = null;
        for (int i = records.size() -1; i >= 0; i --) {
            if (records.get(i).point.startsWith("-") && StringUtils.isEmpty(lastFlowoutId)) {
                lastFlowoutId = String.valueOf(records.get(i).id);
            }
            if (records.get(i).point.startsWith("+") && StringUtils.isEmpty(lastFlowinId)) {
                lastFlowinId = String.valueOf(records.get(i).id);
            }
            if (!StringUtils.isEmpty(lastFlowinId) && !StringUtils.isEmpty(lastFlowoutId)) {
                // found, exit the loop
                break;
            }
        }
        if (!StringUtils.isEmpty(lastFlowinId)) {
            this.flowinSinceId = lastFlowinId;
        }
        if (!StringUtils.isEmpty(lastFlowoutId)) {
            this.flowoutSinceId = lastFlowoutId;
        }
    }

    protected void loadRecords() {
        if (loading.get()) {
            return;
        }
        WatchLogger.debugForModule("PointRecordListPresenter", "loadRecords");
        view.onResume2();
        loading.set(true);
        // The list is emptied before each fetch, so it holds only the page being loaded, while the
        // cursors carry over.
        records.clear();
        TaskExecutor.execute(new PointRecordLoadTask(this));
    }

    public void onScrolled(boolean hasMoreItems) {
        WatchLogger.debugForModule("PointRecordListPresenter", "onScrolled canScrollVertically: " + hasMoreItems + ", hasMoreItems: " + hasMore.get() + ", isLoadingMore: " + loading.get());
        // The argument is false when the view cannot scroll any further.
        if (!hasMoreItems && hasMore.get() && !loading.get()) {
            loadRecords();
        }
    }

    void addRecords(List<PointRecordMonthSummaryDetail> dates) {
        for (PointRecordMonthSummaryDetail date : dates) {
            // Months with null details are skipped, and the rest are flattened in their given
            // order.
            if (date.details != null) {
                records.addAll(date.details);
            }
        }
    }

    protected void findApp(String msg) {
        TaskExecutor.runOnMainThread(new ErrorMessageRunnable(this, msg));
    }
}
