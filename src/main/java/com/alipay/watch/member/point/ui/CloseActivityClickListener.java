/*
 * Finishes the fragment's host activity on click; AchievementFragment attaches it to the locked
 * state's action button.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final AchievementFragment fragment;

    CloseActivityClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity returns null once the fragment is detached.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
