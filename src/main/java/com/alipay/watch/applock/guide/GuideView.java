/*
 * Binds GuidePresenter to a MicroView and adds no methods of its own.
 */
package com.alipay.watch.applock.guide;

import com.alipay.watch.exposure.MicroView;

public interface GuideView extends MicroView<GuidePresenter> {
}
