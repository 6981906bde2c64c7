/*
 * Toggle handler for the detail screen's preview images. When a preview is maximized it hides the
 * skin name, description and button row; when restored it shows the texts and sets the button row
 * from the presenter's currentAppOrTop. Either way it scrolls to the toggled item and refreshes
 * the adapter.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;
import com.alipay.watch.member.skin.ui2.ImagePreviewAdapter;

class SkinPreviewListener implements ImagePreviewAdapter.OnToggleListener {
    final SkinDetailActivity activity;

    SkinPreviewListener(SkinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(int position, boolean isMaximum) {
        if (isMaximum) {
            this.activity.skinNameView.setVisibility(View.GONE);
            this.activity.skinDescView.setVisibility(View.GONE);
            this.activity.buttonLayout.setVisibility(View.GONE);
        } else {
            this.activity.skinNameView.setVisibility(View.VISIBLE);
            this.activity.skinDescView.setVisibility(View.VISIBLE);

            boolean isAppOrTop = this.activity.getPresenter().currentAppOrTop();

            // When the presenter reports true the row is INVISIBLE, as in showInstalled, so its
            // space is kept.
            this.activity.buttonLayout.setVisibility(isAppOrTop ? View.INVISIBLE : View.VISIBLE);

        }
        this.activity.previewList.scrollToPosition(position);
        this.activity.previewAdapter.notifyDataSetChanged();
    }
}
