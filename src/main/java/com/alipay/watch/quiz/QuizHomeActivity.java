/*
 * Runs the quiz home screen. createView picks the share and scan entries by whether the device has
 * a camera, and the presenter then fills the screen through the QuizView callbacks showQuestion,
 * showNotOpen, showError and showMemo. A scan first shows a tips dialog once, then checks camera
 * permission, then starts a slice for result with request code 100. onActivityResult passes the
 * scanned text to the presenter and reloads the question. A permission grant under request code
 * 10003 resumes the scan.
 */
package com.alipay.watch.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.ui.widget.ForestOpenPage;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.eg.android.AlipayGphone.x.R;

import androidx.core.content.ContextCompat;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class QuizHomeActivity extends DialogMicroActivity<QuizPresenter> implements QuizView {

    /**
     * tipsLayout and tipsText form the tip banner that showTips fills; both are bound at the end
     * of createView, so no tip can be shown before it runs.
     */
    private LinearLayout tipsLayout;
    private TextView tipsText;
    /**
     * makeSmallLayout and answerLayout are visible together on camera devices; makeBigLayout takes
     * their place when there is no camera.
     */
    private RelativeLayout makeSmallLayout;
    private RelativeLayout makeBigLayout;
    private RelativeLayout answerLayout;
    private ImageView makeChanceIcon;
    private ImageView makeBigChanceIcon;
    private ImageView answerChanceIcon;
    private TextView startQuizButton;
    /**
     * Assigned only in showNotOpen, which is why showQuestion null-checks it before hiding it.
     */
    ForestOpenPage openPage;

    /**
     * Only makes the banner visible; callers hide tipsLayout themselves when no tip applies.
     */
    private void showTips(String msg) {
        tipsLayout.setVisibility(View.VISIBLE);
        tipsText.setText(msg);
    }

    @Deprecated
    private boolean hasCameraPermission () {
        boolean hasCameraPermission = true;
        // On API 23 and above this is a runtime check; below it, the result is the negation of the
        // config flag, so an enabled flag counts as no permission and leads to the dialog path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasCameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        } else {
            // below API 23 the permission state comes from the config
            hasCameraPermission = !WatchConfig.getInstance().isFlagEnabled("摄像头");
        }
        return hasCameraPermission;
    }

    final void goScan() {
        JSONObject params = new JSONObject();
        try {
            // Request code 100 must match the check in onActivityResult, or the scan result is
            // ignored; a failure building params is only logged and no scan starts.
            params.a("micro_intent_target_activity", (Object) QuizScanActivity.class.getName());
            params.a("source", (Object) "quiz");
            getPresenter().startSliceForResult(params, 100);
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("QuizHomeActivity", "goScan", e);
        }
    }

    @Deprecated
    private void requestCameraPermission () {

        // On API 23 and above the system request uses code 10003, which onRequestPermissionsResult
        // matches; below it, a PermissionDialog with QuizHomeDialogListener is shown, and its
        // outcome is handled by that listener, not in this class.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.CAMERA");
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 10003);
        }else{
            QuizHomeDialogListener listener = new QuizHomeDialogListener(this);
            PermissionDialog permissionDialog = new PermissionDialog(this, listener, "", "", "摄像头", "");
            permissionDialog.show();
        }
    }

    @Override
    public void showNotOpen() {
        // Hides the home view and shows the open guide; when the guide's result listener fires,
        // the home view returns and the presenter reloads the question, which arrives back through
        // showQuestion.
        findViewById(R.id.sv_home).setVisibility(View.GONE);
        openPage = findViewById(R.id.fop_open_page);
        openPage.setVisibility(View.VISIBLE);
        openPage.showOpenGuide(this);
        openPage.setResultListener(() -> {
            findViewById(R.id.sv_home).setVisibility(View.VISIBLE);
            getPresenter().loadQuestion();
        });
    }

    @Override
    public void showError(String msg) {
        // The message goes under key_content_txt; a failure while putting it is swallowed and
        // newIntent runs anyway.
        JSONObject param = new JSONObject();
        try {
            param.a("key_content_txt", (Object) msg);
        } catch (Throwable throwable){

        }
        newIntent(param);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.quiz_home);
        AutoPxView autoPxView = findViewById(R.id.apv_home);
        autoPxView.applyTopPadding();
        autoPxView.applyCirclePadding();
        startQuizButton = (TextView) findViewById(R.id.btn_start_quiz);
        makeBigLayout = (RelativeLayout) findViewById(R.id.rl_quiz_make_big);
        makeSmallLayout = (RelativeLayout) findViewById(R.id.rl_quiz_make_small);
        answerLayout = (RelativeLayout) findViewById(R.id.rl_quiz_answer);
        makeBigChanceIcon = (ImageView) findViewById(R.id.iv_quiz_make_big_chance);
        makeChanceIcon = (ImageView) findViewById(R.id.iv_quiz_make_chance);
        answerChanceIcon = (ImageView) findViewById(R.id.iv_quiz_answer_chance);
        // Without a camera, the scan entry and small share entry are hidden and the large share
        // entry is shown; only the camera branch attaches a scan click handler.
        if (!DeviceFeatures.getInstance().hasCamera()) {
            makeSmallLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
            makeBigLayout.setVisibility(View.VISIBLE);
        } else {
            makeSmallLayout.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.VISIBLE);
            makeBigLayout.setVisibility(View.GONE);
            answerLayout.setOnClickListener(view -> {
                logEvent("Quiz_Home_ScanButton_Clk");
                // The QuizScanTipsShown flag in data_cache_file defaults to false, so the first
                // tap shows the tips dialog; the flag is written only when the dialog's go-scan
                // button is pressed, and from then on taps go straight to the permission check.
                boolean hasShownTips = SharedPrefsUtils.getBoolean("data_cache_file", "QuizScanTipsShown", false);
                if (!hasShownTips) {
                    // show the scan tips once before the first scan
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View contentView = inflater.inflate(R.layout.quiz_scan_tips, null, false);
                    Dialog dialog = DialogUtil.createDialog(this, contentView);
                    dialog.findViewById(R.id.btn_go_scan).setOnClickListener(btnView -> {
                        dialog.dismiss();
                        SharedPrefsUtils.putBoolean("data_cache_file", "QuizScanTipsShown", true);
                        if (!hasCameraPermission()) {
                            requestCameraPermission();
                        } else {
                            goScan();
                        }
                    });
                } else {
                    if (!hasCameraPermission()) {
                        requestCameraPermission();
                    } else {
                        goScan();
                    }
                }


            });
        }
        // Bound after the camera branch; showTips and showQuestion rely on these being set.
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        tipsText = (TextView) findViewById(com.huawei.alipay.R.id.tv_tips);
    }

    @Override

    protected QuizPresenter initPresenter() {
        return new QuizPresenter(this);
    }

    @Override
    public void showQuestion(final IntelligenceQueryQuestionResult result) {
        logExp("Quiz_Home", "", getPresenter().currentAppOrTop());
        if (openPage != null) {
            openPage.setVisibility(View.GONE);
        }
        // A non-empty friendName shows a fixed tip, while an empty one hides the banner.
        if (!StringUtils.isEmpty(result.friendName)) {
            showTips("收到一道题");
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        // With a question, the button is active and its label carries totalChance, so 3 gives
        // "开始答题(3)", and a tap opens QuizActivity via showQuizDialog. Without one, the background
        // is the disabled drawable, the label keeps the count only if either share flag is true,
        // and a tap only shows a tip.
        if (result.questionModel != null) {
            startQuizButton.setBackgroundResource(R.drawable.quiz_button_background);
            startQuizButton.setText("开始答题(" + result.totalChance + ")");
            startQuizButton.setOnClickListener(view -> {
                logEvent("Quiz_Home_MainButton_Clk", "");
                showQuizDialog(result.questionModel);
            });
        } else {
            startQuizButton.setBackgroundResource(R.drawable.quiz_button_background_disable);
            if (result.canBeSharedToday || result.canShareToday) {
                startQuizButton.setText("开始答题(" + result.totalChance + ")");
            } else {
                startQuizButton.setText("明天再来");
            }
            startQuizButton.setOnClickListener(view -> {
                showTips("今日题目已答完");
            });
            // The tip shows only when the presenter's currentAppOrTop is non-empty; otherwise the
            // banner is hidden.
            if (!StringUtils.isEmpty(getPresenter().currentAppOrTop())) {
                showTips("今日题目已答完");
            } else {
                tipsLayout.setVisibility(View.GONE);
            }
        }
        // The handler goes on whichever share entry createView made visible and passes
        // canShareToday on to the share screen.
        if (DeviceFeatures.getInstance().hasCamera()) {
            makeSmallLayout.setOnClickListener(view -> goShareQuiz(result.canShareToday));
        } else {
            makeBigLayout.setOnClickListener(view -> goShareQuiz(result.canShareToday));
        }

        // The chance badge appears on the visible share entry when canShareToday is true; when it
        // is false, both badges are hidden.
        if (result.canShareToday) {
            if (DeviceFeatures.getInstance().hasCamera()) {
                makeChanceIcon.setVisibility(View.VISIBLE);
            } else {
                makeBigChanceIcon.setVisibility(View.VISIBLE);
            }
        } else {
            makeChanceIcon.setVisibility(View.GONE);
            makeBigChanceIcon.setVisibility(View.GONE);
        }

        // On camera-less devices answerLayout is gone, so toggling this badge has no visible
        // effect there.
        if (result.canBeSharedToday) {
            logExp("Quiz_Home_ScanButton");
            answerChanceIcon.setVisibility(View.VISIBLE);
        } else {
            answerChanceIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMemo(String memo) {
        showToast(memo, R.drawable.quiz_toast, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must be 100. The scanned text from the rawText extra goes
        // to findApp, and the question is then reloaded to refresh the screen.
        if (requestCode == 100 && resultCode == 100) {
            String respQrCode = data.getStringExtra("rawText");
            getPresenter().findApp(respQrCode);
            getPresenter().loadQuestion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10003) {
            // Scanning resumes only if the single requested permission was granted; a denial or an
            // empty result array does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            }
        }
    }

    private void showQuizDialog(IntelligenceQuestionInfo question) {
        JSONObject params = new JSONObject();
        try {
            // The question is serialized to JSON text under questionInfo for QuizActivity;
            // startSlice takes no request code, so no result returns here.
            params.a("questionInfo", (Object) JSON.toJSONString(question));
            params.a("micro_intent_target_activity", (Object) QuizActivity.class.getName());
            getPresenter().startSlice(params);
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("QuizHomeActivity", "showQuizDialog", e);
        }
    }

    private void goShareQuiz(boolean canShare) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) QuizShareActivity.class.getName());
            // The canShare flag travels to QuizShareActivity along with the target class name.
            params.b("canShare", canShare);
            getPresenter().startSlice(params);
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("QuizHomeActivity", "goShareQuiz", e);
        }
    }
}
