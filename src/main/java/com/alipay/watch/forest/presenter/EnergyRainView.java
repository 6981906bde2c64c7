/*
 * Display contract for an energy-rain screen bound to a RainHomePresenter subtype. It covers
 * loading state, home and ranking data, tree details, rank and energy counts, and the empty and
 * retry states.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.forest.rpc.EnergyRainHomeResponse;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;

import java.util.List;

public interface EnergyRainView<T extends RainHomePresenter> extends MicroView<T> {

    void showLoading();

    void hideLoading();

    void showRankPage(int selfRank, List<Integer> color);

    void showHomeInfo(EnergyRainHomeResponse.EnergyRainHomeModel homeInfo);

    void showRanking(EnergyRainRankingResponse.EnergyRainRankingModel rankModel);

    void showTreeInfo(String treeName, int totalEnergy, boolean joinedProject, boolean protect);

    void showRankCount(int count);

    void showEnergyCount(int count);

    void showEmpty();

    void showRetry();
}
