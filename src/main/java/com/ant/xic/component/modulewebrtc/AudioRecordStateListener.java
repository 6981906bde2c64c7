/*
 * Receives audio-recording start and stop notifications from WebRTC's JavaAudioDeviceModule and
 * logs each one; ModuleWebrtcAppLike passes itself in when it builds that module.
 */
package com.ant.xic.component.modulewebrtc;

import com.ant.xic.library.libcommon.Logger;

import org.webrtc.audio.JavaAudioDeviceModule;

class AudioRecordStateListener implements JavaAudioDeviceModule.AudioRecordStateCallback {

    final ModuleWebrtcAppLike appLike;

    AudioRecordStateListener(ModuleWebrtcAppLike appLike) {
        this.appLike = appLike;
    }

    @Override
    public void onWebRtcAudioRecordStart() {
        Logger.error("onWebRtcAudioRecordStart");
    }

    @Override
    public void onWebRtcAudioRecordStop() {
        Logger.error("onWebRtcAudioRecordStop");
    }

}
