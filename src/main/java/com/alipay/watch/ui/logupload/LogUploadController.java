/*
 * Gates log upload for the presenter: uploading is allowed only when PrivacyUtils reports that the
 * privacy prompt no longer needs showing.
 */
package com.alipay.watch.ui.logupload;

import com.alipay.watch.common.utils.PrivacyUtils;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

public class LogUploadController extends MicroPresenter<MicroView> {
    public LogUploadController(MicroView microView) {
        super(microView);
    }

    @Override
    protected boolean canUploadLog() {
        return !PrivacyUtils.needShowPrivacy();
    }
}
