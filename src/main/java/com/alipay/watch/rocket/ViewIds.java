/*
 * Exposes the container view id, which RocketActivity.onCreate looks up.
 */
package com.alipay.watch.rocket;

import com.eg.android.AlipayGphone.x.R;

public final class ViewIds {

    public static final int fl_container = R.id.fl_container;
}
