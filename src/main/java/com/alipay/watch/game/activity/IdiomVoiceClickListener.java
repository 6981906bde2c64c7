/*
 * Plays the task's idiomName through SpeechPlayer on click. The cast assumes an IdiomLearningTask,
 * which holds because showIdiomLearning is the only place that attaches this listener.
 */
package com.alipay.watch.game.activity;

import android.view.View;

import app.voice.SpeechPlayer;

import com.alipay.watch.game.task.IdiomLearningTask;

/**
 * 语音播放点击监听
 */
class IdiomVoiceClickListener implements View.OnClickListener {
    final TaskActivity activity;

    IdiomVoiceClickListener(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void onClick(View v) {
        SpeechPlayer.getInstance().play(((IdiomLearningTask) activity.task).idiomName, new IdiomVoiceCallback(this));
    }
};
