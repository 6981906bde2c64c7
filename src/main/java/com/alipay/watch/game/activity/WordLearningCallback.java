/*
 * Playback callback that WordLearningClickListener passes to the speech player; success and
 * failure both return without any action.
 */
package com.alipay.watch.game.activity;

import app.voice.SpeechPlayer;

class WordLearningCallback implements SpeechPlayer.PlayCallback {

    final WordLearningClickListener owner;

    WordLearningCallback(WordLearningClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
