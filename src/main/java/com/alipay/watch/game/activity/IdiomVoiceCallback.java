/*
 * Playback callback for the idiom pronunciation. Success and failure both return without any
 * action, so the playback outcome does not change the screen.
 */
package com.alipay.watch.game.activity;

import app.voice.SpeechPlayer.PlayCallback;

/**
 * 标准发音播放回调的监听器
 */
class IdiomVoiceCallback implements PlayCallback {
    final IdiomVoiceClickListener idiomVoiceClickListener;

    IdiomVoiceCallback(IdiomVoiceClickListener listener) {
        idiomVoiceClickListener = listener;
    }

    @Override
    public void onSuccess() {
        // 播放成功不处理

    }

    @Override
    public void onFailure() {

    }
};
