/*
 * Drives an energy rain screen. It loads home data on each resume and plays a round. It tallies
 * the energy recorded for that round, settles the sum over the network, then shows the result and
 * loads a ranking. Network calls run as tasks on TaskExecutor; they call back into this presenter
 * and share homeModel and collectedEnergy with it.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.forest.rpc.EnergyRainHomeResponse;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import support.os.TaskHandle;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RainHomePresenter<T extends EnergyRainView> extends MicroPresenter<T> {
    /**
     * Must be set before showHomeResult or SettlementTask runs, since both read it and
     * SettlementTask decrements totalChance.
     */
    EnergyRainHomeResponse.EnergyRainHomeModel homeModel;
    /**
     * Carries the delayed callback from scheduleResult; onStop drops anything still pending.
     */
    private TaskHandle delayHandler = new TaskHandle();
    /**
     * These are 26-slot bubble layouts built once in the static block. patternA sums to 120 (12
     * fives, 10 sixes) and pattern70 sums to 70 (8 fives, 5 sixes); the remaining slots are zeros.
     */
    private static final int[] patternA;
    private static final int[] pattern70;
    private static final int[] patternB;
    private int energyCount;
    /**
     * Holds the energy per index for the current round. A repeated index overwrites the earlier
     * value, and settleEnergy sums the map and then clears it.
     */
    private Map<Integer, Integer> collectedEnergy;

    static {
        patternA = new int[26];
        patternB = new int[26];
        pattern70 = new int[26];
        fillPattern(patternA, 12, 10);
        fillPattern(patternB, 14, 5);
        fillPattern(pattern70, 8, 5);
    }

    /**
     * ticket plus energy must not exceed 26, or the loop that writes 6s goes past the end of the
     * array. For example, (12, 10) gives 60 + 60 = 120, followed by four zeros.
     */
    private static void fillPattern(int[] arr, int ticket, int energy) {
        // 前 ticket 个填 5
        for (int i = 0; i < ticket; ++i) {
            arr[i] = 5;
        }
        // 接着 energy 个填 6
        for (int i = ticket; i < ticket + energy; ++i) {
            arr[i] = 6;
        }
        // 其余填 0
        for (int i = ticket + energy; i < 26; ++i) {
            arr[i] = 0;
        }
    }

    public RainHomePresenter(T mVpView) {
        super(mVpView);
        energyCount = 0;
        collectedEnergy = new HashMap<>();
    }

    @Override
    protected void onCreate(JSONObject data) {
        super.onCreate(data);

        ((EnergyRainView) view).showLoading();
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        loadHome();
    }

    @Override
    protected void onNewIntent(JSONObject data) {
        super.onNewIntent(data);
        ((EnergyRainView) view).showEmpty();
        ((EnergyRainView) view).hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        delayHandler.removeCallbacksAndMessages(null);
    }

    public void onCollectClick() {
        // Drops the tap when ThrottleUtil flags a repeat within 500 ms, so a double tap starts
        // only one collection task.
        if (ThrottleUtil.isRapidRepeat(500L)) {
            return;
        }
        ((EnergyRainView) view).onResume2();
        collectEnergy();
    }

    private void collectEnergy() {
        TaskExecutor.execute(new CollectEnergyTask(this));
    }

    public void goRainGrantPage() {
        // Failures while building the params or starting the page are only logged.
        try {
            JSONObject forestRainTutorPresenterParams = new JSONObject();
            forestRainTutorPresenterParams.put("micro_intent_target_activity", "com.alipay.watch.forest.ui.rain.ForestRainGrantActivity");
            startSlice(forestRainTutorPresenterParams);
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("ForestRainHomePresenter", "goRainGrantPage", th);
        }
    }

    private void loadHome() {
        TaskExecutor.execute(new HomeLoadTask(this));
    }

    private void loadRanking() {
        TaskExecutor.execute(new RankingLoadTask(this));
    }

    void showHomeResult(String caseApp, int energyNum) {
        ((EnergyRainView) view).showResult(caseApp, energyNum,
                homeModel.canGrantStatus, homeModel.totalChance > 0);
        loadRanking();
    }

    void startRain(String token, List<Integer> energyList) {
        ((EnergyRainView) view).showRainStarting(0);
        dispatchEnergyRain(token, energyList);
    }

    private void dispatchEnergyRain(String token, List<Integer> energyList) {
        // Reset first so that an earlier round's tally can't leak into this one.
        energyCount = 0;
        collectedEnergy.clear();
        int mEnergyTotal = 0;
        for (Integer num : energyList) {
            WatchLogger.debugForModule("ForestRainHomePresenter", "startEnergyRain energy: " + num);
            if (num != null) {
                mEnergyTotal += num;
            }
        }
        WatchLogger.debugForModule("ForestRainHomePresenter", "startEnergyRain totalEnergy: " + mEnergyTotal);
        Integer[] ret = null;
        // Only totals of 120 and 70 get a shuffled preset layout. Any other total, or a null
        // returned from a sum mismatch, shows energyList as given. Null entries were already left
        // out of the total.
        if (mEnergyTotal == 120) {
            ret = randomEnergySet(mEnergyTotal, patternA);
        } else if (mEnergyTotal == 70) {
            ret = randomEnergySet(mEnergyTotal, pattern70);
        }
        if (ret != null) {
            ((EnergyRainView) view).showRainBubbles(10, Arrays.asList(ret));
        } else {
            ((EnergyRainView) view).showRainBubbles(10, energyList);
        }
        Random rand = new Random();
        // nextInt(11) yields 0 to 10, so a total of 120 records between 110 and 120 at index 0.
        recordEnergy(0, mEnergyTotal - rand.nextInt(11));
        scheduleResult(0, token);
    }

    /**
     * The parameter hides the static field of the same name. The method returns a shuffled copy of
     * whichever pattern is passed, or null if that pattern's sum differs from mEnergyTotal.
     */
    private Integer[] randomEnergySet(int mEnergyTotal, int[] patternA) {
        Random random = new Random();
        int index;
        Integer[] set = new Integer[patternA.length];
        for (int i = 0; i < patternA.length; ++i) {
            set[i] = patternA[i];
        }
        // Swapping keeps the sum, so the check below depends only on which pattern was passed; for
        // example, pattern70 asked for 120 returns null.
        for (int i = 0; i < set.length; ++i) {
            index = random.nextInt(set.length);
            int temp = set[i];
            set[i] = set[index];
            set[index] = temp;
        }
        int totalEnergy = 0;
        for (int i = 0; i < set.length; i++) {
            totalEnergy += set[i];
        }
        WatchLogger.debugForModule("ForestRainHomePresenter", "getRandomEnergySet dest: " + mEnergyTotal + ", totalEnergy: " + totalEnergy);
        if (mEnergyTotal != totalEnergy) {
            return null;
        }
        return set;
    }

    void settleEnergy(String token) {
        ((EnergyRainView) view).onResume2();
        int saveEnergy = 0;
        for (Integer saved : collectedEnergy.values()) {
            if (saved != null) {
                saveEnergy += saved;
            }
        }
        WatchLogger.errorWithTag("ForestRainHomePresenter", "energyRainSettlement token: " + token + ", saveEnergy: " + saveEnergy + ", save count: " + collectedEnergy.size());
        // Clearing first does not change what is settled, because saveEnergy is already a local
        // sum passed by value to the task.
        collectedEnergy.clear();
        energyCount = 0;

        TaskExecutor.execute(new SettlementTask(this, token, saveEnergy));
    }

    void scheduleResult(final int index, final String token) {
        ((EnergyRainView) view).showRainProgress(index);
        // Posts ErrorDispatchRunnable with index + 10 after 100 ms; if onStop comes first, the
        // post is removed and never runs.
        delayHandler.postDelayed(new ErrorDispatchRunnable(this, index + 10, token), 100L);
    }

    /**
     * Replaces energyCount rather than adding to it.
     */
    public void recordEnergy(int index, int num) {
        this.energyCount = num;
        this.collectedEnergy.put(index, num);
    }

    public void onRainRankItemClick(String friendUserId) {
        try {
            JSONObject params = new JSONObject();
            // A null or empty id opens the ranking page; otherwise the friend page opens with that
            // id.
            if (StringUtils.isEmpty(friendUserId)) {
                params.put("micro_intent_target_activity", "com.alipay.watch.forest.ui.rank.ForestRainRankActivity");
            } else {
                params.put("micro_intent_target_activity", "com.alipay.watch.forest.ui.ForestFriendActivity");
                params.put("friendUserId", friendUserId);
            }
            startSlice(params);
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("ForestRainHomePresenter", "onRainRankItemClick", th);
        }
    }

}
