/*
 * Receives view-level notifications: launch status transitions for a rocket and app id, and stage
 * changes such as CL_VIEW_STAGE_DESTROYED (1).
 */
package com.alipay.iot.iotiny.cl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICLViewCallback {
    public static final int CL_VIEW_STAGE_DESTROYED = 1;

    void onLaunchStatusChanged(long rocketId, String appId, @CLConstant.CLResCode int previousStatus, @CLConstant.CLResCode int status, String message);

    void onStageChanged(@CLViewStage int stage);

    @Retention(RetentionPolicy.CLASS)
    public @interface CLViewStage {
    }
}
