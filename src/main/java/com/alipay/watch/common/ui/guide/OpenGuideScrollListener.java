/*
 * Hides the confirm-open row on OpenGuidePage once the scroll position reaches half of the QR code
 * layout's top offset, and shows it again above that point. For example, with a top of 400 the row
 * is hidden from scrollY 200 onward.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

import androidx.core.widget.NestedScrollView;

class OpenGuideScrollListener implements NestedScrollView.OnScrollChangeListener {
    final OpenGuidePage page;

    OpenGuideScrollListener(OpenGuidePage page) {
        this.page = page;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        page.confirmOpenLayout.setVisibility(scrollY >= page.qrcodeLayout.getTop() / 2 ? View.GONE
                : View.VISIBLE);
    }
}
