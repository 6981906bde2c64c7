/*
 * Listener for the save upload in GameSave.persistSave; every method is empty, so the result,
 * cancellation and any error are ignored.
 */
package com.alipay.watch.device;

import com.alipay.watch.common.rpc.ProfileRes;
import com.alipay.watch.sdk.Callback;

final class ProfileCallback implements Callback.Listener<ProfileRes> {
    ProfileCallback() {
    }

    @Override
    public void onSuccess(ProfileRes result) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onFinished() {
    }
}
