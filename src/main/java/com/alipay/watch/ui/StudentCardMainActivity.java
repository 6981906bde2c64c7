/*
 * Student-card variant of the bound-device home screen. It reports the type
 * "bound_main_student_card_v2" and keeps the ant animation view hidden. The balance row opens
 * MyBalanceActivity with chInfo "HomeBalance", and the parents setting item is shown. App configs
 * are refreshed on every resume, and a single default app entry is offered.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.widget.AWULottieAnimationView;
import com.alipay.watch.ui.wallet.MyBalanceActivity;
import com.eg.android.AlipayGphone.x.R;

import java.util.ArrayList;
import java.util.List;

public class StudentCardMainActivity extends BaseBoundMainActivity {
    private AWULottieAnimationView lottieView;

    @Override
    protected String getBoundMainType() {
        return "bound_main_student_card_v2";
    }

    @Override
    protected void loadAntAppConfig() {
        // Finds the view in the current layout, so it must run after setContentView, as onCreate
        // does.
        this.lottieView = (AWULottieAnimationView) findViewById(R.id.lav_main_ant);
        // The ant config is hidden, and refreshAntConfig does nothing.
        this.lottieView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshAntConfig() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_watch_bound_main);
        logExp(LogConfigProvider.joinKey("Bound", "StudentMain"));
        initClickListeners();
        loadAntAppConfig();
        ((LinearLayout) findViewById(R.id.balanceLayout)).setOnClickListener(view -> {
            Intent intent = new Intent(this, MyBalanceActivity.class);
            intent.putExtra("chInfo", "HomeBalance");
            startActivity(intent);
        });
        findViewById(R.id.parents_setting_item).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshAppConfigs runs on every return to this screen, not only the first.
        refreshAppConfigs();
    }

    @Override
    protected List<StaticAppConfigVO> getDefaultAppList() {
        // Builds a new one-item list on each call, holding only the code pay app with id
        // "30000002".
        List<StaticAppConfigVO> apps = new ArrayList<>();
        StaticAppConfigVO codePayApp = new StaticAppConfigVO();
        codePayApp.appId = "30000002";
        codePayApp.appName = "付钱码";
        codePayApp.iconUrl = "code_pay_item_icon";
        codePayApp.nickName = "CodePay";
        apps.add(codePayApp);
        return apps;
    }
}
