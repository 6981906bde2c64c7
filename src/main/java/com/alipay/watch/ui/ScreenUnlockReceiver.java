/*
 * Restarts the binding screen's periodic refresh when the screen turns off or the launcher reports
 * an unlock. Each path sets the activity's loaded flag, removes any pending periodicRunnable from
 * the handler and runs it once right away.
 */
package com.alipay.watch.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenUnlockReceiver extends BroadcastReceiver {
	final GameWatchBindingActivity gameWatchBindingActivity;
	ScreenUnlockReceiver(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
        if (android.content.Intent.ACTION_SCREEN_OFF
                .equals(intent.getAction())) {
            gameWatchBindingActivity.loaded = true;
            gameWatchBindingActivity.handler.removeCallbacks(gameWatchBindingActivity.periodicRunnable);
            // Removing the queued copy first means the immediate run replaces it instead of adding
            // a second run.
            if(gameWatchBindingActivity.periodicRunnable != null){
            	gameWatchBindingActivity.periodicRunnable.run();
            }
        }else if("com.brirevan.i3launcher.action.UNLOCK".equals(intent.getAction())){
            // The unlock extra defaults to true; when it is false, loaded stays false and the
            // refresh is skipped.
            gameWatchBindingActivity.loaded = intent.getBooleanExtra("com.brirevan.i3launcher.extra.UNLOCK_SHOW", true);
            if(!gameWatchBindingActivity.loaded){
                return;
            }
            gameWatchBindingActivity.handler.removeCallbacks(gameWatchBindingActivity.periodicRunnable);
            if(gameWatchBindingActivity.periodicRunnable != null){
                gameWatchBindingActivity.periodicRunnable.run();
            }
        }
    }
}
