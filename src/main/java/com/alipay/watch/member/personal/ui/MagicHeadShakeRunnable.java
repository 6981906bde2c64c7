/*
 * Task that switches MagicHeadActivity to its creating view in shake mode and then stops the
 * presenter's shake listener.
 */
package com.alipay.watch.member.personal.ui;

class MagicHeadShakeRunnable implements Runnable {
    final MagicHeadActivity activity;

    MagicHeadShakeRunnable(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showCreating("type_create_shake");
        this.activity.getPresenter().stopShakeListener();
    }
}
