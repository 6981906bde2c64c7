/*
 * Dialog screen that collects a four-digit code from an on-screen keypad and hands it to
 * PasswordCheckInputPresenter for checking. initViews reads the target app id and slice from the
 * launching intent and wires every key in the keypad rows to onClick. onClick fills the boxes in
 * order, tracked by inputCount, and masks each earlier digit with an asterisk. On the fourth digit
 * the joined code goes to findApp: a match opens the target, and a miss runs showPasswordError,
 * which shakes the boxes and then retries, resets or locks according to the presenter's reply.
 * clearInput returns the boxes to their empty state.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordDrawableIds;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.applock.ui.SecureTextView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.password.presenter.PasswordCheckInputPresenter;
import com.alipay.watch.password.presenter.PasswordCheckInputView;

public class PasswordCheckInputActivity extends DialogMicroActivity<PasswordCheckInputPresenter> implements View.OnClickListener, View.OnTouchListener, PasswordCheckInputView {
    private TextView titleView = null;
    /**
     * Digits are held as typed and joined in order into the code on the fourth press; each is
     * reset to an empty string after a failed check.
     */
    private String digit1 = "";
    private String digit2 = "";
    private String digit3 = "";
    private String digit4 = "";
    private LinearLayout inputArea = null;
    /**
     * Number of boxes filled, 0 to 3 during entry. It reaches 4 after the fourth press, and at
     * that value onClick ignores both keys and delete until clearInput sets it back to 0.
     */
    private int inputCount = 0;
    private SecureTextView numInput1 = null;
    private SecureTextView numInput2 = null;
    private SecureTextView numInput3 = null;
    private SecureTextView numInput4 = null;
    /**
     * Filled from the launching intent's extras and passed on unchanged, either to the target on
     * success or to the reset flow.
     */
    private String targetAppId = "";
    private String targetSlice = "";

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true reports every touch delivered to this listener as consumed.
        return true;
    }

    private void showPasswordError() {
        // The fourth box still shows the last digit typed, so it is masked before the boxes turn
        // red.
        this.numInput4.setText("*");
        this.numInput1.setTextColor(Color.parseColor("#ff0000"));
        this.numInput2.setTextColor(Color.parseColor("#ff0000"));
        this.numInput3.setTextColor(Color.parseColor("#ff0000"));
        this.numInput4.setTextColor(Color.parseColor("#ff0000"));
        this.numInput1.setBackgroundResource(PasswordDrawableIds.password_num_input_false_focus);
        this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_false_focus);
        this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_false_focus);
        this.numInput4.setBackgroundResource(PasswordDrawableIds.password_num_input_false_focus);
        this.digit1 = "";
        this.digit2 = "";
        this.digit3 = "";
        this.digit4 = "";
        // Shifts the boxes 10 px left for 80 ms per run, repeated 8 times in reverse mode (2).
        // That gives nine runs, about 720 ms of shaking.
        TranslateAnimation mAnimation = new TranslateAnimation(0.0f, -10.0f, 0.0f, 0.0f);
        mAnimation.setDuration(80L);
        mAnimation.setFillBefore(true);
        mAnimation.setRepeatCount(8);
        mAnimation.setRepeatMode(2);
        this.inputArea.startAnimation(mAnimation);
        // The presenter's reply picks the next step. Null or empty means a plain retry, while
        // "reset" and "0" leave for the reset and lock flows and return without the delayed task.
        // Any other value is shown as the number of chances left; for example, "3" puts 3 in the
        // toast.
        String left = getPresenter().currentAppOrTop();
        if (left == null || left.isEmpty()) {
            logExp("Password_Use_Input", "check fail go retry");
            DialogUtil.showToast(this, "密码错误", 2000);
        } else if (left.equals("reset")) {
            logExp("Password_Use_Input", "check fail go reset");
            getPresenter().goPasswordCheckFailReset(this.targetAppId, this.targetSlice);
            return;
        } else if (left.equals("0")) {
            logExp("Password_Use_Input", "check fail go lock");
            getPresenter().goPasswordCheckFailMuch();
            return;
        } else {
            logExp("Password_Use_Input", "check fail remain retry times", left);
            DialogUtil.showToast(this, "密码错误\n你还有" + left + "次机会", 2000);
        }
        // Only the two retry branches reach here; the runnable is posted after the same 2000
        // passed to the toast.
        Handler hander = new Handler();
        hander.postDelayed(new PasswordCheckInputRunnable(this), 2000L);
    }

    private void initViews(Context context) {
        this.targetAppId = "";
        this.targetSlice = "";
        Bundle bundle = null;
        Intent intent = getIntent();
        // Without extras, both targets stay empty strings; with extras, a missing key gives null
        // from getString.
        if (intent == null || intent.getExtras() == null) {
            WatchLogger.infoForModule("PasswordCheckInputActivity", "intent is null");
        } else {
            bundle = intent.getExtras();
            this.targetAppId = bundle.getString("targetAppId");
            this.targetSlice = bundle.getString("goTargetSlice");
            WatchLogger.infoForModule("PasswordCheckInputActivity", "goTargetApp targetAppId:" + this.targetAppId + ", goTargetSlice:" + this.targetSlice);
        }
        this.inputArea = (LinearLayout) findViewById(PasswordViewIds.input_area);
        this.numInput1 = (SecureTextView) findViewById(PasswordViewIds.input_num_1);
        this.numInput2 = (SecureTextView) findViewById(PasswordViewIds.input_num_2);
        this.numInput3 = (SecureTextView) findViewById(PasswordViewIds.input_num_3);
        this.numInput4 = (SecureTextView) findViewById(PasswordViewIds.input_num_4);
        this.titleView = (TextView) findViewById(PasswordViewIds.key_title);
        this.titleView.setText("输入支付宝密码");
        // The keypad is two levels deep: each child of the key area is a row. Every key in each
        // row gets this activity as its click listener, including delete and the blank key that
        // onClick ignores.
        LinearLayout keyNumArea = (LinearLayout) findViewById(PasswordViewIds.ll_key_area_num);
        int childCount = keyNumArea.getChildCount();
        for (int k = 0; k < childCount; k++) {
            LinearLayout keyRowArea = (LinearLayout) keyNumArea.getChildAt(k);
            if (keyRowArea != null) {
                int keyRowCount = keyRowArea.getChildCount();
                for (int j = 0; j < keyRowCount; j++) {
                    View v = keyRowArea.getChildAt(j);
                    v.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    protected void createView() {
        // The layout must be set before initViews, which looks up its views by id.
        setContentView(PasswordLayoutIds.password_init_input);
        logExp("Password_Use_Input");
        initViews(this);
    }

    // Clears the digit boxes and moves the focus back to the first one.
    public void clearInput() {
        this.numInput1.setText("");
        this.numInput2.setText("");
        this.numInput3.setText("");
        this.numInput4.setText("");
        // Only the first box gets the focus background, matching inputCount being set back to 0
        // below.
        this.numInput1.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
        this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
        this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
        this.numInput4.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
        this.numInput1.setTextColor(Color.parseColor("#ffffff"));
        this.numInput2.setTextColor(Color.parseColor("#ffffff"));
        this.numInput3.setTextColor(Color.parseColor("#ffffff"));
        this.numInput4.setTextColor(Color.parseColor("#ffffff"));
        this.inputCount = 0;
    }

    @Override
    public void onClick(View v) {
        SecureTextView secureTextView;
        int id = v.getId();
        // Delete works only while 1 to 3 digits are entered: it clears the last box and its digit,
        // moves the focus background back to that box and lowers inputCount. At 0 or 4 it returns
        // with nothing changed.
        if (id == PasswordViewIds.key_delete) {
            int count = this.inputCount;
            if (count == 0) {
                return;
            }
            if (count == 1) {
                this.numInput1.setText("");
                this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                this.numInput1.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                this.digit1 = "";
            } else if (count == 2) {
                this.numInput2.setText("");
                this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                this.digit2 = "";
            } else if (count == 3) {
                this.numInput3.setText("");
                this.numInput4.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                this.digit3 = "";
            } else {
                return;
            }
            this.inputCount--;
        } else if (id == PasswordViewIds.key_num_null) {
        } else {
            // Any other click from a TextView counts as a key press, and its text becomes the
            // digit.
            if (v instanceof TextView) {
                TextView inputView = (TextView) v;
                if (inputView.getText() != null && (secureTextView = this.numInput1) != null && this.numInput2 != null && this.numInput3 != null && this.numInput4 != null) {
                    String inputNumber = inputView.getText().toString();
                    WatchLogger.infoForModule("PasswordCheckInputActivity", "inputNumber:" + this.inputCount);
                    int count = this.inputCount;
                    // Each press writes the digit into the box at inputCount, masks the box before
                    // it with an asterisk and moves the focus on. For example, at count 1 box 2
                    // shows the digit and box 1 turns to "*".
                    if (count == 0) {
                        secureTextView.setText(inputNumber);
                        this.digit1 = inputNumber;
                        this.numInput1.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                        this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                    } else if (count == 1) {
                        this.numInput2.setText(inputNumber);
                        this.numInput1.setText("*");
                        this.digit2 = inputNumber;
                        this.numInput2.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                        this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                    } else if (count == 2) {
                        this.numInput3.setText(inputNumber);
                        this.numInput2.setText("*");
                        this.digit3 = inputNumber;
                        this.numInput3.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                        this.numInput4.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
                    } else if (count == 3) {
                        this.numInput4.setText(inputNumber);
                        this.numInput3.setText("*");
                        this.digit4 = inputNumber;
                        this.numInput4.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                        // The fourth press joins all four digits, so 1, 2, 3, 4 gives "1234"; only
                        // its length is logged.
                        String input = this.digit1 + this.digit2 + this.digit3 + this.digit4;
                        WatchLogger.infoForModule("PasswordCheckInputActivity", "input length:" + input.length());
                        if (getPresenter().findApp(input)) {
                            logExp("Password_Use_Input", "check success", this.targetAppId, this.targetSlice);
                            getPresenter().goTargetApp(this.targetAppId, this.targetSlice);
                        } else {
                            showPasswordError();
                        }
                    } else {
                        return;
                    }
                    // This is reached after the check too, so inputCount becomes 4 whether the
                    // code matched or not.
                    this.inputCount++;
                }
            }
        }
    }

    @Override
    protected PasswordCheckInputPresenter initPresenter() {
        // Each call creates a new presenter with this activity as its view.
        return new PasswordCheckInputPresenter(this);
    }
}
