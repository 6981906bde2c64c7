/*
 * Shows a dialog-style guide whose verify button is handled by VerifyClickListener, and records a
 * shown flag in the data_cache_file preferences as soon as the view is created.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;

import com.alipay.watch.checkname.res.R;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.exposure.MicroPresenter;

public class CheckNameGuideActivity extends DialogMicroActivity<MicroPresenter> {
    private AutoPxLayout verifyLayout;

    @Override
    protected void createView() {
        // The flag is written before the layout is inflated, so it is stored even if inflation or
        // the later lookups fail.
        SharedPrefsUtils.putBoolean("data_cache_file", "CHECK\uff3fNAME_TIPS_SHOWN", true);
        setContentView(R.layout.activity_check_name_guide);
        verifyLayout = findViewById(R.id.apl_guide);
        verifyLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_verify).setOnClickListener(new VerifyClickListener(this));
    }

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }
}
