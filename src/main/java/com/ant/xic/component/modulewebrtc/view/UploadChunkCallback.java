/*
 * Completion callback for one uploaded file chunk. On success it adds chunkLength to the owner
 * FileSender's uploadedBytes, on failure it sets sendFailed, and in both cases it then unparks the
 * owner's upload thread.
 */
package com.ant.xic.component.modulewebrtc.view;

import com.ant.xic.library.libcommon.Logger;

import java.util.concurrent.locks.LockSupport;

import owt.base.ActionCallback;
import owt.base.OwtError;

class UploadChunkCallback implements ActionCallback<Void> {

    final FileSender owner;
    final int chunkLength;

    UploadChunkCallback(FileSender owner, int chunkLength) {
        this.owner = owner;
        this.chunkLength = chunkLength;
    }

    @Override
    public void onSuccess(Void result) {
        owner.uploadedBytes += chunkLength;
        // LockSupport.unpark wakes the thread if it is parked, or else makes its next park return
        // at once, so a reply that arrives before the thread parks still releases it.
        LockSupport.unpark(owner.uploadThread);
    }

    @Override
    public void onFailure(OwtError owtError) {
        owner.sendFailed = true;
        LockSupport.unpark(owner.uploadThread);
        Logger.error(owtError.errorMessage);
    }
}
