/*
 * Holds a rank type and a period type that onCreate reads from the opening page, passing
 * "energyRank" and "day" alongside the keys, and exposes both through getters.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class RankParamsPresenter<T extends RankParamsView> extends MicroPresenter<T> {
    private String rankType;
    private String periodType;

    public RankParamsPresenter(T view) {
        super(view);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    /**
     * Returns null until onCreate has run.
     */
    public String getPeriodType() {
        return periodType;
    }

    public String getRankType() {
        return rankType;
    }
    @Override
    protected void onCreate(JSONObject openPage) {
        super.onCreate(openPage);
        rankType = openPage.a("rankType","energyRank");
        periodType = openPage.a("periodType","day");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
