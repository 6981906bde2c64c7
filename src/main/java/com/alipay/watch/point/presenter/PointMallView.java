/*
 * Declares nothing beyond MicroView for the mall presenter.
 */
package com.alipay.watch.point.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PointMallView extends MicroView<PointMallPresenter> {
}
