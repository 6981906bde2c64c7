/*
 * Speech player initialisation callback that writes the numeric result code to the debug log and
 * takes no other action.
 */
package com.alipay.watch.game.activity;

import app.voice.SpeechPlayer;
import com.alipay.watch.common.utils.DebugLog;

class ProgressLogListener implements SpeechPlayer.InitCallback {

    final TaskActivity outerActivity;

    ProgressLogListener(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onResult(int result) {
        DebugLog.logDebug("" + result);
    }
}
