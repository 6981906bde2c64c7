/*
 * Marker view type for RankParamsPresenter; it adds nothing to MicroView.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroView;

public interface RankParamsView<T extends RankParamsPresenter> extends MicroView<T> {

}
