/*
 * Tap handler that shows MagicHeadActivity's creating view in static mode ("type_create_static"),
 * skipping taps that isRapidClick flags as repeats.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class MagicHeadStaticClick implements View.OnClickListener {
    final MagicHeadActivity activity;

    MagicHeadStaticClick(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isRapidClick()) {
            return;
        }
        this.activity.showCreating("type_create_static");
    }
}
