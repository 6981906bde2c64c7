/*
 * Drives an energy-rain grant screen: onCreate calls view.onResume2 and starts
 * EnergyRainGrantListTask, loadMoreGrants sends the user ids of a further batch to GrantMoreTask,
 * and grantEnergy starts GrantEnergyTask for one user. All background work goes through
 * TaskExecutor, and each task holds this presenter to reach its view and flags. loadingMore is
 * shared with GrantMoreTask: this class sets it and the task clears it when it finishes.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;
import com.alipay.watch.sdk.task.TaskExecutor;

import support.os.TaskHandle;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EnergyRainGrantPresenter<T extends EnergyRainGrantView> extends MicroPresenter<T> {

    TaskHandle grantTaskHolder = new TaskHandle();
    /**
     * True while a GrantMoreTask is in flight; the compareAndSet in loadMoreGrants lets only one
     * caller through at a time.
     */
    AtomicBoolean loadingMore = new AtomicBoolean(false);


    public EnergyRainGrantPresenter(final T view) {
        super(view);
    }


    @Override
    protected void onCreate(final JSONObject params) {
        super.onCreate(params);
        view.onResume2();
        loadGrantList();
    }


    @Override
    protected void onStop() {
        super.onStop();
        grantTaskHolder.removeCallbacksAndMessages(null);
    }


    private void loadGrantList() {
        TaskExecutor.execute(new EnergyRainGrantListTask(this));
    }


    /**
     * async query grant list
     */
    public void loadMoreGrants(final List<EnergyRainGrantInfoDTO> grantList) {
        // do query grant list
        WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList");
        // This method sets loadingMore atomically; GrantMoreTask clears it.
        if (!loadingMore.compareAndSet(false, true)) {
            // already in query
            return;
        }

        // The flag was already taken by the compareAndSet, so a null or empty batch must release
        // it here or every later call would keep returning early.
        if (null == grantList || grantList.isEmpty()) {
            // no more grantList to show
            loadingMore.set(false);
            return;
        }
        // show loading

        view.onResume2();
        final List userIds = new ArrayList();
        // Collects the userId of each entry in list order, keeping duplicates; the full grantList
        // also goes to the task so appendGrantList receives both the response map and these
        // entries.
        for (final Iterator it = grantList.iterator(); it.hasNext(); ) {
            final EnergyRainGrantInfoDTO grantRankInfo = (EnergyRainGrantInfoDTO) it.next();
            userIds.add(grantRankInfo.userId);
        }

        WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList showLoading");

        TaskExecutor.execute(new GrantMoreTask(this, userIds, grantList));
    }


    @Override
    protected void onResume2() {
        super.onResume2();
    }


    /**
     * 跳转到添加好友页面
     */
    public void goAddFriendPage() {
        try {
            final JSONObject data = new JSONObject();
            data.put("micro_intent_target_activity", "com.alipay.watch.social.SocialAddMainActivity");
            startSlice(data);
        } catch (final Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("ForestRainGrantPresenter", "goAddFriendPage", throwable);
        }
        // Runs after the try/catch, so the view finishes even when building the intent or
        // startSlice throws.
        view.finish();
    }


    /**
     * 赠送能量雨机会
     */
    public void grantEnergy(final String userId) {
        // Calls that ThrottleUtil.isRapidRepeat(500L) flags return before any view update or task
        // is started.
        if (ThrottleUtil.isRapidRepeat(500L)) {
            // duplicate grant
            return;
        }
        view.onResume2();
        TaskExecutor.execute(new GrantEnergyTask(this, userId));
    }
}
