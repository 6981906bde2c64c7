/*
 * Lists the display operations a RainHomePresenter drives on the energy rain screen: loading
 * state, falling bubbles, home info, ranking, result, progress, start notice and empty state.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.forest.rpc.EnergyRainHomeResponse;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;

import java.util.List;

/**
 * T ties each view implementation to a specific RainHomePresenter subtype.
 */
public interface EnergyRainView<T extends RainHomePresenter> extends MicroView<T> {

    void showLoading();

    void hideLoading();

    /**
     * Drops one falling bubble per entry of energyList, spread over durationSeconds.
     */
    void showRainBubbles(int durationSeconds, List<Integer> energyList);

    void showHomeInfo(EnergyRainHomeResponse.EnergyRainHomeModel homeInfo);

    void showRanking(EnergyRainRankingResponse.EnergyRainRankingModel rankModel);

    void showResult(String source, int energy, boolean canGrant, boolean canAgain);

    void showRainProgress(int tick);

    void showRainStarting(int energyCount);

    void showEmpty();

    void hideRanking();
}
