/*
 * Runs a watch keypad for typing a payment amount into a non-focusable field that shows a leading
 * currency sign. Every key in the key area reports to onClick, which appends characters within
 * length and two-decimal limits. The enter key validates the amount, shows a progress dialog,
 * sends the amount to CloudRenderManager with a MoneyInputMessageHandler, and schedules
 * timeoutRunnable for 10 seconds later. Once the text differs from initialText, a delete icon
 * appears at the right of the field, and onTouch turns taps on it into backspaces. Pausing while
 * navigating is false stops the render session and closes the screen.
 */
package com.alipay.watch.ui.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.huawei.alipay.R;

public class CloadScanPayMoneyInputActivity extends BindingBaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Value of an empty field: the delete icon shows only when the text differs from it, and
     * deleting a two-character amount resets the field to it.
     */
    private String initialText = "";

    private String decimalPoint = ".";
    private EditText moneyEdit = null;
    private Drawable deleteDrawable;

    private boolean deleteVisible;
    /**
     * Hit box of the delete icon in field coordinates, recomputed on each touch while the icon is
     * visible; deleteLeft stays 0 until then, and 0 turns the hit test off.
     */
    private int deleteLeft;
    private int deleteRight;
    private int deleteTop;
    private int deleteBottom;

    private String sourceFrom;

    /**
     * When true, onPause keeps the render session and this activity alive.
     */
    boolean navigating;
    String clientSessionId;
    /**
     * Created in onCreate and scheduled 10 s after each accepted submission.
     */
    Runnable timeoutRunnable;

    /**
     * The touch listener stays installed after the icon is hidden, so onTouch itself checks
     * deleteVisible.
     */
    private void refreshDeleteDrawable() {
        if (!TextUtils.equals(moneyEdit.getText(), initialText) && deleteDrawable != null) {
            deleteVisible = true;
            moneyEdit.setOnTouchListener(this);
            moneyEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, null);
        } else {
            deleteVisible = false;
            moneyEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.key_enter) {
            logEvent(LogConfigProvider.joinKey("ScanPay", "MoneyInput", "EnterButton", "Click"), "source=" + sourceFrom);
            String input = "";
            if (moneyEdit != null && moneyEdit.getEditableText() != null) {
                input = moneyEdit.getEditableText().toString();
            }
            // Nothing is sent for an empty field or one ending in a point such as "￥12."; the sign
            // is stripped so "￥12.5" parses as 12.5.
            if (TextUtils.isEmpty(input)) {
                return;
            } else if (input.endsWith(decimalPoint)) {
                return;
            } else if (input.startsWith("￥")) {
                input = input.substring(1);
            }
            // 0.01 is the smallest accepted amount, so "￥0" parses to 0.0 and gets the toast.
            if (Double.valueOf(Double.parseDouble(input)) >= 0.01){
                LoadingDialogUtils.showProgressWithoutMessage(this);
                CloudRenderManager.getInstance().inputMoney(input, new MoneyInputMessageHandler(this, input));
                // The timeout is scheduled only after the request is sent, so timeoutRunnable runs
                // if the request has not ended within 10 s.
                TaskExecutor.runDelayed(timeoutRunnable, 10000L);
            } else {
                DialogUtil.showToast(this, "金额要大于0哦", 2000);
            }
        } else if (v instanceof TextView) {
            TextView textView = (TextView)v;
            if (textView.getText() == null || moneyEdit == null) {
                return;
            }
            String clickText = textView.getText().toString();
            String input = "";
            if (moneyEdit != null && moneyEdit.getEditableText() != null) {
                input = moneyEdit.getEditableText().toString();
            }
            // A decimal point cannot be the first character after the sign.
            if ((TextUtils.equals(input, "¥") || TextUtils.equals(input, "")) && clickText.equals(decimalPoint)) {
                return;
            } else if (input.length() > 6) {
                return;
            } else if (input.contains(decimalPoint)) {
                if (clickText.equals(decimalPoint)) {
                    return;
                }
                String decimals = input.substring(input.indexOf(decimalPoint));
                if (decimals != null && decimals.length() == 3) {
                    return;
                }
            }
            // A digit replaces an empty field or "￥0", so "￥0" plus 5 gives "￥5" and not "￥05",
            // while a point appends and gives "￥0.".
            if ((input.equals(initialText) || input.equals("￥0")) && !clickText.equals(decimalPoint)) {
                moneyEdit.setText("￥" + clickText);
            } else {
                moneyEdit.append(clickText);
            }
            refreshDeleteDrawable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeoutRunnable = new MoneyInputTimeoutTask(this);
        clientSessionId = getIntent().getStringExtra("clientSessionId");
        sourceFrom = getIntent().getStringExtra("sourceFrom");
        if (TextUtils.isEmpty(sourceFrom)) {
            sourceFrom = "";
        }
        setContentView(com.eg.android.AlipayGphone.x.R.layout.keyboard_secure_money);
        bindViews(this);
        logExp(LogConfigProvider.joinKey("ScanPay", "MoneyInput"), "source=" + sourceFrom);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!navigating) {
            CloudRenderManager.getInstance().stopRender();
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Bounds come from the field's current size, so they follow any layout change.
        if (deleteVisible && deleteDrawable != null) {
            // The hit area starts one and a quarter icon widths from the right edge of the field;
            // a 40 px icon on a field 300 px wide gives a left edge of 300 - 40 - 10 = 250.
            deleteLeft = moneyEdit.getWidth() - deleteDrawable.getIntrinsicWidth() - deleteDrawable.getIntrinsicWidth() / 4;
            deleteTop = 0;
            deleteRight = moneyEdit.getWidth();
            deleteBottom = moneyEdit.getHeight();
        }
        if (deleteLeft > 0 && deleteVisible) {
            float eventX = event.getX();
            float eventY = event.getY();
            if (eventX >= deleteLeft && eventX <= deleteRight && eventY >= deleteTop && eventY <= deleteBottom) {
                // Only the release deletes a character, but every event inside the box is consumed
                // so the field does not handle it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (moneyEdit != null && moneyEdit.getEditableText() != null) {
                        String input = moneyEdit.getEditableText().toString();
                        if (TextUtils.isEmpty(input)) {
                            return true;
                        } else if (input.length() == 2) {
                            moneyEdit.setText(initialText);
                            refreshDeleteDrawable();
                        } else {
                            input = input.substring(0, input.length() - 1);
                            moneyEdit.setText(input);
                        }
                    }
                }
                return true;
            }
        }
        // Touches outside the icon go to the field's own handling.
        return moneyEdit.onTouchEvent(event);
    }

    private void bindViews(Context context) {
        moneyEdit = (EditText)findViewById(com.eg.android.AlipayGphone.x.R.id.money_edit);
        // The field is not focusable and gets input only from the on-screen keys; 30 px of right
        // padding leaves room for the icon.
        moneyEdit.setOnClickListener(null);
        moneyEdit.setPadding(0, 0, 30, 0);
        moneyEdit.setFocusable(false);
        deleteDrawable = context.getResources().getDrawable(com.eg.android.AlipayGphone.x.R.drawable.money_input_delete);
        refreshDeleteDrawable();
        LinearLayout keyArea = (LinearLayout)findViewById(R.id.ll_key_area_num);
        int rowCount = keyArea.getChildCount();
        // Every cell of every row gets this listener, and onClick tells the enter key apart by its
        // id.
        for (int row = 0; row < rowCount; row++) {
            LinearLayout rowLayout = (LinearLayout)keyArea.getChildAt(row);
            if (rowLayout != null) {
                int cellCount = rowLayout.getChildCount();
                for (int cell = 0; cell < cellCount; cell++) {
                    rowLayout.getChildAt(cell).setOnClickListener(this);
                }
            }
        }
    }
}
