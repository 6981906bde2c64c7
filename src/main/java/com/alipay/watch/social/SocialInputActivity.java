/*
 * Collects a short code from an on-screen keypad and hands it back to the calling screen. Keys in
 * the keypad rows append their text to a field that cannot take focus. The enter key returns the
 * text with result code 100 under the extra "rawText" and closes the screen. While the text
 * differs from initialText, a delete icon sits at the field's right edge, and taps in its hit box
 * remove the last character.
 */
package com.alipay.watch.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

public class SocialInputActivity extends SocialBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private EditText inputEdit = null;
    /**
     * The delete icon shows only while the field's text differs from this value, and deleting the
     * final character resets the field to it.
     */
    private String initialText = "";
    private Drawable deleteIcon = null;
    /**
     * Hit box of the delete icon in the field's coordinates, recomputed on each touch while the
     * icon shows; left stays 0 until the first such touch.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean showDeleteIcon = false;

    private void initViews(Context context) {
        inputEdit = (EditText)findViewById(R.id.money_edit);
        inputEdit.setHint("输入对方口令码");
        inputEdit.setOnClickListener(null);
        inputEdit.setPadding(0, 0, 30, 0);
        // The field does not take focus, so text arrives through the key listeners set up below.
        inputEdit.setFocusable(false);
        deleteIcon = context.getResources().getDrawable(R.drawable.money_input_delete);

        // Called once the drawable is loaded so the icon matches the field's starting text.
        updateDeleteIcon();

        // Each child of this container is a row, and every child of a row gets this activity as
        // its click listener, so onClick receives both character keys and the enter key.
        LinearLayout numArea = (LinearLayout)findViewById(com.huawei.alipay.R.id.ll_key_area_num);
        int rowCount = numArea.getChildCount();
        for (int i = 0; i < rowCount; i++) {
            LinearLayout item = (LinearLayout)numArea.getChildAt(i);
            if(item == null) {
                continue;
            }

            int keyCount = item.getChildCount();
            for (int j = 0; j < keyCount; j++) {
                View key = item.getChildAt(j);
                key.setOnClickListener(this);
            }
        }

    }

    private void updateDeleteIcon() {
        if (!TextUtils.equals(inputEdit.getText(), initialText) && deleteIcon != null) {
            showDeleteIcon = true;
            // The touch listener is attached only here and stays after the icon hides, which is
            // why onTouch checks showDeleteIcon itself.
            inputEdit.setOnTouchListener(this);
            inputEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
        } else {
            showDeleteIcon = false;
            inputEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Tested before the TextView branch so the enter key is never appended as text.
        if (id == com.huawei.alipay.R.id.key_enter) {
            String rawText = "";
            if (inputEdit != null && inputEdit.getEditableText() != null) {
                rawText = inputEdit.getEditableText().toString();
            }
            // An empty field keeps the screen open and sets no result.
            if (TextUtils.isEmpty(rawText)) {
                return;
            }

            setResult(100, new Intent().putExtra("rawText", rawText));
            finish();
        } else if (view instanceof TextView) {
            TextView key = (TextView)view;
            if (key.getText() == null || inputEdit == null) {
                return;
            }

            String clickText = key.getText().toString();

            String value = "";
            if (inputEdit != null && inputEdit.getEditableText() != null) {
                value = inputEdit.getEditableText().toString();
            }
            // With six characters already present further keys are ignored; a key text longer than
            // one character can still carry five characters past six, e.g. five plus "00" gives
            // seven.
            if(value.length() >= 6) {
                return;
            }

            inputEdit.append(clickText);
            updateDeleteIcon();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_secure_money);

        final Context context = SocialInputActivity.this;

        initViews(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hit area of the delete icon at the right edge of the input
        if (showDeleteIcon && deleteIcon != null) {
            int deleteWidth = deleteIcon.getIntrinsicWidth();
            // The hit box reaches a quarter icon width to the left of the icon. For example, a
            // 40px icon on a field 300px wide gives left = 300 - 40 - 10 = 250.
            this.left = inputEdit.getWidth() - deleteWidth - deleteWidth / 4;
            this.top = 0;
            this.right = inputEdit.getWidth();
            this.bottom = inputEdit.getHeight();
        }

        // Before layout the field's width is 0, which makes left negative, so touches fall through
        // to the field.
        if (this.left > 0 && showDeleteIcon) {
            float x = event.getX();
            float y = event.getY();
            if (x >= left && x <= right && y >= top && y <= bottom) {
                // Only the up event deletes, so one tap removes one character; down and move
                // events inside the box are consumed with no effect.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (inputEdit != null && inputEdit.getEditableText() != null) {
                        String text = inputEdit.getEditableText().toString();
                        if (TextUtils.isEmpty(text)) {
                            return true;
                        }
                        // Deleting the single remaining character restores initialText and hides
                        // the icon; longer text just loses its final character and the icon stays
                        // shown.
                        if (text.length() == 1) {
                            inputEdit.setText(initialText);
                            updateDeleteIcon();
                        } else {
                            String newText = text.substring(0, text.length() - 1);
                            inputEdit.setText(newText);
                        }
                    }
                }

                return true;
            }
        }

        // Touches outside the hit box go to the field's own touch handling.
        return inputEdit.onTouchEvent(event);
    }
}
