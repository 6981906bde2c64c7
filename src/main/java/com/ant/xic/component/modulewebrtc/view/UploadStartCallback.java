/*
 * Callback for the start-of-upload request: success logs and asks the owner FileSender to send its
 * next task, while failure logs the error and resets the owner.
 */
package com.ant.xic.component.modulewebrtc.view;

import com.ant.xic.library.libcommon.Logger;

import owt.base.ActionCallback;
import owt.base.OwtError;

class UploadStartCallback implements ActionCallback<Void> {

    final FileSender owner;

    UploadStartCallback(FileSender owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void unused) {
        Logger.debug("sendUploadFileStart Success");
        owner.sendNextTask();
    }

    @Override
    public void onFailure(OwtError owtError) {
        Logger.error(owtError.errorMessage);
        owner.reset();
    }
}
