/*
 * Guide screen with back and next buttons. Back queues a BillAuthTask with false and next queues
 * one with true, and both then close the activity. finish is called right after the task is handed
 * to TaskExecutor, without waiting for a result.
 */
package com.alipay.watch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

public class BillAuthActivity extends BindingBaseActivity {

    private Button guideBackButton;

    private Button guideNextButton;

    private void submitGuideResult(boolean success) {
        TaskExecutor.execute(new BillAuthTask(this, success));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_auth);

        guideBackButton = findViewById(R.id.btn_guide_back);
        guideNextButton = findViewById(R.id.btn_guide_next);
        guideBackButton.setOnClickListener(view -> {
            submitGuideResult(false);
            finish();
        });
        guideNextButton.setOnClickListener(view -> {
            submitGuideResult(true);
            finish();
        });
    }
}
