/*
 * Four-digit PIN entry screen that serves both the first entry and the confirming entry of
 * password creation, chosen by the intent's action extra. Every keypad key routes through onClick,
 * which fills four digit boxes in order and moves the focus background to the next box. On the
 * fourth digit it joins the boxes into one string. That string goes to the presenter's
 * goPasswordTip on a first entry, or to savePassword together with the earlier password when
 * action is "check_password". createView sets the layout before initViews reads the extras and
 * attaches a listener to every keypad child.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordDrawableIds;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.applock.ui.SecureTextView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.password.presenter.PasswordCreatePresenter;
import com.alipay.watch.password.presenter.PasswordCreateView;

public class PasswordCreateInputActivity extends DialogMicroActivity<PasswordCreatePresenter> implements View.OnClickListener, View.OnTouchListener, PasswordCreateView {
    private TextView titleView = null;
    private SecureTextView inputNum1View = null;
    private SecureTextView inputNum2View = null;
    private SecureTextView inputNum3View = null;
    private SecureTextView inputNum4View = null;
    /**
     * Count of filled boxes, which typing and deleting share. A digit goes into box inputIndex+1
     * and delete clears box inputIndex. The count stays at 3 after the fourth digit because that
     * branch returns before the increment.
     */
    private int inputIndex = 0;
    /**
     * Password from the first entry, carried in the intent for the confirming pass.
     */
    private String firstInputPassword = "";
    private String targetAppId = "";
    private String goTargetSlice = "";
    /**
     * Mode read from the intent: "check_password" selects the confirming pass, and any other value
     * selects the first entry.
     */
    private String action = "";

    private void initViews(Context context) {
        // These stay empty only when there is no intent or no extras. When extras exist, each
        // field takes whatever getString returns for its key.
        targetAppId = "";
        goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
            action = bundle.getString("action");
            firstInputPassword = bundle.getString("firstInputPassword");
        }
        titleView = (TextView)findViewById(PasswordViewIds.key_title);
        // The title text and the exposure event both depend on the mode.
        if(action.equals("check_password")){
            logExp("Password_Create_Second_Input");
            titleView.setText("再次输入密码");
        }else{
            logExp("Password_Create_Input");
            titleView.setText("设置支付宝密码");
        }
        inputNum1View = (SecureTextView)findViewById(PasswordViewIds.input_num_1);
        inputNum2View = (SecureTextView)findViewById(PasswordViewIds.input_num_2);
        inputNum3View = (SecureTextView)findViewById(PasswordViewIds.input_num_3);
        inputNum4View = (SecureTextView)findViewById(PasswordViewIds.input_num_4);

        // The key area is two levels deep. Each direct child must be a LinearLayout row, or the
        // cast throws. Every child of a row (digit, blank and delete alike) gets this activity as
        // its click listener.
        LinearLayout keyNumParent = (LinearLayout) findViewById(PasswordViewIds.ll_key_area_num);
        int count = keyNumParent.getChildCount();
        for(int i = 0; i < count; ++i){
            LinearLayout tmpLine =  (LinearLayout)keyNumParent.getChildAt(i);
            if(tmpLine != null){
                int lineItemCount = tmpLine.getChildCount();
                for(int j = 0; j < lineItemCount; ++j){
                    tmpLine.getChildAt(j).setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Keys are told apart by id first, delete and then the blank key, and any other TextView
        // is treated as a digit key.
        int id = v.getId();
        if(id == PasswordViewIds.key_delete) {
            // Nothing to delete when no box is filled.
            if(inputIndex == 0) {
                return;
            }
            //处理删除按钮
            if (inputIndex == 1) {
                // Delete clears the last filled box, puts the focus background back on it and
                // resets the box after it. For example, with 2 filled, box 2 is cleared and
                // focused, box 3 returns to normal, and inputIndex drops to 1.
                inputNum1View.setText("");
                inputNum2View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum1View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            }else if(inputIndex == 2) {
                inputNum2View.setText("");
                inputNum3View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum2View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            }else if(inputIndex == 3){
                inputNum3View.setText("");
                inputNum4View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum3View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            }else{
                return;
            }
            // Reached only after one of the three clearing branches, so the count never drops
            // below 0.
            inputIndex--;
        } else if(id == PasswordViewIds.key_num_null){
            //空按钮，直接忽略
            return;
        } else if(v instanceof TextView) {
            TextView tv = (TextView) v;
            // A key without text cannot supply a digit.
            if(tv.getText() == null)
                return;
            // All four boxes must have been looked up in initViews before any digit is placed.
            if (inputNum1View == null
                    || inputNum2View == null
                    || inputNum3View == null
                    || inputNum4View == null) {
                return;
            }
            // The key's shown text becomes the digit, so the key labels decide the password
            // characters.
            String inputContents = tv.getText().toString();
            //处理数字按钮
            if (inputIndex == 0) {
                // Each digit step fills box inputIndex+1, gives it the normal background and moves
                // the focus background to the next box.
                inputNum1View.setText(inputContents);
                inputNum1View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum2View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            } else if (inputIndex == 1) {
                inputNum2View.setText(inputContents);
                inputNum2View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum3View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            } else if (inputIndex == 2) {
                inputNum3View.setText(inputContents);
                inputNum3View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);
                inputNum4View.setBackgroundResource(PasswordDrawableIds.password_num_input_focus_bg);
            } else if (inputIndex == 3) {
                inputNum4View.setText(inputContents);
                inputNum4View.setBackgroundResource(PasswordDrawableIds.password_num_input_bg);

                // On the fourth digit the box texts are joined in order; for example 1, 2, 3 and 4
                // give "1234".
                String inputPassword = inputNum1View.getText().toString()
                        +inputNum2View.getText().toString()
                        +inputNum3View.getText().toString()
                        +inputNum4View.getText().toString();
                WatchLogger.infoForModule("PasswordInputActivity","input result received");
                // In the confirming pass, both the first entry and this one go to savePassword
                // together with the target app id and slice.
                if(action.equals("check_password")){
                    getPresenter().savePassword(firstInputPassword, inputPassword, targetAppId, goTargetSlice);
                    return;
                }
                getPresenter().goPasswordTip(inputPassword, targetAppId, goTargetSlice);
                return;
            } else {
                return;
            }
            // The count advances only for boxes 1 to 3, because the fourth digit returns earlier.
            inputIndex++;
        }
    }

    @Override
    protected void createView() {
        // The layout must be set before initViews, whose findViewById lookups depend on it.
        setContentView(PasswordLayoutIds.password_init_input);
        initViews(this);
    }

    @Override
    protected PasswordCreatePresenter initPresenter() {
        // The presenter gets this activity as its PasswordCreateView.
        return new PasswordCreatePresenter(this);
    }
}
