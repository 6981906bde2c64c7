/*
 * Click handler that asks the shared speech player to play the current word-learning task's word
 * key, passing a new WordLearningCallback on each tap.
 */
package com.alipay.watch.game.activity;

import android.view.View;

import app.voice.SpeechPlayer;
import com.alipay.watch.game.task.WordLearningTask;

class WordLearningClickListener implements View.OnClickListener {

    final TaskActivity outerActivity;

    WordLearningClickListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the activity's task is not a WordLearningTask.
        SpeechPlayer.getInstance().play(
                ((WordLearningTask) outerActivity.task).wordKey,
                new WordLearningCallback(this));
    }
}
