/*
 * Confirm handler for SkinListFragment's error page; it finishes the host SkinCenterActivity, not
 * just the fragment.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

class FragmentErrorClickListener implements View.OnClickListener {
    final SkinListFragment fragment;

    FragmentErrorClickListener(SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.activity.finish();
    }
}
