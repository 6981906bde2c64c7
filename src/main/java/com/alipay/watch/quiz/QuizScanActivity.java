/*
 * Reuses the scan SDK's capture screen for the quiz. It logs an exposure on creation and routes
 * scan results through QuizScanCallback.
 */
package com.alipay.watch.quiz;

import android.os.Bundle;

import com.alipay.scansdk.ui.ToolsCaptureActivity;

public class QuizScanActivity extends ToolsCaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logExp("Quiz_Scan");
        // route scan results to the quiz handler
        this.scanListener = new QuizScanCallback(this);
    }
}
