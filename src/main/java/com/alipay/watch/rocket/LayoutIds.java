/*
 * Exposes the rocket activity's layout resource id, used by RocketActivity.onCreate.
 */
package com.alipay.watch.rocket;

import com.eg.android.AlipayGphone.x.R;

public final class LayoutIds {

    public static final int activity_rocket = R.layout.activity_rocket;
}
