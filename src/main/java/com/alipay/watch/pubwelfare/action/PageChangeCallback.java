/*
 * Keeps the activity's certificate progress in step with the pager: the selected page index picks
 * the certificate at the same index in certificateInfos, which is passed to
 * updateCertificateProgress.
 */
package com.alipay.watch.pubwelfare.action;

import androidx.viewpager2.widget.ViewPager2;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenCertificateInfo;

class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    final PubWelfareActionNewActivity activity;

    PageChangeCallback(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        PubWelfareActionNewActivity pubWelfareActionNewActivity = this.activity;
        // Assumes certificateInfos holds at least position + 1 entries; a shorter list throws here.
        pubWelfareActionNewActivity.updateCertificateProgress((GreenCertificateInfo) pubWelfareActionNewActivity.certificateInfos.get(position));
    }
}
