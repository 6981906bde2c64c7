/*
 * Shows the user's own add-friend code, which arrives as a SocialBaseRes in the launch intent. It
 * appears either as a QR image with a camera scan button or as a text token with a shrinking
 * validity bar and a typed-entry button. Both entry paths return under request code 100, where the
 * scanned or typed text is offered in an accept dialog before sendFriendRequest is called. While
 * the screen is resumed, schedulePoll posts one delayed pollToken that asks SocialInviteManager
 * about the code; onPause cancels the post and sets paused. openHandleRequest hands a found
 * requester to SocialHandleAddRequestActivity.
 */
package com.alipay.watch.social;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.huawei.alipay.R;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 使用二维码或TOKEN添加的界面
 */
public class SocialAddByOtherActivity extends SocialBaseActivity {
    /**
     * "QRCODE" or "TOKEN" selects the layout in onCreate and any other value shows the error view;
     * the same value is passed on to sendFriendRequest and openHandleRequest.
     */
    String            tokenType;
    String            token;

    TextView tokenView;
    ImageView qrCodeView;

    /**
     * Seconds between polls, multiplied by 1000 when posted; 0 posts the poll with no delay.
     */
    private int pollInterval = 0;
    /**
     * Seconds the token stays valid; it sets the countdown bar's duration, so 60 gives 60000 ms.
     */
    private int validateTime = 0;
    private boolean hasBonus = false;
    private int energy = 0;

    /**
     * Written by onPause and schedulePoll, and read by pollToken when the posted task runs.
     */
    volatile boolean          paused    = false;
    Runnable                  pollTask;
    ValueAnimator countdownAnimator = null;

    /**
     * On API 23 and above, asks for the camera at runtime with request code 10003, which
     * onRequestPermissionsResult answers; older systems show PermissionDialog instead, with
     * DialogListener handling the choice.
     */
    @Deprecated
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]), 10003);
        } else {
            DialogListener listener = new DialogListener(this);
            new PermissionDialog(SocialAddByOtherActivity.this, listener, "", "", "摄像头", "").show();
        }
    }
    /**
     * On API 23 and above, reports the runtime grant; below that, the camera counts as allowed
     * unless the WatchConfig flag for the camera label is enabled.
     */
    @Deprecated
    private boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return !WatchConfig.getInstance().isFlagEnabled("摄像头");
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since only the camera was requested; a denial or an empty
        // result leaves the screen unchanged.
        if (requestCode == 10003 && grantResults.length > 0) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            }
        }
    }
    /**
     * Launches the scanner tagged with source "social" under request code 100, so its answer
     * arrives in onActivityResult.
     */
    final void openScanner() {
        Intent intent = new Intent(this, ScanToAddActivity.class);
        intent.putExtra("source", "social");
        startActivityForResult(intent, 100);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The scanner and SocialInputActivity are both started with request code 100, so a result
        // code of 100 from either one carries the text under "rawText".
        if(requestCode == 100 && resultCode == 100) {
            String url = intent.getStringExtra("rawText");
            showAcceptDialog(url);
        }
    }
    /**
     * Builds a full-screen invitation dialog; with a bonus, it shows the energy amount and the
     * energy picture. Accept dismisses the dialog and calls sendFriendRequest with the text and
     * this screen's tokenType, while reject only dismisses it.
     */
    protected void showAcceptDialog(final String url) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogFullscreen).create();
        View dialogView = View.inflate(SocialAddByOtherActivity.this, com.eg.android.AlipayGphone.x.R.layout.dialog_socail_invitation, null);
        if (hasBonus) {
            TextView tvwording = (TextView) dialogView.findViewById(R.id.tv_wording);
            tvwording.setText("加森林好友得" + energy + "g能量");
            ((ImageView)dialogView.findViewById(com.eg.android.AlipayGphone.x.R.id.img)).setImageResource(com.eg.android.AlipayGphone.x.R.drawable.social_add_share_dialog_with_energy);
        }
        dialogView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_accept).setOnClickListener((v) -> {
            dialog.dismiss();
            sendFriendRequest(url, tokenType);
        });
        dialogView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_reject).setOnClickListener((v) -> dialog.dismiss());
        dialog.show();

        // The inflated view is set on the window, not the builder, after show(), and only when a
        // window is returned.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(dialogView);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenType = getIntent().getStringExtra("tokenType");
        // The generated code and its timing come from the launching screen, and every later step
        // reads the fields copied here.
        SocialBaseRes res =  (SocialBaseRes)getIntent().getSerializableExtra("generateTokenResult");
        token = res.token;
        pollInterval = res.pollIntervalTime;
        validateTime = res.validateTime;
        hasBonus = res.hasBonus;
        energy = res.energy;
        if ("QRCODE".equals(tokenType)) {
            setContentView(com.eg.android.AlipayGphone.x.R.layout.social_add_qrcode);
            qrCodeView = (ImageView) findViewById(R.id.iv_qrcode);
            qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(token));
            // The permission is checked on each tap, so a grant given in the meantime opens the
            // scanner directly.
            findViewById(com.eg.android.AlipayGphone.x.R.id.btn_scan).setOnClickListener((v) -> {
                if (!hasCameraPermission()) {
                    requestCameraPermission();
                } else {
                    openScanner();
                }
            });
        } else if ("TOKEN".equals(tokenType)) {
            setContentView(com.eg.android.AlipayGphone.x.R.layout.social_add_token);
            tokenView = (TextView) findViewById(com.eg.android.AlipayGphone.x.R.id.tv_token);
            tokenView.setText(token);
            //有效时间进度条
            countdownAnimator = ValueAnimator.ofInt(AutoPxScale.scale(161), 0);
            View animView = findViewById(com.eg.android.AlipayGphone.x.R.id.progress);
            countdownAnimator.setInterpolator(new LinearInterpolator());
            // The bar starts at the scaled width of 161 and shrinks linearly to 0 over
            // validateTime seconds; with 60, it is at about half width after 30000 ms.
            // ShareAnimationListener is attached for the animation's lifecycle events.
            countdownAnimator.setDuration(validateTime * 1000);
            countdownAnimator.addUpdateListener(animation -> {
                // Each frame writes the animated value into the bar's layout width and reapplies
                // the params, so the view is laid out again.
                int currentWidth = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = animView.getLayoutParams();
                params.width = currentWidth;
                animView.setLayoutParams(params);
            });
            countdownAnimator.addListener(new ShareAnimationListener(this));
            countdownAnimator.start();
            // In token mode, the button opens SocialInputActivity for typed entry instead of the
            // camera, under the same request code 100.
            findViewById(com.eg.android.AlipayGphone.x.R.id.btn_scan).setOnClickListener((v) ->{
                Intent intent = new Intent(SocialAddByOtherActivity.this, SocialInputActivity.class);
                intent.putExtra("source", "social");
                startActivityForResult(intent, 100);
            });
        } else {
            showErrorView();
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Listeners are removed before cancel(), so the cancel's end events do not reach
        // ShareAnimationListener once the screen is destroyed.
        if (countdownAnimator != null) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // With paused set, a poll that still runs returns early; removeCallbacks drops the one
        // still waiting.
        paused = true;
        TaskExecutor.removeCallbacks(pollTask);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so polling starts at the first resume in both QR and
        // token modes.
        schedulePoll();
    }
    /**
     * Sends one check through finishInviteByToken with a FriendAddCallback; nothing in this method
     * posts the next poll.
     */
    private void pollToken() {
        if (paused) {
            return;
        }
        SocialInviteManager.getInstance().finishInviteByToken(token,new FriendAddCallback(this));
    }
    /**
     * Clears paused and stores a fresh runnable, so onPause removes exactly this post; with
     * pollInterval 3, it runs after 3000 ms.
     */
    final void schedulePoll() {
        paused = false;
        pollTask = () -> pollToken();
        TaskExecutor.postDelayed(pollTask, pollInterval * 1000);
    }
    
    /**
     * The extra keys match the ones SocialHandleAddRequestActivity reads; this screen stays open
     * beneath it.
     */
    final void openHandleRequest(String friendName ,String friendUserId, boolean hasBonus, int energy){
        Intent intent = new Intent(SocialAddByOtherActivity.this, SocialHandleAddRequestActivity.class);
        intent.putExtra("tokenType", tokenType);
        intent.putExtra("friendName", friendName);
        intent.putExtra("friendUserId", friendUserId);
        intent.putExtra("awardNewFriendToday", hasBonus);
        intent.putExtra("awardNewFriendEnergy", energy);
        startActivity(intent);
    }
}
