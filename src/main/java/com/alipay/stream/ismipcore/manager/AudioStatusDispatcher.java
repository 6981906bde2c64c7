/*
 * Runnable that tells the manager's listener whether recording started or stopped, chosen by the
 * status captured at construction.
 */
package com.alipay.stream.ismipcore.manager;

import com.alipay.stream.ismipcore.audio.AudioEngine;

class AudioStatusDispatcher implements Runnable {
    final ISMIPManager manager;
    final AudioEngine.Status status;

    AudioStatusDispatcher(ISMIPManager manager, AudioEngine.Status status) {
        super();
        this.manager = manager;
        this.status = status;
    }

	@Override
	public void run() {
		// A null listener, or any status other than START or STOP, makes the run do nothing.
		if (manager.listener != null) {
			if (status == AudioEngine.Status.START) {
				manager.listener.onRecordingStart();
			} else if (status == AudioEngine.Status.STOP) {
				manager.listener.onRecordingStop();
			}
		}
	}
}
