/*
 * Reuses the binding screen for try-out mode. It always shows the remote button, skips exit
 * confirmation, re-registers the try-out lifecycle on slide back, and restyles the screen on each
 * resume.
 */
package com.alipay.watch.tryout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.huawei.alipay.R;

public class TryBindingActivity extends GameWatchBindingActivity {
    @Override
    protected boolean shouldShowRemoteButton() {
        return true;
    }

    @Override
    protected boolean shouldConfirmOnExit() {
        return false;
    }

    @Override
    protected void onSlideBack() {
        TryOutDialogHelper.getInstance().registerLifecycle();
    }

    @Override
    protected void onResume() {
        // The changes come after super.onResume, so they are applied on top of the base class's
        // resume work.
        super.onResume();
        ImageView iv_title = (ImageView) findViewById(R.id.iv_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_title.getLayoutParams();
        layoutParams.height = AutoPxHelper.scaleIfResized(iv_title, 48);
        iv_title.setLayoutParams(layoutParams);
        iv_title.setImageResource(com.eg.android.AlipayGphone.x.R.drawable.binding_title_2);
        // These views are hidden again on each resume, because onResume runs again whenever the
        // screen returns.
        findViewById(com.eg.android.AlipayGphone.x.R.id.la_animation).setVisibility(View.GONE);
        findViewById(com.eg.android.AlipayGphone.x.R.id.btn_try).setVisibility(View.GONE);
    }
}
