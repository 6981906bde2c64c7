/*
 * Loads the energy rain ranking through RainRankingTask. The first request, with argument 0, is
 * made on create; later requests are made by loadMore. RainRankingTask writes selfRank and
 * autoRefresh from each non-empty result. The loading flag keeps to one request in flight at a
 * time.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class RainRankPresenter<T extends RainRankView> extends MicroPresenter<T> {

    final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Stays 0 until a non-empty ranking arrives, and loadMore does nothing while it is 0.
     */
    int selfRank;

    boolean autoRefresh = true;

    public RainRankPresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject openPage) {
        super.onCreate(openPage);
        loadRank(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    public void loadMore() {
        // With a nextStartPoint of 20 and more pages available, this calls loadRank(20).
        if (autoRefresh && selfRank > 0) {
            loadRank(selfRank);
        }
    }

    /**
     * 0 means the first screen, which is shown with the user's own entry. Any other value is
     * passed to the query as the start point.
     */
    private void loadRank(int type) {
        if (loading.get()) {
            return;
        }
        loading.set(true);

        view.onResume2();

        TaskExecutor.execute(new RainRankingTask(this, type));
    }
}
