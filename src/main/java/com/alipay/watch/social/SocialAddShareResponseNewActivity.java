/*
 * Handles the response to a shared friend invite: an unbound watch is sent to the main screen in a
 * fresh task, otherwise the invite token is read from the intent, a progress dialog is shown and
 * ForestEntryStatusTask runs through TaskExecutor. The invite is sent as a SHARE request with that
 * token, and its outcome either shows a toast and closes this screen after a delay or forwards to
 * SocialHandleAddRequestActivity. onDestroy releases the forest page and cancels any pending
 * close.
 */
package com.alipay.watch.social;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.ui.widget.ForestOpenPage;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.MainActivity;
import com.eg.android.AlipayGphone.x.R;

public class SocialAddShareResponseNewActivity extends SocialBaseActivity {

    /**
     * Set from the "token" extra only on a bound watch; null if the extra is absent.
     */
    String token;
    ForestOpenPage forestPage;
    /**
     * Kept so onDestroy can remove a finish still waiting to run.
     */
    Runnable closeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the task leaves no social screen behind the main screen.
        if (!WatchConfig.isBound()) {
            Intent intent = new Intent(this, MainActivity.class);
            // The same flags as the older share response screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            token = getIntent().getStringExtra("token");
            LoadingDialogUtils.showProgressWithoutMessage(this);
            TaskExecutor.execute(new ForestEntryStatusTask(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (forestPage != null) {
            // Releases the forest page's result listener, so no open result reaches the destroyed
            // activity.
            forestPage.bindStepViews();
        }
        // Removing the callback stops finish() from running on an already destroyed activity.
        if (closeTask != null) {
            TaskExecutor.removeCallbacks(closeTask);
            closeTask = null;
        }
    }

    final void requestShareInvite() {
        // Relies on token having been read in onCreate.
        SocialInviteManager.getInstance().handleInviteRequest("SHARE", token, new AddFriendCallback(this));
    }

    /** 弹出通知结果
     */
    final void showResponseDialog(String result) {
        // The toast lasts 2000 ms and the close runs at 2500 ms, so the toast ends about 500 ms
        // before the screen closes.
        DialogUtil.showStyledSquareToast(this, result, 2000, R.drawable.forest_tree_talk_bg, Color.WHITE);
        //2.5s后finish
        closeTask = () -> {
            try {
                finish();
            } catch (Exception ex) {
                //ignore;
            }
        };
        TaskExecutor.postDelayed(closeTask, 2500L);
    }

    final void openHandleRequest(String friendName ,String friendUserId, boolean hasBonus, int energy){
        Intent intent = new Intent(SocialAddShareResponseNewActivity.this, SocialHandleAddRequestActivity.class);
        intent.putExtra("tokenType", "SHARE");
        intent.putExtra("token", token);
        intent.putExtra("friendName", friendName);
        intent.putExtra("friendUserId", friendUserId);
        intent.putExtra("awardNewFriendToday", hasBonus);
        intent.putExtra("awardNewFriendEnergy", energy);
        startActivity(intent);
        // Finishing keeps this screen off the back stack behind the handler screen.
        finish();
    }
}
